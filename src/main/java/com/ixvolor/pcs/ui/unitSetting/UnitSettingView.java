/*
 * Dialog fragment that shows a unit's name, pairing code, project, site and type. Five switches
 * choose which tabs are displayed and whether activity input is layered. The unit travels in the
 * fragment arguments. Switch states load from the presenter's DataManager before change listeners
 * are attached, and any change writes all five states back. onDestroyView detaches the presenter
 * and asks MainActivity to show its reload icon.
 */
package com.ixvolor.pcs.ui.unitSetting;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvolor.pcs.R;
import com.ixvolor.pcs.data.models.Unit;
import com.ixvolor.pcs.ui.base.BaseDialogFragment;
import com.ixvolor.pcs.ui.home.MainActivity;
import com.ixvolor.pcs.utils.AppUtils;

import javax.inject.Inject;

/**
 * Screen to show the unit information and settings
 */
public class UnitSettingView extends BaseDialogFragment implements UnitSettingMvpView,
        CompoundButton.OnCheckedChangeListener {
    /**
     * Bundle key shared by newInstance and onCreate for the unit.
     */
    private static final String ARG_UNIT = "unit";
    @Inject
    UnitSettingPresenter presenter;
    @BindView(R.id.tv_title)
    TextView tvUnitName;
    @BindView(R.id.tv_pairing_code)
    TextView tvPairingCode;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_site_name)
    TextView tvSiteName;
    @BindView(R.id.tv_location_name)
    TextView tvLocationName;
    @BindView(R.id.iv_add_new)
    ImageView ivAddNew;
    @BindView(R.id.sw_plans)
    Switch swPlans;
    @BindView(R.id.sw_issues)
    Switch swIssues;
    @BindView(R.id.sw_resources)
    Switch swResources;
    @BindView(R.id.sw_photos)
    Switch swPhotos;
    @BindView(R.id.sw_activity_input_layered)
    Switch swActivityInputLayered;
    private Unit unit;

    /**
     * Create the unit of setting fragment.
     *
     * @return UnitSettingView
     */
    public static UnitSettingView newInstance(Unit unit) {
        // Passing the unit through arguments lets the fragment framework restore it when the
        // fragment is recreated.
        Bundle args = new Bundle();
        args.putParcelable(ARG_UNIT, unit);
        UnitSettingView fragment = new UnitSettingView();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setupDialogTitle() {
        // None set dialog title
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is non-null for instances built by newInstance, but unit itself is null
        // if null was passed.
        unit = getArguments().getParcelable(ARG_UNIT);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_unit_info, container, false);
        ButterKnife.bind(this, view);
        getActivityComponent().inject(this);
        presenter.attachView(this);
        // The title is left unchanged when there is no unit or its name fails
        // AppUtils.validateString.
        if (unit != null && AppUtils.validateString(unit.getName())) {
            tvUnitName.setText(unit.getName());
        }
        // Initial the value
        swIssues.setChecked(presenter.getDataManager().getDisplayIssue());
        // All states are set before any listener is attached, so these initial setChecked calls do
        // not write anything back through the presenter.
        swResources.setChecked(presenter.getDataManager().getDisplayResource());
        swPlans.setChecked(presenter.getDataManager().getDisplayPlan());
        swPhotos.setChecked(presenter.getDataManager().getDisplayPhoto());
        swActivityInputLayered.setChecked(presenter.getDataManager().getActivityLayered());

        // listener switch
        swIssues.setOnCheckedChangeListener(this);
        swResources.setOnCheckedChangeListener(this);
        swPlans.setOnCheckedChangeListener(this);
        swPhotos.setOnCheckedChangeListener(this);
        swActivityInputLayered.setOnCheckedChangeListener(this);
        return view;
    }

    /**
     * Display the general information of current unit
     *
     * @param unit:
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showUnitCurrent(Unit unit) {
        // Maps unit fields onto the labels. The location label shows getType().
        tvPairingCode.setText(unit.getPairingCode());
        tvProjectName.setText(unit.getProjectName());
        tvSiteName.setText(unit.getSiteName());
        tvLocationName.setText(unit.getType());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Hide the footer menu
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).setFooterVisibility(false);
        }
        // INVISIBLE hides the add icon but keeps its space in the layout.
        ivAddNew.setVisibility(View.INVISIBLE);
        // Display unit information
        showUnitCurrent(unit);
    }

    /**
     * Whichever switch fired, all five current states are saved together in updateUnitSetting's
     * parameter order: plans, issues, resources, photos, layered. This differs from the order in
     * which the switches are initialized. For example, turning photos off saves photos as false
     * and the other four unchanged.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Update the settings
        presenter.updateUnitSetting(swPlans.isChecked(), swIssues.isChecked(), swResources.isChecked(),
                swPhotos.isChecked(), swActivityInputLayered.isChecked());
    }

    @OnClick(R.id.btn_back)
    public void onBackClick(View v) {
        getLifecycleActivity().onBackPressed();
    }

    @Override
    public void onDestroyView() {
        // presenter is null only if injection never ran. Its detachView just defers to the base
        // class, and MainActivity's reload icon is restored before the base teardown.
        if (presenter != null) {
            presenter.detachView();
        }
        // Show the reload icon again
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).showReloadIcon();
        }
        super.onDestroyView();
    }
}
