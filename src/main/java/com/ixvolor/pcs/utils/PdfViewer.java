/*
 * A WebViewClient that shows a PDF from a URL inside a WebView. It uses either the remote Google
 * Docs viewer page or a bundled pdfjs viewer page loaded from the app's assets. The constructor
 * makes this object the WebView's client and applies settings for the chosen mode. loadPdfUrl then
 * stops any current load, shows a progress dialog, records the document URL and loads the viewer
 * page with that URL encoded into its query. In local mode, shouldInterceptRequest fetches the
 * recorded URL for the page, and navigations to file URLs outside the pdfjs asset folder are
 * cancelled.
 */
package com.ixvolor.pcs.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixvolor.pcs.R;
import com.ixvolor.pcs.ui.home.MainActivity;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Collections;

import timber.log.Timber;

public class PdfViewer extends WebViewClient {

    private static final String PDF_VIEWER_URL_GOOGLE_DOC = "http://docs.google.com/gview?embedded=true&url=";
    private static final String PDF_VIEWER_URL_MOZILLA = "file:///android_asset/pdfjs/web/viewer.html?file=";
    /**
     * Prefix a file URL's path must start with to be allowed; see isLocalFileOutsideViewer.
     */
    private static final String PDF_VIEWER_ASSET_PATH = "/android_asset/pdfjs/";

    /**
     * Defaults to false, so the two-argument constructor uses the local pdfjs viewer.
     */
    private boolean isUsingGoogleDoc = false;
    private WebView webView;
    private Context context;

    private Activity activity;

    public PdfViewer(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
        // The context must be an Activity, or this cast throws ClassCastException; error messages
        // and the dialog both depend on it.
        this.activity = (Activity) context;
        setupViewer();
    }

    public PdfViewer(Context context, WebView webView, boolean useGoogleDoc) {
        this.context = context;
        this.webView = webView;
        this.isUsingGoogleDoc = useGoogleDoc;
        this.activity = (Activity) context;
        setupViewer();
    }

    /**
     * Reads isUsingGoogleDoc, so the three-argument constructor sets that field before calling
     * this.
     */
    private void setupViewer() {
        webView.setWebViewClient(this);
        if (isUsingGoogleDoc) {
            settingsForGoogleDocView();
        } else {
            settingsForMozillaView();
        }
    }

    /**
     * At most one dialog is kept; showProgressDialog dismisses the previous one before creating
     * another.
     */
    private ProgressDialog mProgressDialog;
    /** The document the viewer page shows; see shouldInterceptRequest. */
    private volatile String pdfUrl;

    public void loadPdfUrl(String pdfUrl){

        // Halts the previous viewer load before the recorded document URL changes.
        stopLoading();
        showProgressDialog();
        // Set before loadUrl so the interceptor, which runs off the UI thread, already sees the
        // new address when the viewer requests it.
        this.pdfUrl = pdfUrl;

        if (isUsingGoogleDoc) {
            webView.loadUrl(PDF_VIEWER_URL_GOOGLE_DOC+Uri.encode(pdfUrl));
        } else {
            webView.loadUrl(PDF_VIEWER_URL_MOZILLA+Uri.encode(pdfUrl));
        }
    }

    public void stopLoading() {
        webView.stopLoading();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true cancels the navigation, which happens only for local file URLs outside
        // the viewer folder in local mode.
        return shouldOverrideUrlLoading(url);
    }

    /**
     * The local viewer page may not read other sites, so the app fetches its document for it and
     * lets that page read the answer. Every other request loads as usual.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // Only an exact string match is intercepted. Before any load pdfUrl is null, so equals is
        // false and nothing is intercepted.
        if (isUsingGoogleDoc || !url.equals(pdfUrl)) {
            return null;
        }
        try {
            URLConnection connection = new URL(url).openConnection();
            // The MIME type is fixed to application/pdf whatever the server sends. For HTTP
            // connections, getInputStream throws on error statuses, which lands in the catch
            // below.
            WebResourceResponse response = new WebResourceResponse("application/pdf", null, connection.getInputStream());
            response.setResponseHeaders(Collections.singletonMap("Access-Control-Allow-Origin", "*"));
            return response;
        } catch (IOException e) {
            Timber.e(e, "Failed to load %s", url);
            // Returning null lets the WebView perform the request itself.
            return null;
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Only logs; the dialog and the activity are left untouched.
        handleError(errorCode, description, failingUrl);
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // Newer callbacks funnel through the legacy overload into the same private check.
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        final Uri uri = request.getUrl();
        handleError(error.getErrorCode(), error.getDescription().toString(),
                uri.toString());
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        Timber.d("Finished loading. URL : %s", url);
        dismissProgressDialog();
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        Timber.e("something went wrong %d", errorResponse.getStatusCode());
        // Failed subresources are only logged. A failed main page closes the dialog, reports the
        // error and stops loading.
        if (request.isForMainFrame()) {
            dismissProgressDialog();
            notifyError(activity.getString(R.string.error_failed_to_render_pdf));
            webView.stopLoading();
        }
    }

    /**
     * JavaScript runs pdfjs. Scripts on file pages may not read other file URLs or other origins,
     * which is why the document is served through shouldInterceptRequest with a CORS header.
     */
    private void settingsForMozillaView() {
        WebSettings pdfSettings = webView.getSettings();
        pdfSettings.setJavaScriptEnabled(true);
        pdfSettings.setAllowFileAccess(true);
        pdfSettings.setAllowFileAccessFromFileURLs(false);
        pdfSettings.setAllowUniversalAccessFromFileURLs(false);
        pdfSettings.setUseWideViewPort(true);
        pdfSettings.setLoadWithOverviewMode(true);
        pdfSettings.setBuiltInZoomControls(true);
        pdfSettings.setDisplayZoomControls(true);
    }

    private void settingsForGoogleDocView() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
    }

    private boolean shouldOverrideUrlLoading(final String url) {
        Timber.d("shouldOverrideUrlLoading. URL : %s", url);
        // Google Docs mode never cancels a navigation.
        return !isUsingGoogleDoc && isLocalFileOutsideViewer(url);
    }

    private boolean isLocalFileOutsideViewer(final String url) {
        if (url == null) {
            return false;
        }
        final Uri uri = Uri.parse(url);
        if (!"file".equalsIgnoreCase(uri.getScheme())) {
            return false;
        }
        final String path = uri.getPath();
        return path == null || !path.startsWith(PDF_VIEWER_ASSET_PATH) || path.contains("..");
    }

    private void handleError(final int errorCode, final String description,
                             final String failingUrl) {
        Timber.e("Error : "+errorCode+", " +description+" URL : "+failingUrl);
    }

    private void showProgressDialog(){
        dismissProgressDialog();
        // Needs an Activity context to be shown.
        mProgressDialog = ProgressDialog.show(context, "",
                "Loading...");
    }

    private void dismissProgressDialog(){
        if (mProgressDialog!=null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
            // Cleared only after a dismissal made here.
            mProgressDialog = null;
        }
    }

    /**
     * Does nothing unless the hosting activity is a MainActivity.
     */
    public void notifyError(String error){
        if (activity != null && activity instanceof MainActivity){
            ((MainActivity)activity).showErrorMessage(error);
        }
    }

}
