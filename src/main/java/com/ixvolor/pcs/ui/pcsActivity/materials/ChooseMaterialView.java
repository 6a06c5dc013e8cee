/*
 * Dialog for picking materials to attach to an activity for one or more manufacturer companies.
 * onCreate reads the arguments from newInstance and splits the company id string into integers.
 * onCreateView binds the views and attaches the presenter, and onActivityCreated builds the list,
 * wires the search filter and loads local materials. On Add, each selected material is paired with
 * each company, pairs already on the activity are skipped, and the presenter creates the rest
 * before the back stack is popped past the company chooser.
 */
package com.ixvolor.pcs.ui.pcsActivity.materials;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.ixvolor.pcs.data.models.ActivityMaterial;
import com.ixvolor.pcs.data.models.Material;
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

public class ChooseMaterialView extends BaseDialogFragment implements ChooseMaterialMvpView {
    @Inject
    ChooseMaterialPresenter presenter;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_search)
    EditText edtSearch;
    @BindView(R.id.tv_companies_name)
    TextView etCompaniesName;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_add_new)
    ImageView ivAddNew;

    /**
     * Built in setupRecyclerView. The filter and setMaterials both use it, so it must exist before
     * they run.
     */
    ChooseMaterialAdapter mMaterialTemplateAdapter;

    private Activity selectedActivity;
    /**
     * The full, unfiltered list from the last setMaterials call. Filtering always starts from this
     * list, not from the adapter's current rows.
     */
    private List<Material> materialList;
    /**
     * companiesId holds comma-separated ids as passed in, for example "3,7"; companiesName is only
     * displayed.
     */
    private String companiesId, companiesName;
    private CompositeDisposable compositeDisposable;
    /**
     * Integer ids parsed from companiesId in onCreate. Each new material is created once per id.
     */
    private List<Integer> companiesIdList;

    public static ChooseMaterialView newInstance(Activity selectedActivity, String companiesId, String companiesName) {
        Bundle args = new Bundle();
        args.putParcelable("activity", selectedActivity);
        args.putString(Consts.ARG_COMPANIES_ID, companiesId);
        args.putString(Consts.ARG_COMPANIES_NAME, companiesName);
        ChooseMaterialView fragment = new ChooseMaterialView();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These keys must match the ones written in newInstance.
        selectedActivity = getArguments().getParcelable("activity");
        companiesId = getArguments().getString(Consts.ARG_COMPANIES_ID);
        companiesName = getArguments().getString(Consts.ARG_COMPANIES_NAME);
        companiesIdList = new ArrayList<>();
        // Runs after companiesIdList is created, because parsing appends to that list.
        getCompaniesIdList(companiesId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_choose_material, container, false);
        ButterKnife.bind(this, root);
        // The presenter is injected here, so it is null before onCreateView runs.
        getActivityComponent().inject(this);
        presenter.attachView(this);
        // Created before onActivityCreated calls setupFilter, which adds subscriptions to it.
        compositeDisposable = new CompositeDisposable();
        etCompaniesName.setText(companiesName);
        etCompaniesName.setEnabled(false);

        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mRecyclerView.addItemDecoration(AppUtils.getDecorator(getLifecycleActivity()));

        setupRecyclerView();
        setupFilter();
        ivAddNew.setVisibility(View.INVISIBLE);
        tvTitle.setText("Select Material");

        // The presenter returns the list directly. setMaterials also reapplies any search text
        // already typed.
        setMaterials(presenter.getMaterialsLocally());
    }

    @Override
    protected void setupDialogTitle() {

    }

    private void setupRecyclerView() {
        mMaterialTemplateAdapter = new ChooseMaterialAdapter(getLifecycleActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getLifecycleActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mMaterialTemplateAdapter);
    }

    @OnClick({R.id.btn_back, R.id.btn_add})
    public void onViewClicked(View view) {
        closeSoftKeyboard();
        switch (view.getId()) {
            case R.id.btn_back:
                getLifecycleActivity().onBackPressed();
                break;
            case R.id.btn_add:
                btnAddClick();
                break;
        }
    }

    private void btnAddClick() {
        List<Material> selectedMaterialList = mMaterialTemplateAdapter.getSelectedMaterialList();

        // When nothing is selected, an error is shown and nothing is created.
        if (selectedMaterialList != null && selectedMaterialList.size() > 0) {
            List<ActivityMaterial> addMaterialsList = new ArrayList<>();
            // The done counter is reset before counting, so completions from an earlier Add do not
            // carry over.
            presenter.createMaterialCountDone = 0;
            int createMaterialCount = 0;
            // Example: companies 3 and 7 with materials A and B give four pairs. If the activity
            // already has A for company 3, three records are built and createMaterialCountRequire
            // becomes 3.
            for (int companiesId : companiesIdList) {
                for (Material material : selectedMaterialList) {
                    boolean isExist = false;
                    for (ActivityMaterial d : selectedActivity.getMaterials()) {
                        // A pair counts as existing only when both the material id and the
                        // manufacturer company id match.
                        if (d.getMaterialId() == material.getId() && d.getManufacturerCompanyId() == companiesId) {
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist) {
                        ActivityMaterial newMaterial = new ActivityMaterial();
                        newMaterial.setMaterialId(material.getId());
                        newMaterial.setManufacturerCompanyId(companiesId);
                        addMaterialsList.add(newMaterial);
                        createMaterialCount += 1;
                    }
                }
            }
            if (createMaterialCount > 0) {
                presenter.createMaterialCountRequire = createMaterialCount;
                for (ActivityMaterial material : addMaterialsList)
                    presenter.createUpdateActivityMaterial(selectedActivity, material);
            } else {
                // Every pair already existed, so no request is sent and the screen closes at once.
                goToMainScreen();
            }
        } else {
            notifyError(R.string.error_material_is_required);
        }
    }

    private void setupFilter() {
        // skipInitialValue ignores the text present at subscription, so the list is not reset
        // before materials load. Later empty text restores the full list, and any other text
        // filters it.
        compositeDisposable.add(RxTextView.textChanges(edtSearch)
                .skipInitialValue()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(CharSequence::toString)
                .subscribe(str -> {
                    if (TextUtils.isEmpty(str))
                        mMaterialTemplateAdapter.setList(materialList);
                    else
                        filterMaterial(str.toString());
                }, throwable -> {
                    Timber.e(throwable, "something went wrong when performing filter");
                }));
    }

    /**
     * Case-insensitive substring match on the material name: "cem" keeps "Cement". The result,
     * which may be empty, replaces the adapter rows, and selection flags carry over with the same
     * Material objects.
     */
    private void filterMaterial(String str) {
        compositeDisposable.add(Observable.fromIterable(materialList)
                .filter(d -> d.getName().toLowerCase().contains(str.toLowerCase()))
                .toList()
                .subscribeWith(new DisposableSingleObserver<List<Material>>() {
                    @Override
                    public void onSuccess(List<Material> materials) {
                        mMaterialTemplateAdapter.setList(materials);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

    private void getCompaniesIdList(String ids) {
        // Clearing first keeps a repeated call from adding the ids twice.
        if (companiesIdList.size() != 0) companiesIdList.clear();
        // Example: "3,7" gives [3, 7] and "5" gives [5]. Any part that is not a plain integer
        // makes Integer.parseInt throw NumberFormatException.
        if (ids.contains(",")) {
            for (String id : ids.split(",")) {
                companiesIdList.add(Integer.parseInt(id));
            }
        } else {
            companiesIdList.add(Integer.parseInt(ids));
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached first, then the composite disposal ends the search
        // subscriptions.
        presenter.detachView();

        if (compositeDisposable != null)
            compositeDisposable.dispose();

        super.onDestroyView();
    }

    @Override
    public void setMaterials(List<Material> materialList) {
        this.materialList = materialList;

        // The full list is shown first and then filtered if the search box has text, so the rows
        // match what the user has typed.
        mMaterialTemplateAdapter.setList(materialList);
        if (!TextUtils.isEmpty(edtSearch.getText().toString().trim()))
            filterMaterial(edtSearch.getText().toString().trim());
    }

    @Override
    public void goToMainScreen() {
        // Pops the back stack up to and including the entry tagged with ChooseCompanyView's simple
        // class name, removing that entry and every entry added after it.
        String tag = ChooseCompanyView.class.getSimpleName();
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else
            Timber.e("FragmentManager is null");
    }

}
