/*
 * Shows a read-only preview of one shift's report for a unit and date, and lets the user open the
 * report PDF or move on to signing. newInstance packs the unit, date and shift index, and onCreate
 * reads them back. onCreateView binds the views, injects the presenter and attaches it.
 * onActivityCreated builds the title, the weather list and six recyclers, then asks the presenter
 * for the shift. The presenter answers through getShiftInfoSuccess, which fills the lists, hides
 * empty sections and rebuilds the signature buttons through setReport. Adapter click streams are
 * kept in compositeDisposable and open detail screens in R.id.container.
 */
package com.ixvolor.pcs.ui.pcsReport;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvolor.pcs.R;
import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.data.models.Report;
import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.data.models.ShiftWeather;
import com.ixvolor.pcs.data.models.Signature;
import com.ixvolor.pcs.data.models.TimeSpan;
import com.ixvolor.pcs.data.models.Unit;
import com.ixvolor.pcs.ui.adapter.ShiftEquipmentAdapter;
import com.ixvolor.pcs.ui.adapter.ShiftManpowerAdapter;
import com.ixvolor.pcs.ui.adapter.ShiftMaterialAdapter;
import com.ixvolor.pcs.ui.approval.SignatureView;
import com.ixvolor.pcs.ui.base.BaseDialogFragment;
import com.ixvolor.pcs.ui.home.MainActivity;
import com.ixvolor.pcs.ui.pcsActivity.ActivityAdapter;
import com.ixvolor.pcs.ui.pcsActivity.ActivityDetailView;
import com.ixvolor.pcs.ui.pcsIssues.IssueDetailView;
import com.ixvolor.pcs.ui.pcsIssues.IssuesAdapter;
import com.ixvolor.pcs.utils.AppUtils;
import com.ixvolor.pcs.utils.DateUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class ReportPreviewView extends BaseDialogFragment implements ReportPreviewMvpView {

    @Inject
    ReportPreviewPresenter presenter;

    @BindView(R.id.tv_title) TextView tvUnitName;
    @BindView(R.id.tv_weather_header) TextView tvWeatherHeader;
    @BindView(R.id.rv_weathers) RecyclerView rvWeathers;
    @BindView(R.id.ll_assignees_buttons) LinearLayout llAssigneeButtons;
    @BindView(R.id.tv_activities_header) TextView tvActivitiesHeader;
    @BindView(R.id.rv_activities) RecyclerView rvActivities;
    @BindView(R.id.tv_progress_header) TextView tvProgressHeader;
    @BindView(R.id.rv_progress) RecyclerView rvProgress;
    @BindView(R.id.tv_issue_header) TextView tvIssueHeader;
    @BindView(R.id.rv_issues) RecyclerView rvIssues;
    @BindView(R.id.tv_manpower_header) TextView tvManpowerHeader;
    @BindView(R.id.rv_manpower) RecyclerView rvManpower;
    @BindView(R.id.tv_equipment_header) TextView tvEquipmentHeader;
    @BindView(R.id.rv_equipment) RecyclerView rvEquipment;
    @BindView(R.id.tv_material_header) TextView tvMaterialHeader;
    @BindView(R.id.rv_material) RecyclerView rvMaterial;

    /**
     * Report of the last loaded shift, set by setReport. openReportPdf and the signature click
     * listeners read it when they run, so they always act on the latest load.
     */
    private Report report;
    private static final String ARG_UNIT = "unit";
    /**
     * The date is stored with putSerializable and read back with getString under this key; that
     * works because the stored value is a String.
     */
    private static final String ARG_DATE = "time";
    private Unit unit;
    private String date;
    /**
     * One divider shared by the activity, progress, issue, manpower, equipment and material lists.
     * It is created in setupActivityRecycler, so that method must run before the other recycler
     * setups that add it.
     */
    private DividerItemDecoration rvDivider;
    private ActivityAdapter activityAdapter;
    private IssuesAdapter issueAdapter;
    private ShiftManpowerAdapter shiftManpowerAdapter;
    private ShiftEquipmentAdapter shiftEquipmentAdapter;
    private ShiftMaterialAdapter shiftMaterialAdapter;
    private CompositeDisposable compositeDisposable;
    /**
     * Shift from the last successful load, or null before one arrives; activity clicks pass it to
     * ActivityDetailView.
     */
    private Shift shiftInfo;
    private ActivityAdapter progressAdapter;
    /**
     * Non-deleted activities of the loaded shift; the signature buttons read it to decide whether
     * the last signer may finish.
     */
    private List<Activity> activityList;
    private ReportWeatherAdapter reportWeatherAdapter;
    private List<ShiftWeather> weatherInfo;
    private int shiftIndex;

    /**
     * The date is expected as a "yyyy-MM-dd" string, because setupViews parses it with that
     * pattern. The key "shift_index" must match the one read in onCreate.
     */
    public static ReportPreviewView newInstance(Unit unit, String date, int shiftIndex) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_UNIT, unit);
        args.putSerializable(ARG_DATE, date);
        args.putInt("shift_index", shiftIndex);
        ReportPreviewView fragment = new ReportPreviewView();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Create the fragment through newInstance: the setup methods called from onActivityCreated
        // call methods on unit without a null check.
        if (getArguments() != null) {
            unit = getArguments().getParcelable(ARG_UNIT);
            date = getArguments().getString(ARG_DATE);
            shiftIndex = getArguments().getInt("shift_index");
        }
    }

    /**
     * Left empty because the title is set in setupViews from the date and shift label.
     */
    @Override protected void setupDialogTitle() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_report_preview, container, false);
        ButterKnife.bind(this, rootView);
        // Injection must come before attachView, which needs the presenter field filled.
        getActivityComponent().inject(this);
        // Created here so that the setup methods run from onActivityCreated have a container for
        // their click subscriptions.
        compositeDisposable = new CompositeDisposable();
        presenter.attachView(this);

        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters. setupViews creates the weather adapter. setupActivityRecycler creates
        // rvDivider and activityAdapter, and the progress setup reads both. The load request comes
        // last, so getShiftInfoSuccess finds every adapter in place.
        setupViews();
        setupActivityRecycler();
        setupProgressRecycler();
        setupIssueRecycler();
        setupMaterialRecycler();
        setupEquipmentRecycler();
        setupManpowerRecycler();
        presenter.getShiftInfoLocally(date, shiftIndex);
        if (activity instanceof MainActivity)
        {
            ((MainActivity)activity).setFooterVisibility(true);
            ((MainActivity)activity).showRefreshButton(true);
        }
    }

    private void setupViews() {
        // The title reads as the date, reformatted from "yyyy-MM-dd" into the unit's date format,
        // then a space and the label for this shift index.
        String shiftLabel = AppUtils.getShiftLabel(unit.getShiftPerDay(), getLifecycleActivity(), shiftIndex);
        String finalDate = DateUtils.formatDateTime(DateUtils.parseDate((date), "yyyy-MM-dd"),
                unit.getDateFormat());
        tvUnitName.setText(finalDate + " " + shiftLabel);
        setupWeatherView();
    }

    private void setupActivityRecycler() {

        rvDivider = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        rvDivider.setDrawable(ContextCompat.getDrawable(activity,
                R.drawable.recyclerview_bottom_divider));

        activityAdapter = new ActivityAdapter(getContext(), false,
                true, true, unit.getTimezone());

        rvActivities.setLayoutManager(new LinearLayoutManager(activity));
        rvActivities.setAdapter(activityAdapter);
        // Temporary header text; getShiftInfoSuccess rewrites it with the real count once the
        // shift loads.
        tvActivitiesHeader.setText(getString(R.string.report_activity_header,
                activityAdapter.getItemCount()));
        rvActivities.addItemDecoration(rvDivider);
        // The lambda parameter named activity shadows the host field, so the host is reached
        // through this.activity. The current shiftInfo is passed along, which is null if no load
        // has succeeded yet.
        compositeDisposable.add(activityAdapter.getOnActivityClick()
                .subscribe(activity -> {
                    if (unit != null) {
                        ((MainActivity) this.activity).replaceFragment(ActivityDetailView.newInstance(unit, activity, shiftInfo), R.id.container);
                    } else {
                        notifyError(getResources().getString(R.string.unit_error));
                    }
                }));
    }

    private void setupProgressRecycler() {
        // Same adapter type and flags as the activity list, but it receives only activities whose
        // progressReported is above zero.
        progressAdapter = new ActivityAdapter(getContext(), false, true, true, unit.getTimezone());
        rvProgress.setLayoutManager(new LinearLayoutManager(activity));
        rvProgress.setAdapter(progressAdapter);
        tvProgressHeader.setText(getString(R.string.report_progress_header,
                activityAdapter.getItemCount()));
        rvProgress.addItemDecoration(rvDivider);
        compositeDisposable.add(progressAdapter.getOnActivityClick()
                .subscribe(activity -> {
                    if (unit != null) {
                        ((MainActivity) this.activity).replaceFragment(ActivityDetailView.newInstance(unit, activity, shiftInfo), R.id.container);
                    } else {
                        notifyError(getResources().getString(R.string.unit_error));
                    }
                }));
    }

    private void setupIssueRecycler() {
        issueAdapter = new IssuesAdapter(activity, unit.getDateFormat());
        rvIssues.setLayoutManager(new LinearLayoutManager(activity));
        rvIssues.setAdapter(issueAdapter);
        rvIssues.addItemDecoration(rvDivider);
        // An issue click opens IssueDetailView with the same date, shift index and unit this
        // preview was built with.
        compositeDisposable.add(issueAdapter.getOnIssueClick()
                .subscribe(issue -> ((MainActivity) activity).replaceFragment(IssueDetailView.newInstance(issue, date, shiftIndex, unit),
                        R.id.container)));
    }

    /**
     * Manpower, equipment and material lists only display data; they have no click handling.
     */
    private void setupManpowerRecycler() {
        shiftManpowerAdapter = new ShiftManpowerAdapter();
        rvManpower.setLayoutManager(new LinearLayoutManager(activity));
        rvManpower.setAdapter(shiftManpowerAdapter);
        rvManpower.addItemDecoration(rvDivider);
    }

    private void setupEquipmentRecycler() {
        shiftEquipmentAdapter = new ShiftEquipmentAdapter();
        rvEquipment.setLayoutManager(new LinearLayoutManager(activity));
        rvEquipment.setAdapter(shiftEquipmentAdapter);
        rvEquipment.addItemDecoration(rvDivider);
    }

    private void setupMaterialRecycler() {
        shiftMaterialAdapter = new ShiftMaterialAdapter();
        rvMaterial.setLayoutManager(new LinearLayoutManager(activity));
        rvMaterial.setAdapter(shiftMaterialAdapter);
        rvMaterial.addItemDecoration(rvDivider);
    }

    @OnClick(R.id.iv_back) public void onBackClick() {
        activity.onBackPressed();
    }

    @OnClick(R.id.img_print) public void openReportPdf() {
        // The checks run in order: a missing report or URL reports that the report could not be
        // fetched; otherwise being offline reports that the PDF needs a connection; only then is
        // the PDF view opened, titled with the current header text.
        if (report == null || report.getUrl() == null || report.getUrl().isEmpty()) {
            notifyError(R.string.error_failed_to_get_report);
            return;
        }
        if (!AppUtils.isOnline) {
            notifyError(R.string.error_offline_access_pdf);
            return;
        }
        replaceFragment(ReportPdfView.newInstance(report.getUrl(), tvUnitName.getText().toString()),
                R.id.container);
    }

    private void setupWeatherView() {
        reportWeatherAdapter = new ReportWeatherAdapter(getContext(),  unit.getDateFormat(), unit.getTimezone());
        rvWeathers.setAdapter(reportWeatherAdapter);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rvWeathers.getContext(),
                DividerItemDecoration.VERTICAL);
        // requireNonNull throws here if the divider drawable cannot be loaded.
        dividerItemDecoration.setDrawable(Objects.requireNonNull(
                ContextCompat.getDrawable(getContext(), R.drawable.recyclerview_bottom_divider)));
        rvWeathers.addItemDecoration(dividerItemDecoration);
    }

    /**
     * Buttons are rebuilt only when the report has assignees; otherwise the field is still updated
     * but the old buttons stay. The first button is always enabled, and each later one only if
     * every earlier signature is signed or skippable. Example: signed, unsigned-not-skippable,
     * unsigned gives enabled, enabled, disabled.
     */
    public void setReport(Report report) {
        this.report = report;
        if (report!= null && report.getReportAssignees() != null && !report.getReportAssignees().isEmpty()) {
            llAssigneeButtons.removeAllViews();
            boolean isElementEnabled = true;
            for (Signature signature : report.getReportAssignees()) {
                createButton(signature, signature.isSigned(), isElementEnabled);
                // Updated after the button is created, so a signature's own state only affects the
                // buttons after it.
                isElementEnabled = (isElementEnabled && (signature.isSigned() || signature.getIsSkippable() != 0));
            }
        }
    }

    private void createButton(@NotNull Signature signature, boolean isSigned, boolean isElementEnabled) {
        Button btnAssignee = new Button(getLifecycleActivity());
        // Width 0 with weight 0.25 makes the buttons split the row by weight. Margins are given in
        // pixels.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.25f);
        params.setMargins(3, 1, 3, 4);
        btnAssignee.setLayoutParams(params);
        btnAssignee.setTextAppearance(getLifecycleActivity(),R.style.ReportButton);
        btnAssignee.setText(signature.getStatus());
        btnAssignee.setMaxLines(1);

        // The enabled flag is captured when the button is built, so it changes only when setReport
        // rebuilds the buttons.
        btnAssignee.setOnClickListener(button -> {
            if (!isElementEnabled) {
                notifyError(getString(R.string.not_allowed_skip_previous_sign));
            } else if (signature != null) {
                RealmList<Signature> assignees = report.getReportAssignees();
                // The last assignee in the list counts as the final signer.
                Signature finalSignature = assignees.get(assignees.size() - 1);
                boolean isFinalSignee = true;
                // For the final signer, isFinalSignee becomes false if any non-deleted activity
                // has isConfirmed equal to 0. Example: confirmation values 1 and 0 give false.
                // Other signers always pass true.
                if (signature.getId() == finalSignature.getId()) {
                    if (activityList != null && activityList.size() > 0) {
                        for (Activity item : activityList) {
                            if (item.getIsConfirmed() == 0) {
                                isFinalSignee = false;
                                break;
                            }
                        }
                    }
                }
                replaceFragment(SignatureView.newInstance(signature, "signature_type_report",
                        report.isAllowClearSign(signature), unit, isFinalSignee), R.id.container);
            } else {
                notifyError(getString(R.string.cannot_find_signature_information));
            }
        });

        btnAssignee.setBackgroundResource(R.drawable.rounded_corner_location_deactivated);
        // mutate gives this button its own drawable state, so setting the color does not change
        // other views using the same background resource.
        GradientDrawable shape = (GradientDrawable) btnAssignee.getBackground().mutate();

        if (isSigned) {
            shape.setColor(getResources().getColor(R.color.btn_ok_color));
        } else {
            shape.setColor(getResources().getColor(R.color.location_bottom_color_deactivated));
        }
        llAssigneeButtons.addView(btnAssignee);
    }

    /**
     * shiftInfo is stored even when the shift is null or has no activities. In that case only the
     * error is shown, and the lists keep their previous contents.
     */
    @Override public void getShiftInfoSuccess(Shift shift) {
        shiftInfo = shift;
        if (shift != null && shift.getActivities() != null && shift.getActivities().size() != 0) {
            setReport(this.shiftInfo.getReport());
            List<Activity> activities = new ArrayList<>();
            for (Activity item : shift.getActivities()) {
                //Filter Deleted Activities
                if (item.getIsDeleted() != 1) {
                    activities.add(item);
                }
            }
            activityList = activities;
            // A gap in time coverage only raises a warning; the lists are still filled.
            if (hasBlankTime(activityList, shift.getShiftStartTime(), shift.getShiftEndTime())) {
                notifyError(R.string.message_blank_time_found_for_shift_activity);
            }

            // Each remaining activity goes into exactly one list: the progress list if
            // progressReported is above zero, otherwise the activity list.
            List<Activity> updatedList = new ArrayList<>();
            List<Activity> progressList = new ArrayList<>();
            for (Activity item : activityList) {
                if (item.getProgressReported() > 0) {
                    progressList.add(item);
                } else {
                    updatedList.add(item);
                }
            }
            weatherInfo = this.shiftInfo.getShiftWeathers();
            reportWeatherAdapter.setWeatherInfoList(weatherInfo);
            // Every section below is shown only when it has at least one item, and its header
            // follows the same rule.
            rvWeathers.setVisibility(weatherInfo.size() > 0 ? View.VISIBLE : View.GONE);
            tvWeatherHeader.setVisibility(weatherInfo.size() > 0 ? View.VISIBLE : View.GONE);
            activityAdapter.setActivities(updatedList, this.shiftInfo, false);
            tvActivitiesHeader.setText(getString(R.string.report_activity_header,
                    updatedList.size()));
            rvActivities.setVisibility(updatedList.size() > 0 ? View.VISIBLE : View.GONE);
            tvActivitiesHeader.setVisibility(updatedList.size() > 0 ? View.VISIBLE : View.GONE);

            progressAdapter.setActivities(progressList, this.shiftInfo, false);
            tvProgressHeader.setText(getString(R.string.report_progress_header,
                    progressList.size()));
            rvProgress.setVisibility(progressList.size() > 0 ? View.VISIBLE : View.GONE);
            tvProgressHeader.setVisibility(progressList.size() > 0 ? View.VISIBLE : View.GONE);

            issueAdapter.setIssues(this.shiftInfo.getIssues());
            rvIssues.setVisibility(this.shiftInfo.getIssues().size() > 0 ? View.VISIBLE : View.GONE);
            tvIssueHeader.setVisibility(this.shiftInfo.getIssues().size() > 0 ? View.VISIBLE : View.GONE);

            shiftManpowerAdapter.setData(this.shiftInfo.getShiftManpowers());
            rvManpower.setVisibility(this.shiftInfo.getShiftManpowers().size() > 0 ? View.VISIBLE : View.GONE);
            tvManpowerHeader.setVisibility(this.shiftInfo.getShiftManpowers().size() > 0 ? View.VISIBLE : View.GONE);

            shiftEquipmentAdapter.setData(this.shiftInfo.getShiftEquipments());
            rvEquipment.setVisibility(this.shiftInfo.getShiftEquipments().size() > 0 ? View.VISIBLE : View.GONE);
            tvEquipmentHeader.setVisibility(this.shiftInfo.getShiftEquipments().size() > 0 ? View.VISIBLE : View.GONE);

            shiftMaterialAdapter.setData(this.shiftInfo.getShiftMaterials());
            rvMaterial.setVisibility(this.shiftInfo.getShiftMaterials().size() > 0 ? View.VISIBLE : View.GONE);
            tvMaterialHeader.setVisibility(this.shiftInfo.getShiftMaterials().size() > 0 ? View.VISIBLE : View.GONE);
        } else {
            notifyError(R.string.no_activities_found);
        }
    }

    /**
     * AppUtils.checkAndUpdateTimes collects start times in times and maps each start to its
     * finish. The method returns true when there are no timespans, or when the span time does not
     * cover the whole shift. Example: for a shift 0–100 with spans 0–40, 30–70 and 80–100, the
     * sorted starts are 0, 30, 80. At i=0 the covered end is 40 and the next start, 30, does not
     * pass it. At i=1 the covered end is 70 and the next start, 80, does, so the result is true.
     */
    private boolean hasBlankTime(List<Activity> activities, long startTime, long endTime) {
        HashMap<Integer, Integer> timesStartFinishMap = new HashMap<>();
        List<Integer> times = new ArrayList<>();

        for (int i = 0; i < activities.size(); i++) {
            Activity activity = activities.get(i);
            if (activity.getTimespans() != null && activity.getTimespans().size() > 0) {
                for (TimeSpan item : activity.getTimespans()) {
                    AppUtils.checkAndUpdateTimes(times, timesStartFinishMap, item.getStartedAt(),
                            item.getFinishedAt());
                }
            }
        }

        if (times.size() == 0) {
            return true;
        }

        if (times.size() == 1) {
            int start = times.get(0);
            int finish = timesStartFinishMap.get(times.get(0));
            // With a single span, a gap exists if it starts after the shift start or finishes
            // before the shift end.
            return start > startTime || finish < endTime;
        }

        Collections.sort(times);
        if (times.get(0) > startTime) {
            return true;
        }

        // maxEndTime is the furthest finish reached so far, scanning spans by start. Once it
        // reaches the shift end, the shift is fully covered.
        int maxEndTime = 0;
        for (int i = 0; i < times.size(); i++) {
            int endT = timesStartFinishMap.get(times.get(i));
            if (endT > maxEndTime) {
                maxEndTime = endT;
            }

            if (maxEndTime >= endTime) {
                return false;
            }

            // For the last span the next start is taken as the shift end, so coverage that stops
            // short of the end counts as a gap.
            long nextStartTime = endTime;
            if (i != times.size() - 1) {
                nextStartTime = times.get(i + 1);
            }
            if (nextStartTime > maxEndTime) {
                return true;
            }
        }

        return false;
    }

    /**
     * Repeats the load request; the answer goes through getShiftInfoSuccess again, which also
     * rebuilds the assignee buttons.
     */
    public void refresh() {
        presenter.getShiftInfoLocally(date, shiftIndex);
    }

    @Override
    public void onDestroyView() {
        // Detaches first, so the presenter stops calling into views that are being torn down.
        presenter.detachView();
        super.onDestroyView();
    }
}
