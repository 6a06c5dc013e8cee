package com.ixvolor.pcs.ui.pairing;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.Unbinder;

import com.blankj.utilcode.util.DeviceUtils;
import com.google.zxing.Result;
import com.ixvolor.pcs.R;
import com.ixvolor.pcs.data.event.PairingSuccessEvent;
import com.ixvolor.pcs.data.models.Unit;
import com.ixvolor.pcs.ui.base.BaseDialogFragment;
import com.ixvolor.pcs.ui.home.MainActivity;
import com.ixvolor.pcs.utils.AppUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.greenrobot.eventbus.EventBus;

/**
 * Pairs this device with a unit. The pairing code is typed in or read from a QR code with the
 * camera. The device id and model are shown so that an administrator can register the device.
 */
public class PairingView extends BaseDialogFragment implements PairingMvpView, ZXingScannerView.ResultHandler {

    @Inject
    PairingPresenter presenter;

    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.zx_scanner_view)
    ZXingScannerView zxScannerView;
    @BindView(R.id.btn_pairing)
    Button btnPairing;
    @BindView(R.id.device_info)
    LinearLayout deviceInfo;
    @BindView(R.id.tv_uuid)
    TextView tvUuid;
    @BindView(R.id.tv_device_model)
    TextView tvDeviceModel;

    private Unbinder unbinder;
    private Disposable permissionRequest;
    /**
     * True while the camera reads QR codes; the typed-code views are hidden then.
     */
    private boolean scanning;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pairing_view, container, false);
        unbinder = ButterKnife.bind(this, view);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setFooterVisibility(false);
        }
        tvUuid.setText(presenter.getAdvertisingId());
        tvDeviceModel.setText(DeviceUtils.getModel());
        showCodeEntry();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (scanning) {
            startScanner();
        }
    }

    @Override
    public void onPause() {
        // The camera is released whenever the screen is not in front.
        zxScannerView.stopCamera();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (permissionRequest != null) {
            permissionRequest.dispose();
        }
        presenter.detachView();
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void setupDialogTitle() {
        // Not a dialog
    }

    /**
     * Sends the typed code; an empty code only shows an error.
     */
    @OnClick(R.id.btn_pairing)
    void pair() {
        String code = etCode.getText().toString().trim();
        if (code.isEmpty()) {
            notifyError(R.string.error_empty_pairing_code);
            resumeScanning();
            return;
        }
        if (!AppUtils.isOnline) {
            notifyError(R.string.go_online_to_pair);
            resumeScanning();
            return;
        }
        closeSoftKeyboard();
        presenter.pair(code);
    }

    /**
     * The keyboard's done or go action pairs like the button.
     */
    @OnEditorAction(R.id.et_code)
    boolean onEditorAction(int actionId) {
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
            pair();
            return true;
        }
        return false;
    }

    /**
     * Tapping the code field leaves the scanner for typing.
     */
    @OnClick(R.id.et_code)
    void clickOnCodeField() {
        if (scanning) {
            enterCodeManually();
        }
    }

    @OnClick(R.id.iv_qr)
    void openQR() {
        closeSoftKeyboard();
        // The camera starts only once the permission is granted.
        permissionRequest = new RxPermissions(requireActivity())
                .request(android.Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted && zxScannerView != null) {
                        scanning = true;
                        zxScannerView.setVisibility(View.VISIBLE);
                        etCode.setVisibility(View.GONE);
                        btnPairing.setVisibility(View.GONE);
                        deviceInfo.setVisibility(View.GONE);
                        startScanner();
                    }
                });
    }

    @OnClick(R.id.iv_code)
    void enterCodeManually() {
        showCodeEntry();
        etCode.requestFocus();
        AppUtils.openKeyboard(etCode, activity);
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.btn_copy_uuid, R.id.btn_copy_model})
    void copyText(View view) {
        if (!(activity instanceof MainActivity)) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_copy_uuid:
                ((MainActivity) activity).copyToClipboard(requireContext(), presenter.getAdvertisingId());
                break;
            case R.id.btn_copy_model:
                ((MainActivity) activity).copyToClipboard(requireContext(), DeviceUtils.getModel());
                break;
        }
    }

    /**
     * A QR code was read: its text is the pairing code. Scanning pauses until the result is in.
     */
    @Override
    public void handleResult(Result rawResult) {
        etCode.setText(rawResult.getText());
        pair();
    }

    @Override
    public void pairingSuccess(Unit unit) {
        // The slide menu adds the unit and makes it current.
        EventBus.getDefault().post(new PairingSuccessEvent(unit));
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).openSummaryView(unit);
        }
    }

    /**
     * The screen stays; a scan can be tried again at once.
     */
    @Override
    public void pairingFailed(String error) {
        notifyError(error);
        resumeScanning();
    }

    /**
     * After a result the scanner waits; this lets it read the next code.
     */
    private void resumeScanning() {
        if (scanning && zxScannerView != null) {
            zxScannerView.resumeCameraPreview(this);
        }
    }

    private void showCodeEntry() {
        if (scanning) {
            zxScannerView.stopCamera();
        }
        scanning = false;
        zxScannerView.setVisibility(View.GONE);
        etCode.setVisibility(View.VISIBLE);
        btnPairing.setVisibility(View.VISIBLE);
        deviceInfo.setVisibility(View.VISIBLE);
    }

    private void startScanner() {
        zxScannerView.setResultHandler(this);
        zxScannerView.startCamera();
    }
}
