package com.ixvolor.pcs.ui.approval;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.zxing.Result;
import com.ixvolor.pcs.R;
import com.ixvolor.pcs.ui.base.BaseDialogFragment;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/**
 * Reads one QR code with the camera. The code's text goes back to the fragment that opened this
 * screen, through its onActivityResult with the request code it was opened with, and the screen
 * closes.
 */
public class QRCodeRecognitionFragment extends BaseDialogFragment
        implements QRCodeRecognitionMvpView, ZXingScannerView.ResultHandler {

    /**
     * Result extras: the text of the code read, and the type given to newInstance.
     */
    public static final String EXTRA_CODE = "code";
    public static final String EXTRA_TYPE = "type";

    private static final String ARG_TYPE = "type";
    private static final String ARG_TITLE = "title";

    @Inject QRCodeRecognitionPresenter qrCodeRecognitionPresenter;

    @BindView(R.id.zx_scanner_view) ZXingScannerView zxScannerView;

    private Unbinder unbinder;
    private Disposable permissionRequest;

    /**
     * type names what is being scanned and is returned with the code; title is shown when the
     * screen is a dialog.
     */
    public static QRCodeRecognitionFragment newInstance(String type, String title) {
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        args.putString(ARG_TITLE, title);
        QRCodeRecognitionFragment fragment = new QRCodeRecognitionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qr_code_recognition, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Injection must come before attachView, because the presenter is null until then.
        getActivityComponent().inject(this);
        qrCodeRecognitionPresenter.attachView(this);
        return view;
    }

    @Override
    protected void setupDialogTitle() {
        if (getDialog() != null && getArguments() != null) {
            getDialog().setTitle(getArguments().getString(ARG_TITLE));
        }
    }

    /**
     * The camera starts only once the permission is granted; without it the screen stays empty.
     */
    @Override
    public void onResume() {
        super.onResume();
        permissionRequest = new RxPermissions(requireActivity())
                .request(android.Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted && zxScannerView != null && isResumed()) {
                        zxScannerView.setResultHandler(this);
                        zxScannerView.startCamera();
                    }
                });
    }

    /**
     * The camera is released whenever the screen is not in front.
     */
    @Override
    public void onPause() {
        if (permissionRequest != null) {
            permissionRequest.dispose();
        }
        zxScannerView.stopCamera();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        qrCodeRecognitionPresenter.detachView();
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * A code was read: the opener gets it as RESULT_OK and this screen closes. The scanner reads no
     * further code after a result.
     */
    @Override
    public void handleResult(Result rawResult) {
        if (getTargetFragment() != null) {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_CODE, rawResult.getText());
            intent.putExtra(EXTRA_TYPE, getArguments() == null ? null : getArguments().getString(ARG_TYPE));
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        }
        if (activity != null) {
            activity.onBackPressed();
        }
    }
}
