package com.ixvolor.pcs.ui.pcsActivity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixvolor.pcs.R;
import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.data.models.Unit;
import com.ixvolor.pcs.ui.base.BaseDialogFragment;
import com.ixvolor.pcs.ui.custom.SwipeController;
import com.ixvolor.pcs.ui.custom.SwipeControllerActions;
import com.ixvolor.pcs.utils.DialogUtils;
import com.mikepenz.google_material_typeface_library.GoogleMaterial;
import com.mikepenz.iconics.IconicsDrawable;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Activities tab of MainView: the activities of one unit, date and shift. A row opens
 * ActivityDetailView, a swipe reveals its delete action, a long press drags it to a new place,
 * and the add button starts the company → WBS item flow. A signed shift report blocks adding and
 * deleting.
 */
public class ActivitiesView extends BaseDialogFragment implements ActivitiesMvpView {

    @BindView(R.id.rv_activities)
    RecyclerView rvActivities;
    @BindView(R.id.tv_no_activities)
    TextView tvNoActivities;
    @BindView(R.id.fab_add_activity)
    FloatingActionButton fabAddActivity;

    @Inject
    ActivitiesPresenter presenter;

    private Unbinder unbinder;
    private CompositeDisposable compositeDisposable;
    private ActivityAdapter activityAdapter;

    private Unit unit;
    private String date;
    private int shiftIndex;
    /**
     * The last shift shown; null until the first load or after clearData.
     */
    private Shift shiftInfo;

    public ActivitiesView() {
    }

    /**
     * MainPagerAdapter reads "date" and "shift_index" back from the arguments when it restores its
     * pages, so these keys must stay as they are.
     */
    public static ActivitiesView newInstance(Unit unit, String date, int shiftIndex) {
        Bundle args = new Bundle();
        args.putParcelable("unit", unit);
        args.putString("date", date);
        args.putInt("shift_index", shiftIndex);
        ActivitiesView fragment = new ActivitiesView();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            unit = getArguments().getParcelable("unit");
            date = getArguments().getString("date");
            shiftIndex = getArguments().getInt("shift_index");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activities, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Injection must come before attachView, because the presenter field is set here.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        compositeDisposable = new CompositeDisposable();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        fabAddActivity.setImageDrawable(new IconicsDrawable(getLifecycleActivity(), GoogleMaterial.Icon.gmd_add)
                .color(Color.WHITE).sizeDp(24));
        setupActivityList();
        // The pager may have pushed a shift before the view existed; otherwise the local copy is
        // shown until MainView's own load arrives through updateDateAndShift.
        if (shiftInfo != null) {
            getShiftInfoSuccess(shiftInfo, false);
        } else {
            presenter.getShiftInfoLocally(date, shiftIndex);
        }
    }

    private void setupActivityList() {
        activityAdapter = new ActivityAdapter(getLifecycleActivity(), !isReportSigned(), true, true,
                unit != null ? unit.getTimezone() : null);
        activityAdapter.setItemClick(true);
        rvActivities.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        rvActivities.setAdapter(activityAdapter);

        compositeDisposable.add(activityAdapter.getOnActivityClick().subscribe(activity -> {
            if (unit != null) {
                replaceFragment(ActivityDetailView.newInstance(unit, activity, shiftInfo), R.id.container);
            } else {
                notifyError(R.string.unit_error);
            }
        }));

        // Nothing is deleted until the user confirms.
        compositeDisposable.add(activityAdapter.getOnDeleteClick().subscribe(activity -> {
            if (isReportSigned()) {
                notifyError(R.string.message_not_allow_delete_activity);
                return;
            }
            DialogUtils.showAlertDialog(getLifecycleActivity(), true, getString(R.string.dialog_title_alert),
                    getString(R.string.dialog_content_delete), getString(R.string.ok), getString(R.string.cancel),
                    new DialogUtils.CallbackDialogStyle2() {
                        @Override
                        public void onConfirm() {
                            presenter.deleteActivity(shiftInfo != null ? shiftInfo.getId() : 0, activity);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        }));

        // Each drag step moves the row in the list and stores the new order locally.
        SwipeController swipeController = new SwipeController(new SwipeControllerActions() {
            @Override
            public void onMoved(int fromPosition, int toPosition) {
                super.onMoved(fromPosition, toPosition);
                Activity movedActivity = activityAdapter.getItem(fromPosition);
                activityAdapter.swapActivity(fromPosition, toPosition);
                presenter.swapActivity(movedActivity, fromPosition, toPosition);
            }
        });
        new ItemTouchHelper(swipeController).attachToRecyclerView(rvActivities);
    }

    /**
     * Opens the company chooser in activity mode (type 0); it continues to the WBS items and comes
     * back here when the activities are created.
     */
    @OnClick(R.id.fab_add_activity)
    void onAddActivityClick() {
        if (isReportSigned()) {
            notifyError(R.string.message_not_allow_create_activity);
            return;
        }
        if (unit == null) {
            notifyError(R.string.unit_error);
            return;
        }
        replaceFragment(ChooseCompanyView.newInstance(ChooseCompanyView.TYPE_ACTIVITY, unit, null, date, shiftIndex), R.id.container);
    }

    /**
     * A null shift or a shift without report counts as not signed.
     */
    private boolean isReportSigned() {
        return shiftInfo != null && shiftInfo.getReport() != null && shiftInfo.getReport().isReportSigned();
    }

    @Override
    public void getShiftInfoSuccess(Shift shift, boolean createShift) {
        if (shift != null) {
            shiftInfo = shift;
        }
        if (activityAdapter == null) {
            return;
        }
        // Deleted activities stay in the local shift until they are synced, so they are skipped.
        List<Activity> activities = new ArrayList<>();
        if (shift != null && shift.getActivities() != null) {
            for (Activity activity : shift.getActivities()) {
                if (activity.getIsDeleted() != 1) {
                    activities.add(activity);
                }
            }
        }
        activityAdapter.setActivities(activities, shiftInfo, !isReportSigned());
        updateEmptyView();
    }

    @Override
    public void removeActivityFromList(Activity activity) {
        activityAdapter.removeActivity(activity);
        if (shiftInfo != null && shiftInfo.getActivities() != null) {
            shiftInfo.getActivities().remove(activity);
        }
        updateEmptyView();
        notifyError(R.string.deleted);
    }

    private void updateEmptyView() {
        tvNoActivities.setVisibility(activityAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Called by MainPagerAdapter when MainView has loaded the shift, possibly before this page has
     * a view; the shift is then shown once the view is ready.
     */
    @Override
    public void updateDateAndShift(String date, int shiftIndex, Shift shiftInfo) {
        this.date = date;
        this.shiftIndex = shiftIndex;
        if (shiftInfo != null) {
            this.shiftInfo = shiftInfo;
            if (activityAdapter != null) {
                getShiftInfoSuccess(shiftInfo, false);
            }
        } else if (activityAdapter != null) {
            presenter.getShiftInfoLocally(date, shiftIndex);
        }
    }

    /**
     * Empties the list while MainView loads another date or shift.
     */
    @Override
    public void clearData(String date, int shiftIndex) {
        this.date = date;
        this.shiftIndex = shiftIndex;
        this.shiftInfo = null;
        if (activityAdapter != null) {
            activityAdapter.clearActivities();
            updateEmptyView();
        }
    }

    @Override
    protected void setupDialogTitle() {

    }

    @Override
    public void onDestroyView() {
        // The presenter detaches and subscriptions end before the views are released.
        presenter.detachView();
        compositeDisposable.dispose();
        activityAdapter = null;
        super.onDestroyView();
        unbinder.unbind();
    }
}
