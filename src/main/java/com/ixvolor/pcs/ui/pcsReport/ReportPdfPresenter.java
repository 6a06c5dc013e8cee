/*
 * Presenter that checks a report URL with the report-PDF use case before the view displays it. It
 * shows a progress dialog and runs the use case with the URL as its parameter. On completion it
 * hides the dialog and hands that same URL back to the view's loadUrl; on failure it hides the
 * dialog and reports a render error. Detaching disposes the use case.
 */
package com.ixvolor.pcs.ui.pcsReport;

import com.ixvolor.pcs.R;
import com.ixvolor.pcs.domain.GetReportPdfUseCase;
import com.ixvolor.pcs.ui.base.BasePresenter;

import io.reactivex.observers.DisposableCompletableObserver;

import javax.inject.Inject;

public class ReportPdfPresenter extends BasePresenter<ReportPdfMvpView>{
    private final GetReportPdfUseCase getReportUseCase;
    @Inject
    public ReportPdfPresenter(GetReportPdfUseCase getReportUseCase){
        this.getReportUseCase = getReportUseCase;
    }

    public void checkAvailableReport(String url) {
        getMvpView().showProgressDialog(true);

        getReportUseCase.execute(new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                // The view may have detached while the use case ran, so each callback checks for
                // it before touching the UI.
                if(getMvpView() != null){
                    getMvpView().showProgressDialog(false);
                    getMvpView().loadUrl(url);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (getMvpView() != null) {
                    // display error
                    getMvpView().showProgressDialog(false);
                    getMvpView().notifyError(R.string.error_failed_to_render_pdf);
                }
            }
        }, new GetReportPdfUseCase.Params(url));
    }

    @Override
    public void detachView() {
        getReportUseCase.dispose();
        super.detachView();
    }
}
