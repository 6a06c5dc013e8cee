/*
 * Loads the manpower entries of one shift from local storage and hands them to an attached view.
 * getShiftManpowerLocally shows a progress dialog and runs the shift lookup. For each entry, it
 * fills the group and company by id through the other two use cases, then passes the list to the
 * view. Every callback first checks that a view is still attached, and detachView disposes all
 * three use cases. Retrofit is used here only to turn a failure into a message.
 */
package com.ixvolor.pcs.ui.pcsResources.manpowers;

import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.data.models.ShiftManpower;
import com.ixvolor.pcs.domain.GetCompaniesLocallyUseCase;
import com.ixvolor.pcs.domain.GetGroupsLocallyUseCase;
import com.ixvolor.pcs.domain.GetShiftInfoLocallyUseCase;
import com.ixvolor.pcs.ui.base.BasePresenter;
import com.ixvolor.pcs.utils.ErrorUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class ShiftManpowerPresenter extends BasePresenter<ShiftManpowerMvpView> {

    private final GetShiftInfoLocallyUseCase getShiftInfoLocallyUseCase;
    private final GetGroupsLocallyUseCase getGroupsLocallyUseCase;
    private final GetCompaniesLocallyUseCase getCompaniesLocallyUseCase;
    private final Retrofit retrofit;

    @Inject
    public ShiftManpowerPresenter(GetShiftInfoLocallyUseCase getShiftInfoLocallyUseCase,
                                  GetGroupsLocallyUseCase getGroupsLocallyUseCase,
                                  GetCompaniesLocallyUseCase getCompaniesLocallyUseCase,
                                  Retrofit retrofit){
        this.getShiftInfoLocallyUseCase = getShiftInfoLocallyUseCase;
        this.getGroupsLocallyUseCase = getGroupsLocallyUseCase;
        this.getCompaniesLocallyUseCase = getCompaniesLocallyUseCase;
        this.retrofit = retrofit;
    }

    /**
     * The date and shift are wrapped in the use case's Params. Whichever of onNext, onError or
     * onComplete runs hides the progress dialog again.
     */
    public void getShiftManpowerLocally(String date, int shift) {
        if (getMvpView() != null) getMvpView().showProgressDialog(true);
        getShiftInfoLocallyUseCase.execute(new DisposableSubscriber<Shift>() {
            @Override
            public void onNext(Shift shift) {
                if (getMvpView() != null) {
                    // When no shift or no manpower list comes back, an empty list is sent, so the
                    // view is still updated and the dialog still closes.
                    List<ShiftManpower> manpowerList = new ArrayList<>();
                    if (shift != null && shift.getShiftManpowers() != null) {
                        // The shift's own list is used, and the lookups below change its entries
                        // in place.
                        manpowerList = shift.getShiftManpowers();
                        for (ShiftManpower manpower : manpowerList) {
                            manpower.setGroup(getGroupsLocallyUseCase.getGroupByIdLocally(manpower.getGroupId()));
                            manpower.setCompany(getCompaniesLocallyUseCase.getCompanyByIdLocally(manpower.getCompanyId()));
                        }
                    }
                    getMvpView().updateShiftManpower(manpowerList);
                    getMvpView().showProgressDialog(false);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (getMvpView() != null) {
                    getMvpView().notifyError(ErrorUtils.getError(t, retrofit));
                    getMvpView().showProgressDialog(false);
                }
            }

            @Override
            public void onComplete() {
                if (getMvpView() != null) getMvpView().showProgressDialog(false);
            }
        }, new GetShiftInfoLocallyUseCase.Params(date, shift));
    }

    @Override
    public void detachView() {
        getShiftInfoLocallyUseCase.dispose();
        getGroupsLocallyUseCase.dispose();
        getCompaniesLocallyUseCase.dispose();
        super.detachView();
    }
}
