/*
 * Dialog screen where the user picks equipment to attach to an Activity for one or more companies.
 * The arguments carry the Activity and a comma-separated string of company ids, which onCreate
 * parses into integers. onCreateView binds the views and attaches the presenter, and
 * onActivityCreated sets up the list, the search filter and the locally loaded equipment. The add
 * button builds one ActivityEquipment for each selected equipment and company that the Activity
 * doesn't already have, passes the count and each pair to the presenter, and pops back past the
 * company chooser once all results are in.
 */
package com.ixvolor.pcs.ui.pcsActivity.equipments;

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
import com.ixvolor.pcs.data.models.ActivityEquipment;
import com.ixvolor.pcs.data.models.Equipment;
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

import javax.inject.Inject;

import timber.log.Timber;

public class ChooseEquipmentView extends BaseDialogFragment implements ChooseEquipmentMvpView {

    @BindView(R.id.recyclerview) RecyclerView mRecyclerView;
    @BindView(R.id.et_search) EditText edtSearch;
    @BindView(R.id.tv_companies_name) TextView etCompaniesName;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.iv_add_new) ImageView ivAddNew;

    @Inject ChooseEquipmentPresenter presenter;
    private CompositeDisposable compositeDisposable;
    private List<Integer> companiesIdList;
    private String companiesId;
    private String companiesName;
    ChooseEquipmentAdapter mEquipmentTemplateAdapter;
    private Activity selectedActivity;
    private List<Equipment> equipmentList;

    /**
     * Puts the inputs into the fragment's arguments Bundle, so they survive the system recreating
     * the fragment. onCreate reads them back under the same keys.
     */
    public static ChooseEquipmentView newInstance(Activity activity, String companiesId, String companiesName) {

        Bundle args = new Bundle();
        args.putParcelable("activity", activity);
        args.putString(Consts.ARG_COMPANIES_ID, companiesId);
        args.putString(Consts.ARG_COMPANIES_NAME, companiesName);
        ChooseEquipmentView fragment = new ChooseEquipmentView();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments is dereferenced directly, so the fragment has to be created through
        // newInstance.
        selectedActivity = getArguments().getParcelable("activity");
        companiesId = getArguments().getString(Consts.ARG_COMPANIES_ID);
        companiesName = getArguments().getString(Consts.ARG_COMPANIES_NAME);

        companiesIdList = new ArrayList<>();
        getCompaniesIdList(companiesId);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_choose_equipment, container, false);
        ButterKnife.bind(this, view);
        // Injection has to come before attachView, because presenter is null until the injector
        // sets it.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        compositeDisposable = new CompositeDisposable();

        etCompaniesName.setText(companiesName);
        etCompaniesName.setEnabled(false);

        return view;
    }

    @Override
    protected void setupDialogTitle() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mRecyclerView.addItemDecoration(AppUtils.getDecorator(getLifecycleActivity()));
        setupRecyclerView();
        setupFilter();

        ivAddNew.setVisibility(View.INVISIBLE);
        tvTitle.setText(getString(R.string.select_equipment));

        // Must run after setupRecyclerView, because setEquipments hands the list straight to the
        // adapter created there. The list is returned synchronously on this thread.
        setEquipments(presenter.getEquipmentsLocally());
    }

    private void setupRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getLifecycleActivity());
        mEquipmentTemplateAdapter = new ChooseEquipmentAdapter(getLifecycleActivity());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mEquipmentTemplateAdapter);
    }

    @OnClick({R.id.btn_back, R.id.btn_add})
    public void onViewClicked(View view) {
        closeSoftKeyboard();
        switch (view.getId()) {
            case R.id.btn_add:
                btnAddClick();
                break;
            case R.id.btn_back:
                getLifecycleActivity().onBackPressed();
                break;
        }
    }

    /**
     * Each combination of company id and selected equipment is queued unless the Activity already
     * has it. For example, two companies and three selected items, with one pair already present,
     * give 2 × 3 − 1 = 5 requests. If every pair already exists, nothing is sent and the screen
     * leaves at once. With nothing selected, an error message is shown instead.
     */
    private void btnAddClick() {
        List<Equipment> selectedEquipmentList = mEquipmentTemplateAdapter.getSelectedList();
        if (selectedEquipmentList != null && selectedEquipmentList.size() > 0) {

            List<ActivityEquipment> activityEquipmentList = new ArrayList<>();
            // done is reset before any request so this batch counts from zero, and require is
            // stored only after the loop, when the full total is known.
            presenter.createEquipmentCountDone = 0;
            int createEquipmentCountRequire = 0;

            for (int companyId: companiesIdList){
                for (Equipment equipment : selectedEquipmentList) {

                    // Skip pairs of equipment and company that the activity already has
                    boolean exists = false;
                    for (ActivityEquipment ae : selectedActivity.getEquipments()) {
                        if (ae.getEquipmentId() == equipment.getId() && ae.getCompanyId() == companyId) {
                            exists = true;
                            break;
                        }
                    }

                    if (!exists) {

                        ActivityEquipment activityEquipment = new ActivityEquipment();
                        activityEquipment.setEquipmentId(equipment.getId());
                        activityEquipment.setCompanyId(companyId);
                        activityEquipmentList.add(activityEquipment);
                        createEquipmentCountRequire++;
                    }
                }
            }

            // Requests start only after the presenter holds the total, because each result
            // compares done against require.
            if (createEquipmentCountRequire > 0) {
                presenter.createEquipmentCountRequire = createEquipmentCountRequire;
                for (ActivityEquipment activityEquipment : activityEquipmentList) {
                    presenter.createUpdateActivityEquipment(selectedActivity, activityEquipment);
                }
            } else {
                goToMainScreen();
            }
        } else {
            notifyError(R.string.message_equipment_is_repuired);
        }

    }

    /**
     * Listens to the search text on the main thread. skipInitialValue prevents filtering at
     * subscription time, which runs before setEquipments has loaded the list. An error is logged
     * and ends the subscription.
     */
    private void setupFilter() {
        compositeDisposable.add(RxTextView.textChanges(edtSearch)
                .skipInitialValue()
                .map(CharSequence::toString)
                .map(String::trim)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::filterEquipments, e -> Timber.e(e, "something went wrong when performing filter")));
    }


    /**
     * Filters the full loaded list, not the adapter's current rows, by a case-insensitive
     * substring match on the name. An empty filter matches every item; for example, "dr" keeps
     * "Drill" and "Hydrant". No scheduler is used, so the adapter is updated before this method
     * returns.
     */
    private void filterEquipments(String filter) {
        Observable.fromIterable(equipmentList)
                .filter(e -> e.getName().toLowerCase().contains(filter.toLowerCase()))
                .toList()
                .subscribe(new DisposableSingleObserver<List<Equipment>>() {
                    @Override public void onSuccess(List<Equipment> equipments) {
                        mEquipmentTemplateAdapter.setEquipments(equipments);
                    }

                    @Override public void onError(Throwable e) {
                        Timber.e(e, "unable to filter groups");
                    }
                });
    }

    /**
     * Parses the comma-separated ids, so "3,7" gives [3, 7] and "5" gives [5]. Entries are not
     * trimmed: "3, 7" or an empty string throws NumberFormatException, and a null string throws
     * NullPointerException.
     */
    private void getCompaniesIdList(String companiesId){
        // Clearing first makes repeated calls replace the ids instead of appending to them.
        if (companiesIdList.size() != 0)
            companiesIdList.clear();

        if (companiesId.contains(",")){
            String companiesIdArray [] = companiesId.split(",");
            for (String id: companiesIdArray)
                companiesIdList.add(Integer.parseInt(id));
        }
        else{
            companiesIdList.add(Integer.parseInt(companiesId));
        }
    }

    @Override
    public void onDestroyView() {
        // Detaching disposes the presenter's running use cases before the view goes away; the
        // search subscription is disposed after that.
        presenter.detachView();
        if (compositeDisposable != null) compositeDisposable.dispose();
        super.onDestroyView();
    }

    /**
     * Keeps the full list as the source for later filtering, while the adapter receives its own
     * copy of the rows.
     */
    public void setEquipments(List<Equipment> equipmentList) {
        this.equipmentList = equipmentList;
        mEquipmentTemplateAdapter.setEquipments(this.equipmentList);
        // reapply the current search text to the new list
        if (!edtSearch.getText().toString().trim().isEmpty()) {
            filterEquipments(edtSearch.getText().toString());
        }
    }


    /**
     * Pops the back stack up to and including the entry named after ChooseCompanyView, removing
     * both this screen and the company chooser. If no entry has that name, nothing is popped. A
     * null FragmentManager is only logged.
     */
    @Override
    public void goToMainScreen() {
        String backStateName = ChooseCompanyView.class.getSimpleName();
        if (getFragmentManager() != null)
            getFragmentManager().popBackStack(backStateName, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        else {
            Timber.e("FragmentManager is null");
        }
    }
}
