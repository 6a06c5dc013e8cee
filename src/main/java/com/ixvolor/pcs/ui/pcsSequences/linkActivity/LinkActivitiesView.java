/*
 * Dialog that lists the activities overlapping a sequence's time range and lets the user tick
 * which ones to link. It reads the unit and sequence from its arguments, splits the sequence's
 * range into date/shift pairs and asks the presenter for each shift. getShiftSuccess gathers
 * matching activities into one list, and getAllShiftsSuccess shows that list once every request
 * has answered. A search box filters the list by WBS name, and Update sends the ticked ids back
 * through the presenter.
 */
package com.ixvolor.pcs.ui.pcsSequences.linkActivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.ixvolor.pcs.consts.Consts;
import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.data.models.Sequence;
import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.data.models.TimeSpan;
import com.ixvolor.pcs.data.models.Unit;
import com.ixvolor.pcs.ui.base.BaseDialogFragment;
import com.ixvolor.pcs.utils.AppUtils;
import com.ixvolor.pcs.utils.DateTimeUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import timber.log.Timber;

public class LinkActivitiesView extends BaseDialogFragment implements LinkActivitiesMvpView {

    @Inject
    LinkActivitiesPresenter presenter;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_add_new)
    ImageView ivAddNew;

    @BindView(R.id.rv_activities)
    RecyclerView rvRecyclerView;

    @BindView(R.id.et_search)
    EditText edtActivitySearch;

    private Unit unit;
    private Sequence sequence;
    /**
     * Holds the default until onCreate replaces it with the unit's timezone.
     */
    private String timezone = Consts.DEFAULT_TIMEZONE;
    /**
     * Sequence range copied from the arguments; getShiftSuccess tests each TimeSpan against these
     * bounds.
     */
    private long startedAt;
    private long finishedAt;

    private CompositeDisposable compositeDisposable;

    LinkActivityAdapter activityAdapter;

    /**
     * Every activity gathered from all shifts; the adapter may show a filtered subset, but Update
     * reads ticks from this full list.
     */
    private List<Activity> activities;
    private int numberOfShifts;


    /**
     * The unit and sequence go in as Parcelable arguments, which survive recreation of the
     * fragment.
     */
    public static LinkActivitiesView newInstance(Unit unit, Sequence sequence) {
        Bundle args = new Bundle();
        args.putParcelable("unit", unit);
        args.putParcelable("sequence", sequence);
        LinkActivitiesView fragment = new LinkActivitiesView();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Range, timezone and shift count are taken here so later steps need not reread the
        // arguments; newInstance always supplies both.
        if (getArguments() != null) {
            unit = getArguments().getParcelable("unit");
            sequence = getArguments().getParcelable("sequence");
            startedAt = sequence.getStartedAt();
            finishedAt = sequence.getFinishedAt();
            timezone = unit.getTimezone();
            numberOfShifts = unit.getShiftPerDay();
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_link_activities, container, false);
        // Views are bound first, and the presenter is attached before onActivityCreated issues any
        // request.
        ButterKnife.bind(this, view);

        getActivityComponent().inject(this);
        presenter.attachView(this);
        compositeDisposable = new CompositeDisposable();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Created only when absent, so results already gathered are kept if this runs again.
        if (activities == null)
            activities = new ArrayList<>();

        // Shift requests are sent first; their results collect in activities and reach the adapter
        // through getAllShiftsSuccess.
        getDateShiftsInSequence();
        setupActivityView();
        setupFilter();
        ivAddNew.setVisibility(View.INVISIBLE);
    }

    private void getDateShiftsInSequence() {
        try {
            // Each pair is read as a date string and a shift index and passed to getShift.
            List<Pair<String, Integer>> pairList = DateTimeUtils.getDateShiftListBetweenTimes(startedAt, finishedAt, unit);

            // With no pairs nothing is requested and the progress dialog is never shown.
            if (pairList != null && pairList.size() > 0) {
                // Counters are reset so a repeated call starts a fresh tally; required rises once
                // per request, e.g. two pairs leave it at 2, and the presenter closes the dialog
                // when done reaches it.
                presenter.shiftRequestCountRequired = 0;
                presenter.shiftRequestCountDone = 0;
                for (Pair<String, Integer> pair : pairList) {
                    presenter.shiftRequestCountRequired++;
                    presenter.getShift(pair.first, pair.second);
                }
            }
        } catch (ParseException e) {
            // A parse failure is only printed, and the list then stays empty.
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setupActivityView() {
        activityAdapter = new LinkActivityAdapter(getLifecycleActivity());
        activityAdapter.setShiftPerDay(unit.getShiftPerDay(), unit.getDateFormat());

        rvRecyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        rvRecyclerView.setAdapter(activityAdapter);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(rvRecyclerView.getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(Objects.requireNonNull(ContextCompat.getDrawable(activity,
                R.drawable.recyclerview_bottom_divider)));
        rvRecyclerView.addItemDecoration(dividerItemDecoration);
    }


    private void setupFilter() {
        // skipInitialValue ignores the box's current text at subscription; an empty query restores
        // the full list, and anything else filters it.
        compositeDisposable.add(RxTextView.textChanges(edtActivitySearch).skipInitialValue().subscribe(charSequence -> {
            if (TextUtils.isEmpty(charSequence))
                activityAdapter.setActivities(activities);
            else
                filterActivities(charSequence.toString());
        }, e -> Timber.e(e, "something went wrong when performing filter")));
    }

    private void filterActivities(String filterString) {

        // Case-insensitive substring match on either the WBS item's name or its short name, e.g.
        // "pump" matches "Main Pump"; it runs synchronously over the in-memory list.
        Observable.fromIterable(activities)
                .filter(activity -> activity.getWbsItem().getName()
                        .toLowerCase()
                        .contains(filterString.toLowerCase())
                        ||
                        activity.getWbsItem().getShortName()
                                .toLowerCase()
                                .contains(filterString.toLowerCase())
                ).toList()
                .subscribe(new DisposableSingleObserver<List<Activity>>() {
                    @Override
                    public void onSuccess(List<Activity> list) {
                        activityAdapter.setActivities(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "unable to filter activity");
                    }
                });
    }


    @Override
    protected void setupDialogTitle() {
        tvTitle.setText(R.string.link_activity_title);
    }

    @Override
    public void updatedSequenceSuccess() {
        AppUtils.showToast(activity, getString(R.string.message_changes_saved));
        activity.onBackPressed();
    }

    @Override
    public void getShiftSuccess(Shift shift, String date, int shiftIndex) {

        // A shift with no activity list adds nothing.
        if (shift.getActivities() == null)
            return;

        for (Activity activity : shift.getActivities()) {

            boolean insideTimeSpan = false;

            // Activities whose deleted flag is nonzero, and ones without timespans, never count as
            // inside.
            if (activity.getIsDeleted() == 0 && activity.getTimespans() != null) {
                for (TimeSpan timeSpan : activity.getTimespans()) {
                    // Overlap test with exclusive ends: a sequence from 100 to 200 overlaps a span
                    // from 150 to 300, but not one from 200 to 300, since ends that only touch do
                    // not count.
                    if (startedAt < timeSpan.getFinishedAt() && finishedAt > timeSpan.getStartedAt()) {
                        insideTimeSpan = true;
                        break;
                    }
                }
            }

            // contains keeps an activity already taken from an earlier shift from being added
            // twice, as judged by Activity equality; the tick shows whether the sequence already
            // links that id.
            if (insideTimeSpan && !activities.contains(activity)) {
                if (sequence.getActivityIds().contains(activity.getId()))
                    activity.setCheckBoxChecked(true);
                else
                    activity.setCheckBoxChecked(false);
                activities.add(activity);
            }
        }
    }

    @Override
    public void getAllShiftsSuccess() {
        // Called by the presenter once every shift request has answered, so the adapter gets the
        // whole merged list.
        activityAdapter.setActivities(activities);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_update, R.id.btn_back})
    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
            case R.id.btn_back:
                activity.onBackPressed();
                break;
            case R.id.btn_update:
                // Reads ticks from the full list, so activities hidden by the current search are
                // still included.
                List<Integer> activityIds = new ArrayList<>();
                for (Activity activity : activities) {
                    if (activity.isCheckBoxChecked()) {
                        activityIds.add(activity.getId());
                    }
                }

                presenter.updateSequence(sequence, activityIds);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached and its use cases disposed before the views go, then the
        // search subscription is ended.
        presenter.detachView();
        compositeDisposable.dispose();
        super.onDestroyView();
    }
}
