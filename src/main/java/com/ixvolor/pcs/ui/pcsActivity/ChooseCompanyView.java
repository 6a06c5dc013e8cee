package com.ixvolor.pcs.ui.pcsActivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ixvolor.pcs.R;
import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.data.models.Company;
import com.ixvolor.pcs.data.models.Unit;
import com.ixvolor.pcs.ui.base.BaseTemplateDialogFragment;
import com.ixvolor.pcs.ui.home.MainActivity;
import com.ixvolor.pcs.ui.pcsActivity.equipments.ChooseEquipmentView;
import com.ixvolor.pcs.ui.pcsActivity.manpowers.ChooseGroupView;
import com.ixvolor.pcs.ui.pcsActivity.materials.ChooseMaterialView;
import com.ixvolor.pcs.utils.AppUtils;
import com.ixvolor.pcs.utils.DateTimeUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * First step of adding to a shift or an activity: the user picks one or more companies, then the
 * screen for the type it was opened with picks what to add for them. In activity mode a header
 * also offers to copy every activity of another date and shift into this one.
 */
public class ChooseCompanyView extends BaseTemplateDialogFragment implements ChooseCompanyMvpView {

    /**
     * Types given to newInstance: what the chosen companies are for.
     */
    public static final int TYPE_ACTIVITY = 0;
    public static final int TYPE_MANPOWER = 1;
    public static final int TYPE_EQUIPMENT = 2;
    public static final int TYPE_MATERIAL = 3;

    @BindView(R.id.rv_companies)
    RecyclerView rvRecyclerView;
    @BindView(R.id.et_search)
    EditText edCompanySearch;
    @BindView(R.id.ll_view_copy_header)
    LinearLayout llViewCopyHeader;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_add_new)
    ImageView ivAddNew;

    @Inject
    ChooseCompanyPresenter presenter;

    private Unbinder unbinder;
    private CompositeDisposable compositeDisposable;
    private ChooseCompanyAdapter companyAdapter;
    private List<Company> companies = new ArrayList<>();

    private int type;
    /**
     * The activity that receives manpower, equipment or materials; null in activity mode.
     */
    private Activity selectedActivity;
    /**
     * The date (yyyy-MM-dd) and shift that new activities, or copied ones, go to.
     */
    private String date;
    private int shiftIndex;

    public ChooseCompanyView() {
    }

    /**
     * type is one of the TYPE_ constants. activity may be null for TYPE_ACTIVITY only.
     */
    public static ChooseCompanyView newInstance(int type, Unit unit, Activity activity, String date, int shiftIndex) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putParcelable("unit", unit);
        args.putParcelable("activity", activity);
        args.putString("date", date);
        args.putInt("shift_index", shiftIndex);
        ChooseCompanyView fragment = new ChooseCompanyView();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            unit = getArguments().getParcelable("unit");
            selectedActivity = getArguments().getParcelable("activity");
            date = getArguments().getString("date");
            shiftIndex = getArguments().getInt("shift_index");
        }
        initCopySource();
    }

    /**
     * The copy source starts one shift before the target: shift 1 gives shift 0 of the same day,
     * shift 0 gives the last shift of the day before.
     */
    private void initCopySource() {
        calendar = Calendar.getInstance();
        selectedShift = 0;
        Date targetDate = date != null ? DateTimeUtils.parseDate(date, DateTimeUtils.PATTERN_YYYY_MM_DD) : null;
        if (targetDate == null || unit == null) {
            return;
        }
        Pair<String, Integer> previous = DateTimeUtils.getPreviousDateShift(targetDate, shiftIndex,
                unit.getShiftPerDay(), DateTimeUtils.PATTERN_YYYY_MM_DD, null);
        Date previousDate = DateTimeUtils.parseDate(previous.first, DateTimeUtils.PATTERN_YYYY_MM_DD);
        if (previousDate != null) {
            calendar.setTime(previousDate);
        }
        selectedShift = previous.second;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_company, container, false);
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
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setFooterVisibility(false);
        }
        ivAddNew.setVisibility(View.INVISIBLE);
        tvTitle.setText(getString(R.string.select_company));
        setupCopyHeader();
        setupCompanyList();
        setupFilter();
        presenter.getCompaniesLocally();
    }

    /**
     * Only activity mode can copy a shift; the other modes add to a single activity.
     */
    private void setupCopyHeader() {
        if (type != TYPE_ACTIVITY || unit == null) {
            llViewCopyHeader.setVisibility(View.GONE);
            return;
        }
        llViewCopyHeader.setVisibility(View.VISIBLE);
        tvDate.setText(DateTimeUtils.formatDateTime(calendar.getTime(), unit.getDateFormat()));
        tvDayNight.setText(AppUtils.getShiftLabel(unit.getShiftPerDay(), getLifecycleActivity(), selectedShift));
        tvDayNight.setVisibility(unit.getShiftPerDay() > 1 ? View.VISIBLE : View.GONE);
    }

    private void setupCompanyList() {
        companyAdapter = new ChooseCompanyAdapter();
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        rvRecyclerView.setAdapter(companyAdapter);
        rvRecyclerView.addItemDecoration(AppUtils.getDecorator(getLifecycleActivity()));
    }

    /**
     * skipInitialValue keeps the filter from running on the empty starting text. Blank input shows
     * all companies.
     */
    private void setupFilter() {
        compositeDisposable.add(RxTextView.textChanges(edCompanySearch)
                .skipInitialValue()
                .map(CharSequence::toString)
                .map(String::trim)
                .subscribe(this::filterCompanies,
                        e -> Timber.e(e, "something went wrong when performing filter")));
    }

    /**
     * Case-insensitive substring match on the name, over the full list.
     */
    private void filterCompanies(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            companyAdapter.setList(companies);
            return;
        }
        compositeDisposable.add(Observable.fromIterable(companies)
                .filter(company -> company.getName() != null
                        && company.getName().toLowerCase().contains(keyword.toLowerCase()))
                .toList()
                .subscribeWith(new DisposableSingleObserver<List<Company>>() {
                    @Override
                    public void onSuccess(List<Company> filteredCompanies) {
                        companyAdapter.setList(filteredCompanies);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "unable to filter companies");
                    }
                }));
    }

    @Override
    public void setCompanies(List<Company> companies) {
        this.companies = companies != null ? companies : new ArrayList<>();
        companyAdapter.setList(this.companies);
        // Reapplies a search typed before the companies arrived.
        String keyword = edCompanySearch.getText().toString().trim();
        if (!keyword.isEmpty()) {
            filterCompanies(keyword);
        }
    }

    /**
     * Hands the chosen companies to the next screen as "id1,id2" and "Name1, Name2". The next
     * screen pops back through this one when it is done.
     */
    public void onAddCompanyClick() {
        closeSoftKeyboard();
        List<Company> selected = companyAdapter.getSelectedCompanies();
        if (selected.isEmpty()) {
            notifyError(R.string.error_company_is_required);
            return;
        }
        List<String> ids = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (Company company : selected) {
            ids.add(String.valueOf(company.getId()));
            names.add(company.getName());
        }
        String companiesId = TextUtils.join(",", ids);
        String companiesName = TextUtils.join(", ", names);

        Fragment next;
        switch (type) {
            case TYPE_MANPOWER:
                next = ChooseGroupView.newInstance(selectedActivity, companiesId, companiesName);
                break;
            case TYPE_EQUIPMENT:
                next = ChooseEquipmentView.newInstance(selectedActivity, companiesId, companiesName);
                break;
            case TYPE_MATERIAL:
                next = ChooseMaterialView.newInstance(selectedActivity, companiesId, companiesName);
                break;
            default:
                next = presenter.isActivityLayered()
                        ? ChooseWbsItemLayeredView.newInstance(unit, companiesId, companiesName, date, shiftIndex)
                        : ChooseWbsItemView.newInstance(unit, companiesId, companiesName, date, shiftIndex);
                break;
        }
        replaceFragment(next, R.id.container);
    }

    public void onBackPress() {
        closeSoftKeyboard();
        if (getLifecycleActivity() != null) {
            getLifecycleActivity().onBackPressed();
        }
    }

    /**
     * Runs after the user confirms the copy dialog of the base class: the chosen date and shift of
     * the header are the source, this screen's date and shift the target.
     */
    @Override
    protected void copyFromSelectedDay() {
        String fromDate = DateTimeUtils.formatDateTime(calendar.getTime(), DateTimeUtils.PATTERN_YYYY_MM_DD);
        presenter.copyActivities(fromDate, selectedShift, date, shiftIndex);
    }

    /**
     * Leaves the chooser the way the item choosers do, back to the screen that opened it, which
     * reloads the shift.
     */
    @Override
    public void copyActivitiesSuccess() {
        String tag = ChooseCompanyView.class.getSimpleName();
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else {
            Timber.e("FragmentManager is null");
        }
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        compositeDisposable.dispose();
        super.onDestroyView();
        unbinder.unbind();
    }
}
