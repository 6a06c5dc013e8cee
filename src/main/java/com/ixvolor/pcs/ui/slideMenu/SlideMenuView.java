/*
 * Shows the side menu that lists paired units and routes its taps to the host MainActivity and to
 * the fragment in R.id.container. onCreateView binds the views, injects and attaches the
 * presenter, and feeds the adapter's item, setting and unpair click streams into one
 * CompositeDisposable. It then asks the presenter for units, and the presenter answers through
 * SlideMenuMvpView callbacks such as addUnits and requestUnitViewForUnPairedUnit. EventBus
 * registration spans onStart to onStop, so pairing and refresh events reach the list only while
 * the fragment is started. onDestroyView releases the bindings, the presenter and the
 * subscriptions.
 */
package com.ixvolor.pcs.ui.slideMenu;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.ixvolor.pcs.R;
import com.ixvolor.pcs.consts.Consts;
import com.ixvolor.pcs.data.event.PairingSuccessEvent;
import com.ixvolor.pcs.data.event.RefreshSlideMenuEvent;
import com.ixvolor.pcs.data.local.RealmHelper;
import com.ixvolor.pcs.data.models.Unit;
import com.ixvolor.pcs.ui.appInfo.AppInfoView;
import com.ixvolor.pcs.ui.base.BaseDialogFragment;
import com.ixvolor.pcs.ui.home.MainActivity;
import com.ixvolor.pcs.ui.pairing.PairingView;
import com.ixvolor.pcs.ui.sync.SyncView;
import com.ixvolor.pcs.ui.unitSetting.UnitSettingView;
import com.ixvolor.pcs.utils.AppUtils;
import com.ixvolor.pcs.utils.DialogUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SlideMenuView extends BaseDialogFragment implements SlideMenuMvpView {
    /*Injection*/
    @Inject
    SlideMenuPresenter presenter;

    /*Views*/
    @BindView(R.id.rv_units)
    RecyclerView rvUnits;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.project_name)
    TextView projectName;
    @BindView(R.id.btn_settings)
    ImageView btnSetting;

    /*Properties*/
    private List<Unit> units = new ArrayList<>();
    /**
     * Built on the first offline unpair attempt and reused for later ones.
     */
    private Dialog failedDialog;

    private Unbinder unbinder;
    private SlideMenuAdapter mAdapter;
    private CompositeDisposable compositeDisposable;


    @Override
    public void onStart() {
        super.onStart();
        // The check stops a repeated onStart from registering twice, which EventBus rejects with
        // an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_slide_menu, container, false);
        // Binding must come first so rvUnits exists for the setup below, and injection must
        // precede attachView because presenter is null until injected.
        unbinder = ButterKnife.bind(this, view);
        getActivityComponent().inject(this);

        presenter.attachView(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getLifecycleActivity());
        rvUnits.setLayoutManager(linearLayoutManager);
        mAdapter = new SlideMenuAdapter(getLifecycleActivity(), units);
        rvUnits.setAdapter(mAdapter);

        compositeDisposable = new CompositeDisposable();
        // Tapping a unit saves it as current; only when the container is not already showing that
        // unit is it highlighted and its summary opened, so tapping the shown unit just closes the
        // menu.
        compositeDisposable.add(mAdapter.getOnClickItem().subscribe(item -> {
            presenter.saveCurrentUnitInfo(item);
            if (!isFragmentForUnit(item)) {
                mAdapter.setCurrentUnit(item);
                presenter.saveCurrentUnitInfo(item);
                if (activity instanceof MainActivity) {
                    ((MainActivity) activity).openSummaryView(item);
                }
            }
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).closeSlideMenu();
            }
        }));

        // Opens the tapped unit's settings in the main container after closing the menu.
        compositeDisposable.add(mAdapter.getOnClickSetting().subscribe(item -> {
            closeSlideMenu();
            replaceFragment(UnitSettingView.newInstance(item), R.id.container);
        }));

        compositeDisposable.add(mAdapter.getOnClickUnpair().subscribe(new Consumer<Unit>() {
            @Override
            public void accept(Unit item) throws Exception {
                if (activity instanceof MainActivity) {
                    // Unpairing needs the network: online, a confirmation dialog guards
                    // presenter.unpairUnit; offline, the failure dialog is shown instead.
                    if (AppUtils.isOnline) {
                        DialogUtils.showAlertDialog(getLifecycleActivity(), true,
                                getString(R.string.dialog_title_alert),
                                getString(R.string.dialog_content_unpair), getString(R.string.ok), getString(R.string.cancel), new DialogUtils.CallbackDialogStyle2() {
                                    @Override
                                    public void onConfirm() {
                                        presenter.unpairUnit(item);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    } else {
                        // The dialog and its OK listener are set up once; later offline taps only
                        // show it again.
                        if (failedDialog == null) {
                            failedDialog = DialogUtils.initDialog(failedDialog, R.layout.dialog_alert, getContext());
                            ((TextView) failedDialog.findViewById(R.id.txt_message)).setText(R.string.un_pair_error_msg);
                            Button btnOk = failedDialog.findViewById(R.id.btn_ok);
                            btnOk.setOnClickListener(v -> {
                                failedDialog.dismiss();
                            });
                        }
                        failedDialog.show();
                    }
                }
            }
        }));

        // Loading starts after the click streams are wired; results arrive through getUnitsSuccess
        // or addUnits.
        presenter.getUnits();
        return view;
    }

    @Override
    public void fetchPairedUnitFailed(String msgError) {
        // A failed fetch of paired units sends the user to the pairing screen.
        notifyError(R.string.fetch_paired_unit_failed, msgError);
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).openPairingView();
        }
    }

    /**
     * Acts only when the container shows the unpaired unit: it switches to the first unit in
     * units, or with none left clears the Realm database and opens pairing. Example: container
     * shows unit B, units holds [A], so A is saved, highlighted and its view requested.
     */
    @Override
    public void requestUnitViewForUnPairedUnit(Unit unpairedUnit) {
        if (isFragmentForUnit(unpairedUnit)) {
            if (!units.isEmpty()) {
                presenter.saveCurrentUnitInfo(units.get(0));
                mAdapter.setCurrentUnit(units.get(0));
                ((MainActivity) activity).requestUnitView(units.get(0));
            } else {
                RealmHelper.clearDB();
                ((MainActivity) activity).openPairingView();
            }
        }
    }

    /**
     * Compares the "unit" Parcelable argument of the fragment in R.id.container with unit using
     * Objects.equals; false when there is no fragment or it has no arguments.
     */
    public boolean isFragmentForUnit(Unit unit) {
        boolean result = false;
        Fragment fragment = getFragmentManager().findFragmentById(R.id.container);
        if (fragment != null && fragment.getArguments() != null) {
            Unit unitFragment = fragment.getArguments().getParcelable("unit");
            if (Objects.equals(unitFragment, unit)) {
                result = true;
            }
        }
        return result;
    }

    void closeSlideMenu() {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).closeSlideMenu();
        }
    }

    @OnClick(R.id.gp_setting)
    void onClickSetting() {
        closeSlideMenu();
        replaceFragment(AppInfoView.newInstance(), R.id.container);
    }

    /**
     * Pairing needs the network, so offline taps only show an error.
     */
    @OnClick(R.id.iv_add_new)
    void addNewUnit() {
        if (AppUtils.isOnline) {
            closeSlideMenu();
            replaceFragment(new PairingView(), R.id.container);
        } else {
            notifyError(R.string.go_online_to_pair);
        }
    }

    /**
     * MAIN delivery runs the handler on the UI thread, where adapter and view updates must happen;
     * the paired unit is added, highlighted and shown in the header.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPairingSuccess(PairingSuccessEvent event) {
        mAdapter.addUnit(event.getUnit());
        mAdapter.setCurrentUnit(event.getUnit());
        setHeader(event.getUnit());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshSlideMenuEvent(RefreshSlideMenuEvent event) {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces both the local list reference and the adapter's contents.
     */
    @Override
    public void getUnitsSuccess(List<Unit> items) {
        units = items;
        mAdapter.setUnits(items);
    }

    @Override
    protected void setupDialogTitle() {

    }

    /**
     * Chooses the current unit: the item whose id matches the stored id, else the first item,
     * which is then saved. Example: stored id 7 and items [3, 7] highlights unit 7 and saves
     * nothing; stored INVALID_UNIT_ID highlights and saves unit 3. A null or empty list changes
     * nothing.
     */
    @Override
    public void addUnits(List<Unit> items) {
        boolean isCurrentUnitExist = false;
        int currentUnitId = presenter.getCurrentUnitId();
        if (items == null || items.isEmpty()) {
            return;
        }
        if (currentUnitId != Consts.INVALID_UNIT_ID) {
            for (Unit unit : items) {
                if (unit.getId() == currentUnitId) {
                    mAdapter.setCurrentUnit(unit);
                    isCurrentUnitExist = true;
                    break;
                }
            }
        }
        if (!isCurrentUnitExist) {
            mAdapter.setCurrentUnit(items.get(0));
            presenter.saveCurrentUnitInfo(items.get(0));
        }
        mAdapter.addUnits(items);
        // The header always shows the first item, even when another unit is current.
        setHeader(items.get(0));
    }

    /**
     * A null unit hides the name and logo; otherwise the name is set and the icon loads through
     * Glide with the default logo as placeholder, or the logo is hidden when there is no icon.
     */
    private void setHeader(Unit unit) {
        if (unit != null) {
            projectName.setText(unit.getProjectName());
            if (unit.getProjectIcon() != null) {
                logo.setVisibility(View.VISIBLE);
                Glide.with(this).load(unit.getProjectIcon()).placeholder(R.drawable.ixvolor_logo).into(logo);
            } else {
                logo.setVisibility(View.GONE);
            }
        } else {
            projectName.setVisibility(View.INVISIBLE);
            logo.setVisibility(View.GONE);
        }
    }

    @Override
    public void notifyGetUnitFailed(String errorMsg) {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).showErrorMessage(errorMsg);
        }
    }

    @Override
    public void removeUnit(Unit unit) {
        mAdapter.removeUnit(unit);
    }

    @Override
    public void requestUnitView(Unit unit) {
        if (isFragmentForUnit(unit)) {
            ((MainActivity) activity).requestUnitView(unit);
        }
    }

    @Override
    public void closeNavigationDrawer() {
        if (activity != null) {
            closeSlideMenu();
        }
    }

    /**
     * Tears down in reverse of onCreateView: view fields are cleared, the presenter stops calling
     * back, and click subscriptions are disposed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        if (presenter != null) {
            presenter.detachView();
        }
        compositeDisposable.clear();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.gp_sync)
    void onClickSync() {
        closeSlideMenu();
        replaceFragment(SyncView.newInstance(), R.id.container);
    }

    /**
     * Redraws every row without reloading data.
     */
    public void adjustBackground() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Repeats the presenter load used in onCreateView.
     */
    public void reloadUnits() {
        presenter.getUnits();
    }
}
