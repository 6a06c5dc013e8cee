/*
 * A dialog fragment that shows one approval signature: the signee's company, name and designation,
 * the signed date and time, and a signature pad. When the record already has a stored image, the
 * pad is read-only; otherwise it is editable so a new signature can be drawn. onCreate reads the
 * factory arguments, and onActivityCreated fills the views, builds the staff chooser and its
 * search, loads any existing signature and starts recording strokes. User actions go to the
 * injected presenter, which reports back through the SignatureMvpView callbacks; these redraw the
 * screen with setupView. Saving depends on the drawn snapshot in signatureBitmap and the chosen
 * staff.
 */
package com.ixvolor.pcs.ui.approval;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ixvolor.pcs.R;
import com.ixvolor.pcs.data.models.Signature;
import com.ixvolor.pcs.data.models.Staff;
import com.ixvolor.pcs.data.models.Unit;
import com.ixvolor.pcs.ui.adapter.ChooseStaffAdapter;
import com.ixvolor.pcs.ui.base.BaseDialogFragment;
import com.ixvolor.pcs.ui.home.MainActivity;
import com.ixvolor.pcs.utils.AppUtils;
import com.ixvolor.pcs.utils.DateUtils;
import com.ixvolor.pcs.utils.DialogUtils;
import com.ixvolor.pcs.utils.FileUtils;
import com.ixvolor.pcs.utils.GlideApp;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class SignatureView extends BaseDialogFragment implements SignatureMvpView{
    @BindView(R.id.sign_pad_checked_by)
    SignaturePad drawView;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_clear)
    ImageView imgClear;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.btn_clear)
    Button btnClear;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.edt_assignee)
    TextView tvAssignee;
    @BindView(R.id.tv_designation)
    TextView tvDesignation;
    @BindView(R.id.img_edit)
    ImageView imgEdit;
    @BindView(R.id.iv_add_new)
    ImageView ivAddNew;
    @BindView(R.id.img_zoom)
    ImageView imgZoom;

    @Inject
    SignaturePresenter presenter;

    private FileUtils fileUtils;
    /**
     * The signature record being shown. It comes from the arguments and is replaced as a whole by
     * notifyAssigneeUpdated.
     */
    private Signature assignee;
    /**
     * The last snapshot taken from the pad when a stroke ends. Null means nothing is drawn, and
     * saveSignature refuses to save in that case.
     */
    private Bitmap signatureBitmap;
    private Calendar calendar;
    private Unbinder bind;
    private Dialog dialogChooseStaff;
    private RecyclerView rvStaffs;
    private EditText etSearchStaff;
    private String signType;
    private ChooseStaffAdapter chooseStaffAdapter;
    /**
     * The chosen signee. It is first looked up by the record's staff id and is later replaced by
     * picks from the chooser dialog.
     */
    private Staff staff;
    /**
     * The list the chooser shows. It is the source for filtering and is restored when the search
     * text is blank; it stays null until getStaffsLocallySuccess runs.
     */
    private List<Staff> staffList;
    private boolean allowClear;
    private CompositeDisposable compositeDisposable;
    private Unit unit;
    /**
     * Set by the presenter when an update fails and reset on success; pressBack reads it to report
     * the failure to the target fragment.
     */
    private boolean isAssigneeUpdateFailed = false;
    /**
     * While false in offline mode, saveSignature refuses to save.
     */
    private boolean areActivitiesConfirmed;

    public SignatureView() {
    }

    /**
     * Puts every input into the fragment's argument Bundle so it survives recreation; the keys
     * must match those that onCreate reads.
     */
    public static SignatureView newInstance(Signature assignee,
                                            String  signType,
                                            boolean allowClear,
                                            Unit unit,
                                            boolean areActivitiesConfirmed) {
        Bundle args = new Bundle();
        args.putParcelable("assignee" , assignee);
        args.putBoolean("allow_clear_signature", allowClear);
        args.putString("signature_type", signType);
        args.putParcelable("unit", unit);
        args.putBoolean("are_activities_confirmed", areActivitiesConfirmed);
        SignatureView fragment = new SignatureView();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the five-argument factory, but areActivitiesConfirmed is fixed to true, so the
     * offline confirmation check in saveSignature never blocks a save.
     */
    public static SignatureView newInstance(Signature assignee,
                                            String  signType,
                                            boolean allowClear,
                                            Unit unit) {
        Bundle args = new Bundle();
        args.putParcelable("assignee" , assignee);
        args.putBoolean("allow_clear_signature", allowClear);
        args.putString("signature_type", signType);
        args.putParcelable("unit", unit);
        args.putBoolean("are_activities_confirmed", true);
        SignatureView fragment = new SignatureView();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retrieve input parameters that were passed to this dialog.
        Bundle args = getArguments();
        if (args != null) {
            allowClear = args.getBoolean("allow_clear_signature");
            assignee = args.getParcelable("assignee");
            signType = args.getString("signature_type");
            unit = args.getParcelable("unit");
            // A missing key reads as false here, which would block offline saves.
            areActivitiesConfirmed = args.getBoolean("are_activities_confirmed");
            // Start without a drawn signature bitmap.
            assignee.setSignBitmap(null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signature, container, false);
        // Bind views to this dialog.
        bind = ButterKnife.bind(this, view);
        // Injection must come before attachView on the next line, because presenter is null until
        // it is injected.
        getActivityComponent().inject(this);
        // Attach presenter to view.
        presenter.attachView(this);
        // Initialize FileUtils to handle file.
        fileUtils = new FileUtils(getLifecycleActivity());
        // Initialize CompositeDisposable to contain disposable objects.
        compositeDisposable = new CompositeDisposable();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Hide footer.
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setFooterVisibility(false);
        }
        // Hide unnecessary 'add new' icon.
        ivAddNew.setVisibility(View.INVISIBLE);
        // setupView runs before initSignature, so its drawView.clear() for an unsigned record
        // cannot wipe a bitmap that initSignature restores afterwards.
        setupView();
        // Setup current time for date displayed.
        calendar = Calendar.getInstance();
        // This replaces the date that setupView just wrote. Here any nonzero signedAt is used,
        // while setupView uses only positive values.
        if (assignee != null && assignee.getSignedAt() != 0){
            // signedAt is in seconds. The 1000L makes the product a long even if the getter
            // returns an int; for example, 1,700,000,000 becomes 1,700,000,000,000 ms.
            calendar.setTimeInMillis(assignee.getSignedAt() * 1000L);
        }
        String date = DateUtils.formatDateTime(calendar.getTime(), unit.getDateFormat());
        String time = DateUtils.formatDateTime(calendar.getTime(), "HH:mm");
        // Shows the date in the unit's format, then a space, then the 24-hour time, such as 14:05.
        tvDate.setText(String.format("%1$s %2$s", date, time));
        // Handle choose staff.
        dialogChooseStaff = AppUtils.initDialog(dialogChooseStaff, R.layout.dialog_choose_staff, getLifecycleActivity());
        chooseStaffAdapter = new ChooseStaffAdapter(getLifecycleActivity());
        rvStaffs = dialogChooseStaff.findViewById(R.id.rv_staffs);
        rvStaffs.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        rvStaffs.setAdapter(chooseStaffAdapter);
        etSearchStaff = dialogChooseStaff.findViewById(R.id.et_search_staff);

        // Each click in the chooser emits a Staff, which becomes the signee; the labels refresh
        // and the dialog closes. Keeping the subscription in compositeDisposable lets
        // onDestroyView dispose of it.
        compositeDisposable.add(chooseStaffAdapter.getOnClickChooseStaff()
                .subscribe(result -> {
                    staff = result;
                    setStaff();
                    dialogChooseStaff.dismiss();
                }));

        // Handle search event when text changes on the keyboard.
        compositeDisposable.add(RxTextView.textChanges(etSearchStaff)
                .skip(1)
                .subscribe(
                        result -> {
                            // textChanges emits the current text as soon as it is subscribed, and
                            // skip(1) drops that first value, so only user edits reach this point.
                            // Text that is blank after trimming restores the full list, while
                            // filtering uses the untrimmed text, so " an" keeps its leading space.
                            if (etSearchStaff.getText().toString().trim().length() == 0) {
                                chooseStaffAdapter.addData(staffList);
                            } else {
                                filterStaffs(result);
                            }
                        }
                ));
        initSignature();
        registerDrawListener();
    }

    /**
     * Keeps the staff whose name contains the typed text, ignoring case; for example, "ann"
     * matches "Joanne". With no scheduler set, the chain runs at once on the calling thread. On
     * error, the full list is shown again.
     */
    private void filterStaffs(CharSequence result) {
        Observable.fromIterable(staffList)
                .filter(staff -> staff.getName().toLowerCase().contains(result.toString().toLowerCase()))
                .toList()
                .subscribe(new DisposableSingleObserver<List<Staff>>() {
                    @Override
                    public void onSuccess(List<Staff> staffs) {
                        chooseStaffAdapter.addData(staffs);
                    }

                    @Override
                    public void onError(Throwable e) {
                        notifyError(getString(R.string.msg_something_went_wrong_when_filtering_setting_list));
                        chooseStaffAdapter.addData(staffList);
                    }
                });
    }

    /**
     * Picks one of two modes from getSignImage. A signed record is read-only and offers only the
     * clear button, when allowClear is set. An unsigned record gets an editable, wiped pad with
     * the ok, edit, clear and zoom controls. The date and signee labels are refreshed in both
     * modes.
     */
    private void setupView() {
        if(assignee != null) {

            // An empty status keeps whatever title is already shown.
            if (!TextUtils.isEmpty(assignee.getStatus())) {
                tvTitle.setText(assignee.getStatus());
            }

            if (assignee.getSignImage() != null) {
                btnOk.setVisibility(View.GONE);
                btnClear.setVisibility(allowClear ? View.VISIBLE : View.GONE);
                imgEdit.setVisibility(View.GONE);
                drawView.setEnabled(false);
                imgClear.setVisibility(View.GONE);
                imgZoom.setVisibility(View.GONE);
            } else {
                btnClear.setVisibility(View.GONE);
                btnOk.setVisibility(View.VISIBLE);
                imgEdit.setVisibility(View.VISIBLE);
                tvAssignee.setFocusable(true);
                drawView.setEnabled(true);
                imgClear.setVisibility(View.VISIBLE);
                imgZoom.setVisibility(View.VISIBLE);
                drawView.clear();
            }

            calendar = Calendar.getInstance();
            // A signedAt of zero or less shows the current time instead.
            if (assignee.getSignedAt() > 0){
                calendar.setTimeInMillis(assignee.getSignedAt()* 1000L);
            }
            String date = DateUtils.formatDateTime(calendar.getTime(), unit.getDateFormat());
            String time = DateUtils.formatDateTime(calendar.getTime(), "HH:mm");
            tvDate.setText(String.format("%1$s %2$s", date, time));

            // The staff is looked up only when none is chosen yet, so a pick from the chooser
            // survives the refresh after a save.
            if (staff == null) {
                staff = presenter.getStaffLocally(assignee.getStaffId());
            }
            setStaff();
        }
    }

    /**
     * Source order: an in-memory bitmap, set for example before zooming, wins over the stored
     * image URL. With neither, the pad and the kept snapshot are emptied.
     */
    private void initSignature() {
        if (assignee == null) return;

        if (assignee.getSignBitmap() != null){
            // Signature Pad receives a bitmap.
            drawView.setSignatureBitmap(assignee.getSignBitmap());
        } else if (assignee.getSignImage() != null) {
            String imageUrl = assignee.getSignImage();
            RequestListener<Bitmap> listener = new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    // Glide may call the listener off the main thread, so the view updates are
                    // posted to the main looper. Returning true marks the result as handled by
                    // this listener.
                    new Handler(Looper.getMainLooper())
                            .post(() -> {
                                notifyError(R.string.error_failed_to_get_signature);
                                showProgressDialog(false);
                            });
                    return true;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(() -> {
                        showProgressDialog(false);
                        drawView.setSignatureBitmap(resource);
                    });
                    return true;
                }
            };

            // Links without the configured prefix load with both caches off and without a progress
            // dialog. Links with the prefix show progress and are cached on disk. Both callbacks
            // hide the dialog either way.
            if (!imageUrl.startsWith(getString(R.string.image_url_prefix))) {
                // Avoid replacing with another image cached by Glide.
                GlideApp.with(this)
                        .asBitmap()
                        .load(imageUrl)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .listener(listener)
                        .submit();
            } else {
                showProgressDialog(true);
                GlideApp.with(this)
                        .asBitmap()
                        .load(imageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .listener(listener)
                        .submit();
            }
        } else {
            drawView.clear();
            signatureBitmap = null;
        }
    }

    /**
     * onSigned keeps a snapshot of the pad in signatureBitmap. Save and zoom use only this snapshot, not
     * the pad itself.
     */
    private void registerDrawListener() {
        drawView.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onStartSigning() {
            }

            @Override
            public void onSigned() {
                // Each finished stroke replaces the snapshot, so it always reflects the whole pad
                // at that moment.
                signatureBitmap = drawView.getSignatureBitmap();
            }

            @Override
            public void onClear() {
            }
        });
    }

    /**
     * Wipes only the local drawing; the stored signature is untouched. signatureBitmap must be
     * reset as well, or a save would still send the old snapshot.
     */
    @OnClick(R.id.img_clear)
    void clearImage() {
        drawView.clear();
        signatureBitmap = null;
    }

    @OnClick(R.id.btn_ok)
    void saveInfo() {
        // The host must be a MainActivity, because it is cast without a check. Without a
        // connection, the save is allowed only when offline use is enabled.
        if (!AppUtils.isOnline && !((MainActivity) activity).isOfflineEnabled()) {
            notifyError(R.string.offline_operation_error);
            return;
        }
        saveSignature();
    }

    /**
     * Checks run in order: a drawing must exist, then a signee, then offline confirmation. The
     * first that fails shows its message and stops. The result comes back through
     * notifyAssigneeUpdated or notifyAssigneeUpdateFailed.
     */
    private void saveSignature() {
        if (signatureBitmap == null){
            showAlertDialog(getString(R.string.error_unsigned));
        } else if (staff == null){
            showAlertDialog(getString(R.string.error_empty_assignee));
        } else {
            if (presenter.shouldUseOfflineMode() && !areActivitiesConfirmed) {
                notifyError(getString(R.string.activity_was_not_confirmed));
            } else {
                presenter.saveAndUpdateSignature(assignee.getId(), signType, staff.getId(), signatureBitmap);
            }
        }
    }

    /**
     * Deletes the stored signature only after the user confirms; on success, the presenter calls
     * notifyClearSuccess. It has the same host and offline preconditions as saveInfo.
     */
    @OnClick(R.id.btn_clear)
    void clearInfo() {
        if (!AppUtils.isOnline && !((MainActivity) activity).isOfflineEnabled()) {
            notifyError(R.string.offline_operation_error);
            return;
        }

        DialogUtils.showAlertDialog(
                getLifecycleActivity(),
                true,
                getString(R.string.alert),
                getString(R.string.message_delete_approval),
                getString(R.string.ok),
                getString(R.string.cancel),
                new DialogUtils.CallbackDialogStyle2() {
                    @Override
                    public void onConfirm() {
                        signatureBitmap = null;
                        presenter.clearSignature(assignee.getId(), signType);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * Both the edit icon and the assignee text lead here. The edit icon's visibility acts as the
     * editable flag, so in read-only mode tapping the name does nothing. The staff list arrives in
     * getStaffsLocallySuccess, which opens the chooser.
     */
    @SuppressWarnings("unused")
    @OnClick({R.id.img_edit, R.id.edt_assignee})
    void showPopupMenu(View view) {

        if (imgEdit.getVisibility() == View.VISIBLE){
            presenter.getStaffsLocally();
        }
    }

    @OnClick(R.id.btn_back)
    void pressBack() {
        // A failed update is passed straight to the target fragment's onActivityResult with the
        // signature_upload_failed extra; the class in the Intent only carries the extra.
        if (isAssigneeUpdateFailed && getTargetFragment() != null) {
            Intent intent = new Intent(getContext(), SignatureView.class);
            intent.putExtra("signature_upload_failed", isAssigneeUpdateFailed);
            getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
        }

        getLifecycleActivity().onBackPressed();
    }

    /**
     * Stores the current snapshot on the shared record before switching views. Because onCreate
     * clears it only when the fragment is first created, initSignature on this instance prefers
     * this bitmap when the view is set up again.
     */
    @OnClick(R.id.img_zoom)
    void zoomSignatureArea() {
        // Put signature area into signature to receive and displays in another view.
        assignee.setSignBitmap(signatureBitmap);

        replaceFragment(SignaturePadView.newInstance(assignee), R.id.container);
    }

    /**
     * The presenter is detached before the views are unbound, so its callbacks stop reaching views
     * that are about to be nulled. The chooser dialog is dismissed so it does not outlive the
     * fragment's view.
     */
    @Override
    public void onDestroyView() {
        if (presenter != null)
            presenter.detachView();
        fileUtils.onDestroy();
        compositeDisposable.clear();
        if (dialogChooseStaff != null) {
            dialogChooseStaff.dismiss();
        }
        bind.unbind();
        super.onDestroyView();
    }

    @Override
    protected void setupDialogTitle() {
    }

    /**
     * Null company and name show as empty text, and the designation shows the group name. When
     * there is no staff, the designation label keeps its previous text.
     */
    private void setStaff() {
        if (staff != null) {
            tvCompany.setText(staff.getCompanyName() != null ? staff.getCompanyName() : "");
            tvAssignee.setText(staff.getName() != null ? staff.getName() : "");
            tvDesignation.setText(staff != null ? staff.getGroupName() : "");
        } else {
            tvAssignee.setText("");
            tvCompany.setText("");
        }
    }

    @Override
    public void getStaffsLocallySuccess(List<Staff> staffs) {
        // The list is narrowed only when the record has selected ids and a non-empty signee list.
        // For example, with selected ids [3, 7] and staff 1 to 5, only staff 3 is offered; with
        // [9], nothing matches, so everyone is offered.
        if (assignee != null && assignee.getSelectedStaffIds() != null && assignee.getSigneeIds() != null
                && !assignee.getSigneeIds().isEmpty()) {
            List<Staff> staffList = new ArrayList<>();
            List<Integer> selectedStaffIds = assignee.getSelectedStaffIds();

            for (Staff staff : staffs){
                if (selectedStaffIds.contains(staff.getId())) {
                    staffList.add(staff);
                }
            }

            if (!staffList.isEmpty()) {
                this.staffList = staffList;
            } else {
                this.staffList = staffs;
            }
        } else {
            this.staffList = staffs;
        }

        chooseStaffAdapter.addData(this.staffList);
        dialogChooseStaff.show();
    }

    @Override
    public void notifyAssigneeUpdated(Signature assignee) {
        // setupView then redraws the mode from the returned record and keeps the chosen staff.
        this.assignee = assignee;
        setupView();
        isAssigneeUpdateFailed = false;
    }

    @Override
    public void notifyClearSuccess() {
        AppUtils.showToast(getContext(), getString(R.string.deleted_success_message));
        // With the image link cleared, setupView switches to the editable mode and wipes the pad.
        assignee.setSignImage(null);
        setupView();
        isAssigneeUpdateFailed = false;
    }

    @Override
    public void notifyAssigneeUpdateFailed() {
        isAssigneeUpdateFailed = true;
    }
}
