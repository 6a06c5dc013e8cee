/*
 * Shows a camera preview and collects two codes: a company code and one item code whose kind,
 * group, equipment or material, comes from the tag given at creation. Codes are received as
 * ScanBarcodeEvents on the event bus while the screen is resumed; scanBarcode strips the prefix,
 * looks the id up via the presenter and asks for confirmation in a dialog. Confirmed codes go into
 * one shared ScannedSuccessEvent, and once both are present the screen goes back and posts that
 * event tagged with currentTag. The locked flag and scanCompleteTag decide which scans are
 * handled, and setScanningStatus prompts for whatever is still missing.
 */
package com.ixvolor.pcs.ui.codescanner;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvolor.pcs.R;
import com.ixvolor.pcs.data.event.ScanBarcodeEvent;
import com.ixvolor.pcs.data.event.ScannedSuccessEvent;
import com.ixvolor.pcs.data.models.Company;
import com.ixvolor.pcs.data.models.Equipment;
import com.ixvolor.pcs.data.models.Group;
import com.ixvolor.pcs.data.models.Material;
import com.ixvolor.pcs.ui.base.BaseDialogFragment;
import com.ixvolor.pcs.ui.home.MainActivity;
import com.ixvolor.pcs.utils.AppUtils;
import com.ixvolor.pcs.utils.DialogUtils;
import com.google.android.gms.common.annotation.KeepName;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.IOException;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@KeepName
public final class CodeScannerView extends BaseDialogFragment
        implements
        CodeScannerMvpView,
        ActivityCompat.OnRequestPermissionsResultCallback {

    private static final String TAG = "CodeScannerView";
    private static final String ARG_TAG = "tag";


    @Inject CodeScannerPresenter presenter;

    @BindView(R.id.tv_title) TextView tvHeaderTitle;
    @BindView(R.id.preview_view) CameraSourcePreview preview;
    @BindView(R.id.graphic_overlay) GraphicOverlay graphicOverlay;
    @BindView(R.id.tv_scanning_status) TextView tvScanningStatus;


    /**
     * Created on first use by createCameraSource and reused across resumes; it is set back to null
     * only when starting it fails, so the next createCameraSource call builds a new one.
     */
    private CameraSource cameraSource = null;
    /**
     * True while a confirmation dialog is open; scanBarcode drops every scan until that dialog's
     * confirm or cancel clears it.
     */
    private boolean locked = false;

    /**
     * Shared by the company and item dialogs: each confirm fills one code and each cancel clears
     * it. The pair of codes decides the status text and when the screen closes, and codes
     * confirmed earlier are kept across later scans.
     */
    private ScannedSuccessEvent scannedSuccessEvent = null;

    /**
     * Display name of the item kind to scan, set by setScanningStatus and compared in scanBarcode
     * with the same string resources.
     */
    String currentItem = null;
    /**
     * Prefix of the last confirmed code; it starts as a placeholder, so the first company and item
     * codes pass both checks in scanBarcode. Example: after "GROUP-7" is confirmed, a later
     * "GROUP-9" is ignored, but a company code is accepted again.
     */
    String scanCompleteTag = "nothing scanned";

    /**
     * Prefix given at construction, and read back from the arguments when the screen is recreated.
     * setScanningStatus maps it to the item type the user must scan; any other value leaves
     * currentItem unchanged.
     */
    String currentTag = null;
    private TextRecognitionProcessor textRecognitionProcessor;
    /**
     * Prefixes that mark a code's kind; getRawCode removes them, and the rest must parse as an
     * int, e.g. "MATERIAL-15" gives 15.
     */
    public static String companyTag = "COMPANY-";
    public static String equipmentTag = "EQUIPMENT-";
    public static String materialTag = "MATERIAL-";
    public static String groupTag = "GROUP-";

    /**
     * Used when the screen is recreated; the tag then comes back from the arguments.
     */
    public CodeScannerView() {
    }

    /**
     * The tag is expected to be groupTag, equipmentTag or materialTag. It is kept in the arguments
     * too, so a recreated screen scans the same kind.
     */
    public CodeScannerView(String tag) {
        this.currentTag = tag;
        Bundle args = new Bundle();
        args.putString(ARG_TAG, tag);
        setArguments(args);
    }

    public static CodeScannerView newInstance(String tag) {
        return new CodeScannerView(tag);
    }

    @Override
    protected void setupDialogTitle() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Hides the host's footer while the scanner is shown, but only when the host is
        // MainActivity; other hosts are left unchanged.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setFooterVisibility(false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the tag on recreation, when the tag constructor did not run; a bundle without
        // the key leaves currentTag null.
        if (getArguments() != null) {
            currentTag = getArguments().getString(ARG_TAG);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scan_code, container, false);
        ButterKnife.bind(this, view);

        // The presenter is injected after the views are bound and before any scan event can
        // arrive, since scanBarcode looks ids up through it.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Clears any lock left from an earlier view of this fragment, so that scans are handled
        // again.
        locked = false;

        tvHeaderTitle.setText(getString(R.string.scan_code));

        Log.d(this.getClass().toString(), "previewView is null");
        if (preview == null) {
            Log.d(this.getClass().toString(), "previewView is null");
        }
        if (graphicOverlay == null) {
            Log.d(this.getClass().toString(), "graphicOverlay is null");
        }

        // Asks for camera access; the barcode processor is attached to the camera source from here
        // only when access is granted.
        RxPermissions rxPermissions = new RxPermissions(requireActivity());
        rxPermissions
                .request(android.Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        BarcodeScannerProcessor barcode = new BarcodeScannerProcessor(getLifecycleActivity().getApplicationContext());
                        createCameraSource(barcode);
                    }
                });


        // Shows the first prompt; this needs currentTag, which onCreate restored, to pick the item
        // name.
        setScanningStatus();

    }


    /**
     * Reuses the existing camera source if there is one and swaps its frame processor for the
     * barcode one; a RuntimeException from the swap is logged and shown as a toast, and the source
     * is kept.
     */
    private void createCameraSource(BarcodeScannerProcessor barcode) {
        if (cameraSource == null) {
            cameraSource = new CameraSource(getLifecycleActivity(), graphicOverlay);
        }


        try {
            Log.i(TAG, "Using Barcode Detector Processor");
            cameraSource.setMachineLearningFrameProcessor(barcode);
        } catch (RuntimeException e) {
            Log.e(TAG, "Can not create image processor: ", e);
            AppUtils.showToast(
                    getLifecycleActivity().getApplicationContext(),
                    "Can not create image processor: " + e.getMessage());
        }
    }

    /**
     * Text counterpart of the barcode overload, with the same reuse of the source and the same
     * error handling.
     */
    private void createCameraSource(TextRecognitionProcessor textRecognitionProcessor) {
        // If there's no existing cameraSource, create one.
        if (cameraSource == null) {
            cameraSource = new CameraSource(getLifecycleActivity(), graphicOverlay);
        }

        try {
            Log.i(TAG, "Using Text Detector Processor");
            cameraSource.setMachineLearningFrameProcessor(textRecognitionProcessor);
        } catch (RuntimeException e) {
            Log.e(TAG, "Can not create image processor for text: ", e);
            AppUtils.showToast(
                    getLifecycleActivity().getApplicationContext(),
                    "Can not create image processor for text: " + e.getMessage());
        }
    }

    /**
     * Starts the preview on the current camera source and does nothing when there is none. If
     * opening fails with an IOException, the source is released and dropped, so the next
     * createCameraSource call builds a new one.
     */
    private void startCameraSource() {
        if (cameraSource != null) {
            try {
                if (preview == null) {
                    Log.d(TAG, "resume: Preview is null");
                }
                if (graphicOverlay == null) {
                    Log.d(TAG, "resume: graphOverlay is null");
                }

                preview.start(cameraSource, graphicOverlay);
            } catch (IOException e) {
                Log.e(TAG, "Unable to start camera source.", e);
                cameraSource.release();
                cameraSource = null;
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Registration is guarded because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A fresh barcode processor is attached on every resume before the preview starts.
        createCameraSource(new BarcodeScannerProcessor(getLifecycleActivity().getApplicationContext()));
        startCameraSource();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The preview stops and scans are no longer taken; onResume starts both again. The camera
        // source is kept until onDestroy releases it.
        preview.stop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cameraSource != null) {
            cameraSource.release();
        }
    }

    @OnClick(R.id.iv_back)
    public void onClickBack(View v) {
        activity.onBackPressed();
    }

    /**
     * Runs on the main thread, so it can show dialogs and update the status text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void scanBarcode(ScanBarcodeEvent event) {
        // A scan that arrives while a dialog is open is dropped, not queued.
        if (locked) {
            return;
        }

        String code = event.getCode();
        // A code whose text after the prefix is not a plain integer, e.g. "COMPANY-12A", is
        // ignored.
        try {
            // getRawCode returns null for a code with none of the four prefixes, and
            // parseInt(null) also throws NumberFormatException, so such codes are ignored as well.
            Integer.parseInt(getRawCode(code));
        } catch (NumberFormatException e) {
            return;
        }

        // A company code is handled unless a company code was the last one confirmed. Example:
        // "COMPANY-3" looks up company 3 and asks the user to confirm it.
        if(code.contains(companyTag) && !scanCompleteTag.equals(companyTag)) {
                locked = true;
                if (scannedSuccessEvent == null) {
                    scannedSuccessEvent = new ScannedSuccessEvent();
                }
                // The lookup must return a company, since its id and name are read at once for the
                // message.
                Company company = presenter.getCompanyById(Integer.parseInt(getRawCode(event.getCode())));
                String msg = getString(R.string.scan_company_msg, company.getId(), company.getName());

                DialogUtils.showAlertDialog(
                        getLifecycleActivity(),
                        false,
                        getString(R.string.alert),
                        msg,
                        getString(R.string.ok),
                        getString(R.string.cancel),
                        new DialogUtils.CallbackDialogStyle2() {
                            @Override
                            public void onConfirm() {
                                // Stores the company code. If an item code is already stored, this
                                // closes the screen and posts the completed event with currentTag;
                                // otherwise the status now asks for the item.
                                scannedSuccessEvent.setCompanyCode(getRawCode(event.getCode()));
                                scanCompleteTag = companyTag;
                                if (scannedSuccessEvent.getCompanyCode() != null && scannedSuccessEvent.getItemCode() != null) {
                                    getLifecycleActivity().onBackPressed();
                                    scannedSuccessEvent.setTag(currentTag);
                                    EventBus.getDefault().post(scannedSuccessEvent);
                                }
                                setScanningStatus();
                                locked = false;
                            }
                            @Override
                            public void onCancel() {
                                // Cancel clears only the company code; a stored item code is kept.
                                scannedSuccessEvent.setCompanyCode(null);
                                locked = false;
                            }
                        });
        } else if(code.contains(equipmentTag) || code.contains(materialTag) || code.contains(groupTag)){
            if(code.contains(scanCompleteTag)) {
                return;
            }
            String msg = null;
            // currentItem holds a resource string, so it is compared with the same resources
            // setScanningStatus took it from. Example: with currentTag groupTag, "GROUP-5"
            // matches, while "MATERIAL-5" leaves msg null.
            if(currentItem.equals(getString(R.string.group)) && code.contains(groupTag)){
                locked = true;
                if (scannedSuccessEvent == null) {
                    scannedSuccessEvent = new ScannedSuccessEvent();
                }
                Group group = presenter.getGroupById(Integer.parseInt(getRawCode(event.getCode())));
                msg = getString(R.string.scan_group_msg, group.getId(), group.getName());
            } else if (currentItem.equals(getString(R.string.equipment))  && code.contains(equipmentTag)) {
                locked = true;
                if (scannedSuccessEvent == null) {
                    scannedSuccessEvent = new ScannedSuccessEvent();
                }
                Equipment equipment = presenter.getEquipmentById(Integer.parseInt(getRawCode(event.getCode())));
                msg = getString(R.string.scan_equipment_msg, equipment.getId(), equipment.getName());
            } else if (currentItem.equals(getString(R.string.material)) && code.contains(materialTag)){
                locked = true;
                if (scannedSuccessEvent == null) {
                    scannedSuccessEvent = new ScannedSuccessEvent();
                }
                Material material = presenter.getMaterialById(Integer.parseInt(getRawCode(event.getCode())));
                msg = getString(R.string.scan_material_msg, material.getId(), material.getName());
            }

            // msg is still null when the code's kind is not the one being scanned; then no dialog
            // is shown and locked stays false.
            if(msg != null) {
                DialogUtils.showAlertDialog(
                        getLifecycleActivity(),
                        false,
                        getString(R.string.alert),
                        msg,
                        getString(R.string.ok),
                        getString(R.string.cancel),
                        new DialogUtils.CallbackDialogStyle2() {
                            @Override
                            public void onConfirm() {
                                scannedSuccessEvent.setItemCode(getRawCode(event.getCode()));
                                if (scannedSuccessEvent.getCompanyCode() != null && scannedSuccessEvent.getItemCode() != null) {
                                    getLifecycleActivity().onBackPressed();
                                    scannedSuccessEvent.setTag(currentTag);
                                    EventBus.getDefault().post(scannedSuccessEvent);
                                }
                                // Records which prefix was confirmed, so the same kind is not
                                // handled again. The order of checks matters only for a code that
                                // holds more than one prefix.
                                if (event.getCode().contains(groupTag)) {
                                    scanCompleteTag = groupTag;
                                } else if (event.getCode().contains(materialTag)) {
                                    scanCompleteTag = materialTag;
                                } else if (event.getCode().contains(equipmentTag)) {
                                    scanCompleteTag = equipmentTag;
                                }
                                setScanningStatus();
                                locked = false;
                            }
                            @Override
                            public void onCancel() {
                                // Cancel clears only the item code; a stored company code is kept.
                                scannedSuccessEvent.setItemCode(null);
                                locked = false;
                            }
                        });
            }
        }
    }

    /**
     * Strips the first prefix found, checking company, equipment, material and group in that
     * order; replace removes every occurrence of it. Example: "EQUIPMENT-42" gives "42", and a
     * code with no prefix gives null.
     */
    private String getRawCode(String code) {
        String rawCode = null;
        if(code.contains(companyTag)) {
            rawCode = code.replace(companyTag, "");
        } else if(code.contains(equipmentTag)) {
            rawCode = code.replace(equipmentTag, "");
        } else if (code.contains(materialTag)) {
            rawCode = code.replace(materialTag, "");
        } else if (code.contains(groupTag)) {
            rawCode = code.replace(groupTag, "");
        }

        return rawCode;
    }

    /**
     * Picks the item name from currentTag, then chooses a prompt from the stored codes: with
     * neither stored it asks for company and item, with the company only it asks for the item, and
     * with the item only it asks for the company. With both stored, the text is left unchanged.
     */
    private void setScanningStatus() {
        if(currentTag.equals(groupTag)){
            currentItem = getString(R.string.group);
        } else if(currentTag.equals(equipmentTag)){
            currentItem = getString(R.string.equipment);
        } else if(currentTag.equals(materialTag)) {
            currentItem = getString(R.string.material);
        }

        if(scannedSuccessEvent == null || (scannedSuccessEvent.getItemCode() == null && scannedSuccessEvent.getCompanyCode() == null)) {
            tvScanningStatus.setText(getString(R.string.scan_company_currentItem, currentItem));
        } else if(scannedSuccessEvent.getItemCode() == null && scannedSuccessEvent.getCompanyCode() != null) {
            tvScanningStatus.setText(getString(R.string.scan_currentItem, currentItem));
        } else if(scannedSuccessEvent.getItemCode() != null && scannedSuccessEvent.getCompanyCode() == null) {
            tvScanningStatus.setText(getString(R.string.scan_company));
        }
    }
}
