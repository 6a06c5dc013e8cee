/*
 * Loads a shift's issues from local storage and deletes single issues, and reports the results to
 * an attached IssueMvpView. Each request shows a progress dialog and then runs a use case with a
 * DisposableSubscriber. Every callback checks that a view is still attached before it touches the
 * view, because results can arrive after detachment. Issue lists are sorted newest first and
 * stripped of deleted entries before they reach the view. detachView() disposes all four use cases
 * before the base class releases the view.
 */
package com.ixvolor.pcs.ui.pcsIssues;

import com.ixvolor.pcs.data.models.Issue;
import com.ixvolor.pcs.data.models.IssueCategory;
import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.domain.DeleteIssueUseCase;
import com.ixvolor.pcs.domain.GetIssueCategoryUseCase;
import com.ixvolor.pcs.domain.GetIssuesUseCase;
import com.ixvolor.pcs.domain.GetShiftInfoLocallyUseCase;
import com.ixvolor.pcs.ui.base.BasePresenter;
import com.ixvolor.pcs.utils.ErrorUtils;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

import timber.log.Timber;

public class IssuePresenter extends BasePresenter<IssueMvpView> {

    private final GetIssuesUseCase getIssuesUseCase;
    private final DeleteIssueUseCase deleteIssueUseCase;
    private final GetIssueCategoryUseCase getIssueCategoryUseCase;
    private final GetShiftInfoLocallyUseCase getShiftInfoLocallyUseCase;
    /**
     * Used only to turn a failure into a displayable message through ErrorUtils.getError.
     */
    private final Retrofit retrofit;

    @Inject
    public IssuePresenter(GetIssuesUseCase getIssuesUseCase,
                          DeleteIssueUseCase deleteIssueUseCase,
                          GetIssueCategoryUseCase getIssueCategoryUseCase,
                          GetShiftInfoLocallyUseCase getShiftInfoLocallyUseCase,
                          Retrofit retrofit) {
        this.getIssuesUseCase = getIssuesUseCase;
        this.deleteIssueUseCase = deleteIssueUseCase;
        this.getIssueCategoryUseCase = getIssueCategoryUseCase;
        this.getShiftInfoLocallyUseCase = getShiftInfoLocallyUseCase;
        this.retrofit = retrofit;
    }

    /**
     * The progress dialog may be hidden both in onNext and in onComplete; the view must tolerate
     * repeated hide calls.
     */
    public void getShiftIssues(String shiftDate, int shiftIndex) {
        if (getMvpView() != null) {
            getMvpView().showProgressDialog(true);
        }
        getShiftInfoLocallyUseCase.execute(new DisposableSubscriber<Shift>() {
            @Override
            public void onNext(Shift shift) {
                if (getMvpView() != null) {
                    List<Issue> issues = new ArrayList<>();
                    // A null shift or a null issue list still reaches the view, as an empty list,
                    // so the previous contents are replaced.
                    if (shift != null && shift.getIssues() != null) {
                        // This sorts the shift's own list in place, so the Shift object is
                        // reordered as well as the copy.
                        Collections.sort(shift.getIssues(), new IssueCompare());
                        for (Issue eachIssue : shift.getIssues()) {
                            // Only a flag of exactly 0 counts as live; for example flags 0, 1, 0
                            // yield two issues.
                            if (eachIssue.getIsDeleted() == 0) {
                                issues.add(eachIssue);
                            }
                        }
                    }
                    getMvpView().setIssues(issues);
                    getMvpView().showProgressDialog(false);
                }
            }

            @Override
            public void onError(Throwable t) {
                // The error is logged even when no view is attached to show it.
                Timber.e(t);
                if (getMvpView() != null) {
                    getMvpView().notifyError(ErrorUtils.getError(t, retrofit));
                    getMvpView().showProgressDialog(false);
                }
            }

            @Override
            public void onComplete() {
                if (getMvpView() != null) {
                    getMvpView().showProgressDialog(false);
                }
            }
        }, new GetShiftInfoLocallyUseCase.Params(shiftDate, shiftIndex));
    }

    public void deleteIssue(Issue issue) {
        if (getMvpView() != null) {
            getMvpView().showProgressDialog(true);
        }
        deleteIssueUseCase.execute(new DisposableSubscriber<Issue>() {
            @Override
            public void onNext(Issue issue1) {
                if (getMvpView() != null) {
                    // The issue passed to deleteIssue is reported, not the one the use case emits,
                    // so the view can match it against its list.
                    getMvpView().deleteIssueSuccess(issue);
                    getMvpView().showProgressDialog(false);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (getMvpView() != null) {
                    getMvpView().notifyDeleteIssueFailed(ErrorUtils.getError(t, retrofit));
                    getMvpView().showProgressDialog(false);
                }
            }

            @Override
            public void onComplete() {
                if (getMvpView() != null) {
                    getMvpView().showProgressDialog(false);
                }
            }
        }, new DeleteIssueUseCase.Params(issue.getId()));
    }

    /**
     * A synchronous lookup: it shows no progress dialog and does no view null check.
     */
    public IssueCategory getIssueCategoryLocally(int id) {
        return getIssueCategoryUseCase.getIssueCategoryLocally(id);
    }

    @Override
    public void detachView() {
        // The use cases are disposed before the base class clears the view.
        this.getIssuesUseCase.dispose();
        this.deleteIssueUseCase.dispose();
        this.getIssueCategoryUseCase.dispose();
        this.getShiftInfoLocallyUseCase.dispose();
        super.detachView();
    }

    /**
     * Orders issues by reported time, newest first; for 200 and 100 it returns -1, so 200 comes
     * first. Equal times return 0, and Collections.sort keeps such issues in their existing order.
     * Comparing with < and > instead of subtracting avoids overflow when the values are far apart.
     */
    static class IssueCompare implements Comparator<Issue> {
        @Override
        public int compare(Issue o1, Issue o2) {
            if (o1.getReportedAt() > o2.getReportedAt()) {
                return -1;
            } else if (o1.getReportedAt() < o2.getReportedAt()) {
                return 1;
            } else {
                return 0;
            }
        }
    }
}
