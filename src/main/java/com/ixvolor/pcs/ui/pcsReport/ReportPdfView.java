/*
 * Dialog fragment that shows a PDF report in a WebView through PdfViewer. URL and title arrive as
 * fragment arguments, are read in onCreate, and are used in onCreateView after view binding,
 * injection and attaching the presenter. Below Android 6 the URL goes through the presenter's
 * check, which calls loadUrl back on success; from Android 6 on, the viewer loads it directly.
 */
package com.ixvolor.pcs.ui.pcsReport;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvolor.pcs.R;
import com.ixvolor.pcs.ui.base.BaseDialogFragment;
import com.ixvolor.pcs.ui.home.MainActivity;
import com.ixvolor.pcs.utils.PdfViewer;

import javax.inject.Inject;

public class ReportPdfView extends BaseDialogFragment implements ReportPdfMvpView{

    @Inject
    ReportPdfPresenter mReportPDFDetailPresenter;

    @BindView(R.id.wv_preview)
    WebView wvPreview;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_add_new)
    ImageView ivAddNew;

    private String url, title;
    private PdfViewer pdfViewer;

    public ReportPdfView() {
        // Required empty public constructor
    }

    /**
     * Stores url and title under the keys "pdf_url" and "title"; onCreate reads the same keys, so
     * the two must stay in step.
     */
    public static ReportPdfView newInstance(String url, String title) {
        ReportPdfView fragment = new ReportPdfView();
        Bundle args = new Bundle();
        args.putString("pdf_url", url);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_pdf_view, container, false);
        // Binding must run before wvPreview or tvTitle are used below, since those fields stay
        // null until bound.
        ButterKnife.bind(this, view);

        // Dagger
        getActivityComponent().inject(this);

        mReportPDFDetailPresenter.attachView(this);

        tvTitle.setText(title);

        // The viewer is created after binding because it needs the bound WebView; loadUrl,
        // notifyError and refresh all rely on it being set.
        pdfViewer = new PdfViewer(getContext(), wvPreview);
        loadPdfReport();

        return view;
    }

    private void loadPdfReport() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) { // below Android 6, check the report through the presenter first
            mReportPDFDetailPresenter.checkAvailableReport(url);
        } else {
            pdfViewer.loadPdfUrl(url);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            url = getArguments().getString("pdf_url");
            title = getArguments().getString("title");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only the main activity has the footer and refresh controls, so any other host skips this
        // step.
        if(activity instanceof MainActivity){
            ((MainActivity) activity).setFooterVisibility(true);
            ((MainActivity) activity).showRefreshButton(true);
        }

        ivAddNew.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.btn_back)
    void onBackClick(View view) {
        getLifecycleActivity().onBackPressed();
    }

    @Override
    public void onDestroyView() {
        // Detaching first disposes a pending presenter check, so its callbacks find no view rather
        // than a torn-down one.
        mReportPDFDetailPresenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void loadUrl(String url) {
        pdfViewer.loadPdfUrl(url);
    }

    @Override
    protected void setupDialogTitle() {

    }

    @Override
    public void notifyError(int messageId) {
        super.notifyError(messageId);
        pdfViewer.stopLoading();
    }

    /**
     * Reruns the same version-dependent load with the URL read at creation.
     */
    public void refresh() {
        loadPdfReport();
    }
}
