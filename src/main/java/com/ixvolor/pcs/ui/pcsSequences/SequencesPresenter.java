/*
 * Sits between the sequences screen and three use cases. The update and fetch use cases run
 * asynchronously and report back to the attached view, while the two lookups return their result
 * directly to the caller. Each asynchronous call shows a progress dialog first and hides it on
 * success or on error. Errors are turned into display messages with ErrorUtils and the injected
 * Retrofit instance. detachView disposes all three use cases before the base class detaches the
 * view.
 */
package com.ixvolor.pcs.ui.pcsSequences;

import com.ixvolor.pcs.data.models.IxvolorResponse;
import com.ixvolor.pcs.data.models.Sequence;
import com.ixvolor.pcs.domain.FetchSequencesUseCase;
import com.ixvolor.pcs.domain.GetSequencesLocallyUseCase;
import com.ixvolor.pcs.domain.UpdateSequenceUseCase;
import com.ixvolor.pcs.ui.base.BasePresenter;
import com.ixvolor.pcs.utils.ErrorUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class SequencesPresenter extends BasePresenter<SequencesMvpView> {
    private final GetSequencesLocallyUseCase getSequencesLocallyUseCase;
    private final UpdateSequenceUseCase updateSequenceUseCase;
    private final FetchSequencesUseCase fetchSequencesUseCase;
    private final Retrofit retrofit;

    @Inject
    SequencesPresenter(GetSequencesLocallyUseCase getSequencesLocallyUseCase,
                       UpdateSequenceUseCase updateSequenceUseCase, FetchSequencesUseCase fetchSequencesUseCase, Retrofit retrofit) {
        this.getSequencesLocallyUseCase = getSequencesLocallyUseCase;
        this.updateSequenceUseCase = updateSequenceUseCase;
        this.fetchSequencesUseCase = fetchSequencesUseCase;
        this.retrofit = retrofit;
    }

    /**
     * The deletion is sent as an update of the sequence. Its id, number, date, shift index and
     * unit id are kept, the two int arguments are passed as 0, and the list argument is a new
     * empty list. The view removes the row only after onNext delivers the result.
     */
    void deleteSequence(Sequence sequence) {
        if (getMvpView() != null) {
            getMvpView().showProgressDialog(true);
        }
        updateSequenceUseCase.execute(new DisposableSubscriber<Sequence>() {
            @Override
            public void onNext(Sequence sequence) {
                // Each callback checks for an attached view, since the result may arrive after the
                // screen has been detached.
                if (getMvpView() != null) {
                    getMvpView().showProgressDialog(false);
                    getMvpView().deleteSequenceSuccess(sequence);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (getMvpView() != null) {
                    getMvpView().showProgressDialog(false);
                    getMvpView().notifyError(ErrorUtils.getError(t, retrofit));
                }
            }

            @Override
            public void onComplete() {

            }
        }, new UpdateSequenceUseCase.Params(sequence.getId(), sequence.getSequenceNumber(), sequence.getDate(), sequence.getShiftIndex(), 0, 0, new ArrayList<>(), sequence.getUnitId()));
    }

    public void fetchSequences(int unitId) {
        if (getMvpView() != null) {
            getMvpView().showProgressDialog(true);
        }
        fetchSequencesUseCase.execute(new DisposableSubscriber<IxvolorResponse<Sequence>>() {
            @Override
            public void onNext(IxvolorResponse<Sequence> response) {
                if (getMvpView() != null) {
                    getMvpView().showProgressDialog(false);
                    getMvpView().setSequences(response.getItems());
                }
            }

            @Override
            public void onError(Throwable t) {
                if (getMvpView() != null) {
                    getMvpView().showProgressDialog(false);
                    getMvpView().notifyError(ErrorUtils.getError(t, retrofit));
                }
            }

            @Override
            public void onComplete() {

            }
        }, new FetchSequencesUseCase.Params(unitId));
    }

    /**
     * Returns the list directly rather than through a subscriber. SequencesView appends to this
     * list and removes from it, so it has to be mutable.
     */
    List<Sequence> getSequences(int unitId) {
        return getSequencesLocallyUseCase.getUnProcessedSequencesLocally(unitId);
    }

    Sequence getNextSequenceLocally(int unitId) {
        return getSequencesLocallyUseCase.getNextSequenceLocally(unitId);
    }

    @Override
    public void detachView() {
        getSequencesLocallyUseCase.dispose();
        updateSequenceUseCase.dispose();
        fetchSequencesUseCase.dispose();
        super.detachView();
    }
}
