/*
 * Sends an edited sequence to UpdateSequenceUseCase and reports the result to the attached view,
 * with a progress dialog shown while the request runs. On success the returned Sequence goes to
 * updateSequenceSuccess. On failure the Throwable is turned into a message by ErrorUtils, which is
 * also given the Retrofit instance. Each callback checks that a view is still attached before
 * touching it, and detachView disposes the use case before the base class detaches the view.
 */
package com.ixvolor.pcs.ui.pcsSequences;

import com.ixvolor.pcs.data.models.Sequence;
import com.ixvolor.pcs.domain.UpdateSequenceUseCase;
import com.ixvolor.pcs.ui.base.BasePresenter;
import com.ixvolor.pcs.utils.ErrorUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class SequenceDetailPresenter extends BasePresenter<SequenceDetailMvpView> {
    private final Retrofit retrofit;
    private final UpdateSequenceUseCase updateSequenceUseCase;

    @Inject
    SequenceDetailPresenter(UpdateSequenceUseCase updateSequenceUseCase, Retrofit retrofit) {
        this.updateSequenceUseCase = updateSequenceUseCase;
        this.retrofit = retrofit;
    }

    void updateSequence(int id, String sequenceNumber, String date, int shiftIndex, long startedAt, long finishedAt, int unitId){
        if (getMvpView() != null) getMvpView().showProgressDialog(true);
        updateSequenceUseCase.execute(new DisposableSubscriber<Sequence>() {
            @Override
            public void onNext(Sequence item) {
                if (getMvpView() != null){
                    getMvpView().showProgressDialog(false);
                    getMvpView().updateSequenceSuccess(item);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (getMvpView() != null) {
                    getMvpView().notifyError(ErrorUtils.getError(t, retrofit));
                    getMvpView().showProgressDialog(false);
                }
            }

            // Completion needs no handling because onNext has already closed the dialog and
            // delivered the result.
            @Override
            public void onComplete() {

            }
        }, new UpdateSequenceUseCase.Params(id, sequenceNumber, date, shiftIndex, startedAt, finishedAt, null, unitId));
    }

    @Override
    public void detachView() {
        updateSequenceUseCase.dispose();
        super.detachView();
    }
}
