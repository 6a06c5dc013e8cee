/*
 * Dialog screen where the user picks one or more groups to add as manpower to an activity, for one
 * or more companies. Its arguments are the activity, a company id string separated by commas, and
 * a display name. onCreate parses the ids, onCreateView injects and attaches the presenter, and
 * onActivityCreated sets up the search filter and asks the presenter for the local groups, which
 * arrive in setGroups. Pressing add builds one ActivityManpower for each company and selected
 * group pair the activity does not have yet, tells the presenter how many to expect, and sends
 * them. When all have been answered, the presenter calls goToMainScreen, which pops back to
 * ChooseCompanyView.
 */
package com.ixvolor.pcs.ui.pcsActivity.manpowers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvolor.pcs.R;
import com.ixvolor.pcs.consts.Consts;
import com.ixvolor.pcs.data.models.Activity;
import com.ixvolor.pcs.data.models.ActivityManpower;
import com.ixvolor.pcs.data.models.Group;
import com.ixvolor.pcs.ui.base.BaseDialogFragment;
import com.ixvolor.pcs.ui.pcsActivity.ChooseCompanyView;
import com.ixvolor.pcs.utils.AppUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import timber.log.Timber;

public class ChooseGroupView extends BaseDialogFragment implements ChooseGroupMvpView {

    @Inject
    ChooseGroupPresenter groupPresenter;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.et_search)
    EditText edtSearch;
    @BindView(R.id.tv_companies_name)
    TextView tvCompaniesName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_add_new)
    ImageView ivAddNew;
    ChooseGroupAdapter groupAdapter;
    /**
     * The deduplicated full list from the last setGroups call. Searching always filters this list,
     * never the adapter's list, which may already be filtered.
     */
    private List<Group> groupLists;
    private CompositeDisposable compositeDisposable;
    private Activity selectedActivity;
    private String companiesId;
    private String companiesName;
    /**
     * Numeric company ids parsed from companiesId. btnAddClick creates one manpower for each id
     * paired with each selected group.
     */
    private List<Integer> companiesIdList;

    /**
     * The values go into the fragment's arguments Bundle, so the fragment gets them back when it
     * is re-created. companiesId must be a single integer or several integers joined by commas.
     */
    public static ChooseGroupView newInstance(Activity activity, String companiesId, String companiesName) {
        Bundle args = new Bundle();
        args.putParcelable("activity", activity);
        args.putString(Consts.ARG_COMPANIES_ID, companiesId);
        args.putString(Consts.ARG_COMPANIES_NAME, companiesName);
        ChooseGroupView chooseGroupView = new ChooseGroupView();
        chooseGroupView.setArguments(args);
        return chooseGroupView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            selectedActivity = getArguments().getParcelable("activity");
            companiesId = getArguments().getString(Consts.ARG_COMPANIES_ID);
            companiesName = getArguments().getString(Consts.ARG_COMPANIES_NAME);
            // Parsing here, before any view exists, means btnAddClick can rely on companiesIdList
            // being filled whenever arguments were given.
            getCompaniesIdList(companiesId);
        }
    }


    /**
     * Rebuilds companiesIdList from a string. For example, "3,7,12" gives [3, 7, 12] and "5" gives
     * [5]. A null string throws when contains is called, and any piece that is not a plain integer
     * makes Integer.parseInt throw NumberFormatException.
     */
    private void getCompaniesIdList(String companiesId) {
        if (companiesIdList == null)
            companiesIdList = new ArrayList<>();

        // The list is cleared so that calling this again replaces the ids instead of adding to
        // them.
        if (companiesIdList.size() != 0)
            companiesIdList.clear();

        // String.split drops empty pieces at the end, so "3,7," still gives [3, 7].
        if (companiesId.contains(",")) {
            for (String item : companiesId.split(",")) {
                companiesIdList.add(Integer.parseInt(item));
            }
        } else {
            companiesIdList.add(Integer.parseInt(companiesId));
        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_choose_group, container, false);
        ButterKnife.bind(this, view);
        // Injection must come before attachView below, because groupPresenter is null until then.
        getActivityComponent().inject(this);

        groupPresenter.attachView(this);

        // setupView creates the adapter and compositeDisposable, which setGroups and setupFilter
        // need later.
        setupView();
        return view;
    }

    private void setupView() {
        tvCompaniesName.setText(companiesName);
        // The company name is shown only as context and cannot be edited on this screen.
        tvCompaniesName.setEnabled(false);

        groupAdapter = new ChooseGroupAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(groupAdapter);
        compositeDisposable = new CompositeDisposable();
    }

    @Override
    protected void setupDialogTitle() {
    }

    @Override
    public void goToMainScreen() {
        // The simple class name is used as the back stack entry name. Popping inclusively removes
        // that entry and everything above it, including this dialog.
        String fragmentNameHome = ChooseCompanyView.class.getSimpleName();
        // pop back stack to fragment ChooseCompanyView
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack(fragmentNameHome, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else {
            Timber.e("FragmentManager is null");
        }
    }

    @Override
    public void setGroups(List<Group> groups) {
        // Removes duplicates by equals and keeps the order in which groups first appear. Each
        // contains call scans the list, so the work grows with the square of the number of groups.
        List<Group> items = new ArrayList<>();
        for (Group item : groups) {
            if (!items.contains(item))
                items.add(item);
        }
        groupLists = items;
        groupAdapter.setList(groupLists);

        // Applies any search text typed before the groups arrived, because the filter subscription
        // skips the initial text and reacts only to later changes.
        if (!edtSearch.getText().toString().trim().isEmpty()) {
            filterGroups(edtSearch.getText().toString());
        }
    }

    private void filterGroups(String keyword) {
        // Text typed before setGroups has run is ignored here; setGroups applies it once the
        // groups arrive.
        if (groupLists == null)
            return;
        // Keeps groups whose name contains the keyword, ignoring case. For example, "ab" keeps
        // "Lab Team" and drops "Crew", and an empty keyword keeps every group. No scheduler is
        // set, so onSuccess updates the adapter before this method returns.
        Observable.fromIterable(groupLists)
                .filter(group -> group.getName().toLowerCase().contains(keyword.toLowerCase()))
                .toList()
                .subscribe(new DisposableSingleObserver<List<Group>>() {
                    @Override
                    public void onSuccess(List<Group> filteredGroups) {
                        groupAdapter.setList(filteredGroups);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e(e, "unable to filter groups");
                    }
                });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView.addItemDecoration(AppUtils.getDecorator(getLifecycleActivity()));
        // setupFilter depends on the compositeDisposable that setupView created during
        // onCreateView.
        setupFilter();
        ivAddNew.setVisibility(View.INVISIBLE);
        tvTitle.setText(getString(R.string.select_group));
        // Called last, so the filter subscription and the title are in place before any groups are
        // delivered.
        groupPresenter.getGroupsFromLocal();
    }

    @OnClick({R.id.btn_back, R.id.btn_add})
    public void onViewClicked(View view) {
        closeSoftKeyboard();

        switch (view.getId()) {
            case R.id.btn_back:
                Objects.requireNonNull(getLifecycleActivity()).onBackPressed();
                break;
            case R.id.btn_add:
                btnAddClick();
                break;
            default:
                break;
        }
    }

    private void btnAddClick() {
        // The selection comes from the rows the adapter shows now, so groups hidden by an active
        // search are not included.
        List<Group> selectedGroupList = groupAdapter.getSelectedGroupList();
        if (selectedGroupList != null && selectedGroupList.size() > 0) {
            List<ActivityManpower> activityManpowerListTemp = new ArrayList<>();
            // Counts the new pairs collected in activityManpowerListTemp, so it always equals that
            // list's size.
            int count = 0;

            // Resets the presenter's answer count so this batch starts at zero.
            groupPresenter.createManpowerCountDone = 0;
            // Pairs every company with every selected group. For example, 2 companies and 3 groups
            // give up to 6 new manpowers, minus any pair the activity already has.
            for (Integer companyId : companiesIdList) {
                ActivityManpower activityManpowerTemp;
                for (Group item : selectedGroupList) {

                    //  Add new activity manpower if it is not exist
                    boolean isExist = false;
                    // A pair already exists when one entry on the activity matches both its group
                    // id and its company id.
                    for (ActivityManpower yourManpower : selectedActivity.getManpowers()) {
                        if (yourManpower.getGroupId() == item.getId()
                                && yourManpower.getCompanyId() == companyId) {
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist) {
                        activityManpowerTemp = new ActivityManpower();
                        activityManpowerTemp.setGroupId(item.getId());
                        activityManpowerTemp.setCompanyId(companyId);
                        activityManpowerListTemp.add(activityManpowerTemp);
                        count++;
                    }
                }
            }

            if (count > 0) {
                // The expected count is set before the first request is sent, because every answer
                // is compared against it.
                groupPresenter.createManpowerCountRequire = count;
                for (ActivityManpower manpowerTemp : activityManpowerListTemp) {
                        groupPresenter.createActivityManpower(selectedActivity, manpowerTemp);
                    }
                } else {
                    // Every pair already exists, so nothing is sent and the screen goes back at
                    // once.
                    goToMainScreen();
                }
        } else {
            // No group is selected, so the user stays on this screen and sees an error.
            notifyError(R.string.error_group_is_required);
        }
    }

    private void setupFilter() {
        // The trimmed search text drives filterGroups on the main thread. skipInitialValue
        // prevents a filter run at subscription time, before any groups exist.
        compositeDisposable.add(
                RxTextView.textChanges(edtSearch)
                        .skipInitialValue()
                        .map(CharSequence::toString)
                        .map(String::trim)
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::filterGroups, e -> Timber.e(e, "something went wrong when performing filter"))
        );
    }

    @Override
    public void onDestroyView() {
        // Detaches the presenter, then disposes the search subscription so text changes no longer
        // reach filterGroups after the views are gone.
        groupPresenter.detachView();
        compositeDisposable.dispose();
        super.onDestroyView();
    }
}
