/*
 * Dialog fragment where the user picks a shift activity to attach a captured photo to. onCreate
 * reads the arguments written by newInstance. onCreateView binds the views, injects the presenter,
 * attaches it and creates the disposable container. onActivityCreated builds the list and the
 * search filter, then asks the presenter for the shift; the result comes back through
 * setShiftInfo. onStart checks location permission and registers with EventBus, onStop
 * unregisters, and onDestroyView detaches the presenter and disposes every subscription held here.
 * The order matters: the container and adapter must exist before later steps add subscriptions or
 * deliver data.
 */
package com.ixvolor.pcs.ui.pcsPhotos;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvolor.pcs.R;
import com.ixvolor.pcs.data.event.GoToActivityViewEvent;
import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.data.models.Unit;
import com.ixvolor.pcs.ui.base.BaseDialogFragment;
import com.ixvolor.pcs.ui.home.MainActivity;
import com.ixvolor.pcs.ui.pcsActivity.ActivityAdapter;
import com.ixvolor.pcs.utils.AppUtils;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Dialog listing the shift's activities that are not deleted. Tapping one uploads the photo at
 * imagePath to it, then closes the dialog and posts GoToActivityViewEvent.
 */
public class PhotoActivitiesView extends BaseDialogFragment implements PhotoActivitiesMvpView {

    /**
     * Stays null until getActivityComponent().inject runs in onCreateView.
     */
    @Inject
    PhotoActivitiesPresenter mActivitiesPresenter;
    @BindView(R.id.iv_add_new)
    ImageView ivAddNew;
    @BindView(R.id.et_search)
    EditText edtActivitySearch;
    @BindView(R.id.rv_activities)
    RecyclerView rvRecyclerView;
    @BindView(R.id.tv_title)
    TextView tvHeader;

    /**
     * Created in setupActivityList; setShiftInfo and the search filter both refill it.
     */
    ActivityAdapter activityAdapter;

    private Unit unit;
    private Shift shiftInfo;
    /**
     * Holds the full, non-deleted list. Search results are taken from it and never replace it.
     */
    private List<Activity> activities;
    private String timezone;
    private RxPermissions rxPermissions;
    /**
     * Local photo file path. It is checked for existence when an activity is tapped, before any
     * upload.
     */
    private String imagePath;
    /**
     * Created in onCreateView and disposed in onDestroyView. It holds the search, click and
     * permission subscriptions.
     */
    private CompositeDisposable compositeDisposable;


    private FusedLocationProviderClient mFusedLocationClient;
    private Location mLastLocation;

    private String date;
    private int shiftIndex;

    /**
     * The argument keys used here must match the ones onCreate reads; the image path is stored
     * under "image_url".
     */
    public static PhotoActivitiesView newInstance(Unit unit, String date, int shiftIndex, String imagePath) {
        Bundle args = new Bundle();
        args.putParcelable("unit", unit);
        args.putString("image_url", imagePath);
        args.putString("date", date);
        args.putInt("shift_index", shiftIndex);

        PhotoActivitiesView fragment = new PhotoActivitiesView();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework recreates fragments through a public no-argument constructor, so state must
     * travel in the arguments.
     */
    public PhotoActivitiesView() {

    }

    /**
     * Left empty; the header text is set in onCreateView instead.
     */
    @Override
    protected void setupDialogTitle() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments every field stays unset. Without the "date" or "shift_index" key, date
        // stays null and shiftIndex stays 0.
        if (getArguments() != null) {
            unit = getArguments().getParcelable("unit");
            imagePath = getArguments().getString("image_url");

            if (getArguments().containsKey("date")) {
                date = getArguments().getString("date");
            }

            if (getArguments().containsKey("shift_index")) {
                shiftIndex = getArguments().getInt("shift_index");
            }

            // Throws NullPointerException if the "unit" argument is missing.
            timezone = Objects.requireNonNull(unit).getTimezone();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_photo_activities, container, false);
        ButterKnife.bind(this, view);
        // Injection must come before attachView, since mActivitiesPresenter is null until this
        // call.
        getActivityComponent().inject(this);
        mActivitiesPresenter.attachView(this);
        compositeDisposable = new CompositeDisposable();
        // Keeps the user from dismissing the progress dialog while a load or upload is running.
        setProgressDialogCancelable(false);
        tvHeader.setText(getString(R.string.select_linked_activity));



        return view;
    }

    @OnClick(R.id.iv_back)
    void onBackButtonPress() {
        activity.onBackPressed();
    }
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        ((MainActivity) activity).setFooterVisibility(false);
        // The adapter must exist before the shift request, because setShiftInfo writes into it.
        setupActivityList();
        setupFilter();
        mActivitiesPresenter.getShiftInfoLocally(date, shiftIndex);

        // Created here because onStart, which runs after this, needs it for the permission check.
        rxPermissions = new RxPermissions(activity);
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(activity);

        ivAddNew.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!rxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            requestLocationPermission();
        } else {
            getLastLocation();
        }

        // Registered only while started. EventBus rejects a class with no @Subscribe method, which
        // is why goToActivityView exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }



    /**
     * Only called after fine location is found granted, or from a grant result.
     */
    @SuppressLint("MissingPermission")
    private void getLastLocation() {
        mFusedLocationClient.getLastLocation()
                .addOnCompleteListener(getLifecycleActivity(), task -> {
                    if (task.isSuccessful()) {
                        mLastLocation = task.getResult();
                    } else {
                        AppUtils.showSnackBar(getLifecycleActivity(), R.string.no_location_detected, android.R.string.ok, view -> openLocationSetting());
                    }
                });
    }


    /**
     * Opens the system location screen only when location mode is off. getInt throws
     * SettingNotFoundException if the setting cannot be read.
     */
    private void openLocationSetting() {
        try {
            if (activity != null
                    && Settings.Secure.getInt(activity.getContentResolver(), Settings.Secure.LOCATION_MODE)
                    == Settings.Secure.LOCATION_MODE_OFF) {
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        } catch (Settings.SettingNotFoundException e) {
            Timber.e(e, "location setting not found");
        } catch (ActivityNotFoundException e) {
            Timber.e(e, "unable to open location setting");
        }
    }

    /**
     * requestEach emits one result per permission, so this handler runs for fine and for coarse
     * location separately. A grant both fetches the location and may open settings.
     */
    private void requestLocationPermission() {
        compositeDisposable.add(rxPermissions.requestEach(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(permission -> {
                    // Skips the result if the fragment no longer has a host activity.
                    if (activity == null) return;

                    if (permission.granted) { // if granted
                        getLastLocation();
                        openLocationSetting();
                    } else if (permission.shouldShowRequestPermissionRationale) { // if denied
                        AppUtils.showSnackBar(activity, R.string.permission_rationale, android.R.string.ok, view -> requestLocationPermission());
                    } else { // if never ask again clicked
                        AppUtils.showSnackBar(activity, R.string.permission_denied_explanation, R.string.settings, (view) -> {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // Points the intent at this app's own details page in system settings.
                            intent.setData(Uri.fromParts("package", "com.ixvolor.pcs", null));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        });
                    }
                }));
    }


    private void setupFilter() {
        // skipInitialValue stops the empty starting text from resetting the list. Clearing the box
        // later restores the full list.
        compositeDisposable.add(RxTextView.textChanges(edtActivitySearch).skipInitialValue().subscribe(s -> {
            if (TextUtils.isEmpty(s)) {
                activityAdapter.setActivities(activities, shiftInfo, false);
            } else {
                filterActivities(s.toString());
            }
        }, err -> Timber.e(err, "something went wrong when performing filter")));
    }

    /**
     * Matches a case-insensitive substring of the WBS short name, so the query "pump" keeps "Main
     * PUMP". It runs synchronously, with no scheduler, and replaces only what the adapter shows.
     */
    private void filterActivities(String query) {
        Observable.fromIterable(activities)
                .filter(activity -> activity.getWbsItem().getShortName().toLowerCase().contains(query.toLowerCase()))
                .toList()
                .subscribe(new DisposableSingleObserver<List<Activity>>() {
                    @Override
                    public void onSuccess(List<Activity> list) {
                        activityAdapter.setActivities(list, shiftInfo, false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "unable to filter activity");
                    }
                });
    }

    private void setupActivityList() {
        activityAdapter = new ActivityAdapter(getLifecycleActivity(), false, false, false, timezone);
        activityAdapter.setShowArrowIcon(false);
        activityAdapter.setItemClick(true);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        rvRecyclerView.setAdapter(activityAdapter);

        // A tap uploads the photo with postableType "activities", type "image", empty content, and
        // the time in whole seconds: 1700000000123 ms becomes 1700000000. If the file is missing,
        // the dialog closes and an error is shown instead.
        compositeDisposable.add(activityAdapter.getOnActivityClick().subscribe(activity -> {
            if (new File(imagePath).exists()) {
                mActivitiesPresenter.postPhotoToActivity("activities",
                        activity.getId(), "image", System.currentTimeMillis() / 1000, "", imagePath);
            } else {
                goBack();
                notifyError(R.string.error_image_not_found);
            }
        }));
    }

    @Override
    public void onDestroyView() {
        ((MainActivity) activity).setFooterVisibility(true);
        // Detaching disposes the presenter's use cases. Disposing the container ends the search,
        // click and permission subscriptions.
        mActivitiesPresenter.detachView();
        compositeDisposable.dispose();
        super.onDestroyView();
    }

    @Override
    public void setShiftInfo(Shift shiftInfo) {
        // A null shift keeps the previously stored shift, but the activity list below is still
        // cleared.
        if (shiftInfo != null) {
            this.shiftInfo = shiftInfo;
        }

        if (this.activities == null) {
            this.activities = new ArrayList<>();
        }

        this.activities.clear();
        // Keeps only activities whose isDeleted is not 1, and stores them as a new list rather
        // than filling the cleared one.
        if (shiftInfo != null && shiftInfo.getActivities() != null && shiftInfo.getActivities().size() > 0) {
            List<Activity> list = new ArrayList<>();
            for (Activity activity : shiftInfo.getActivities()) {
                if (activity.getIsDeleted() != 1) {
                    list.add(activity);
                }
            }
            this.activities = list;
        }
        // Passes the argument, not the stored field, so a null shift reaches the adapter as null.
        activityAdapter.setActivities(activities, shiftInfo, false);


    }

    @Override
    public void postPhotoToActivitySuccess() {
        // The dialog closes first, then the event is posted for other subscribers.
        goBack();
        EventBus.getDefault().post(new GoToActivityViewEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goToActivityView(GoToActivityViewEvent event) {
    }

}
