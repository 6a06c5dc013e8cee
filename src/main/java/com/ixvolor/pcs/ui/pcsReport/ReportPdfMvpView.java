/*
 * View contract for the PDF report screen; the presenter calls loadUrl once a report URL may be
 * shown.
 */
package com.ixvolor.pcs.ui.pcsReport;

import com.ixvolor.pcs.ui.base.BaseMvpView;

public interface ReportPdfMvpView extends BaseMvpView {
    void loadUrl(String url);
}
