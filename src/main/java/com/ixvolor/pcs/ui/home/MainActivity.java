package com.ixvolor.pcs.ui.home;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixvolor.pcs.IxvolorApplication;
import com.ixvolor.pcs.R;
import com.ixvolor.pcs.consts.Consts;
import com.ixvolor.pcs.data.event.SyncEvent;
import com.ixvolor.pcs.data.event.UnAuthorizedEvent;
import com.ixvolor.pcs.data.models.Sequence;
import com.ixvolor.pcs.data.models.Unit;
import com.ixvolor.pcs.injection.component.ActivityComponent;
import com.ixvolor.pcs.injection.component.DaggerActivityComponent;
import com.ixvolor.pcs.injection.module.ActivityModule;
import com.ixvolor.pcs.ui.base.BaseDialogFragment;
import com.ixvolor.pcs.ui.pairing.PairingView;
import com.ixvolor.pcs.ui.pcsActivity.ActivityDetailView;
import com.ixvolor.pcs.ui.pcsActivity.post.PostView;
import com.ixvolor.pcs.ui.pcsIssues.IssueDetailView;
import com.ixvolor.pcs.ui.pcsMain.MainView;
import com.ixvolor.pcs.ui.pcsReport.ReportPdfView;
import com.ixvolor.pcs.ui.pcsReport.ReportPreviewView;
import com.ixvolor.pcs.ui.pcsSequences.SequencesView;
import com.ixvolor.pcs.ui.pcsWeathers.PickWeatherDialogView;
import com.ixvolor.pcs.ui.pcsWeathers.WeathersView;
import com.ixvolor.pcs.ui.slideMenu.SlideMenuView;
import com.ixvolor.pcs.ui.summary.SummaryView;
import com.ixvolor.pcs.utils.AppUtils;
import com.ixvolor.pcs.utils.DialogUtils;
import com.blankj.utilcode.util.DeviceUtils;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The launcher. It hosts the screens in R.id.container, the slide menu in a drawer and a footer
 * with reload and refresh buttons. On start it applies the chosen language, keeps
 * AppUtils.isOnline current, stores the device id and then opens the paired unit's summary or the
 * pairing screen.
 */
public class MainActivity extends AppCompatActivity implements MainMvpView {

    /**
     * Date ("yyyy-MM-dd") and shift index last chosen on MainView, shared with other screens.
     */
    public static String selectedDate;
    public static int selectedShift;

    /**
     * A sequence handed from SequenceDetailView to SequencesView; the reader clears it.
     */
    public Sequence tempSequence;

    @Inject
    MainPresenter presenter;

    private ActivityComponent activityComponent;
    private DrawerLayout drawerLayout;
    private View footer;
    private TextView tvFooterUnit;
    private View btnReload;
    private View btnRefresh;
    private View pbSync;
    private MaterialDialog progressDialog;

    /**
     * The unit on screen, set when its summary opens or the footer shows it.
     */
    private Unit unit;
    private FragmentRefreshListener fragmentRefreshListener;

    /**
     * A root screen asked for while the state was saved; shown when the fragments resume.
     */
    private Fragment pendingRootFragment;

    /**
     * Keeps AppUtils.isOnline in step with the connection; onCreate sets the state at start.
     */
    private final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AppUtils.isOnline = AppUtils.isConnectivityAvailable(context);
        }
    };

    /**
     * Told when the data of the screen should be read again, e.g. after a sync was saved.
     */
    public interface FragmentRefreshListener {
        void onRefresh();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(applyLanguage(base));
    }

    /**
     * The "language" preference (file and key "language"): 0 follows the system, 1 English,
     * 2 Chinese, 3 Japanese.
     */
    private static Context applyLanguage(Context base) {
        int language = base.getSharedPreferences("language", Context.MODE_PRIVATE).getInt("language", 0);
        Locale locale;
        switch (language) {
            case Consts.ENGLISH:
                locale = Locale.ENGLISH;
                break;
            case Consts.CHINESE:
                locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case Consts.JAPANESE:
                locale = Locale.JAPANESE;
                break;
            default:
                return base;
        }
        Locale.setDefault(locale);
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(locale);
        return base.createConfigurationContext(config);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        drawerLayout = findViewById(R.id.drawer_layout);
        footer = findViewById(R.id.footer);
        tvFooterUnit = findViewById(R.id.tv_footer_unit);
        btnReload = findViewById(R.id.btn_reload);
        btnRefresh = findViewById(R.id.btn_refresh);
        pbSync = findViewById(R.id.pb_sync);
        btnReload.setOnClickListener(v -> reloadCurrentView());
        btnRefresh.setOnClickListener(v -> refreshCurrentView());

        // The summary unlocks the menu while it is shown.
        lockSlideMenu(true);

        AppUtils.isOnline = AppUtils.isConnectivityAvailable(this);
        registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        progressDialog = AppUtils.createProgress(this, getString(R.string.app_name));

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.slide_menu_container, new SlideMenuView())
                    .commitNow();
        }

        getActivityComponent().inject(this);
        // Starts the device-id step; onAdvertisingIdSuccess goes on with the paired units.
        presenter.attachView(this);
    }

    public ActivityComponent getActivityComponent() {
        if (activityComponent == null) {
            activityComponent = DaggerActivityComponent.builder()
                    .applicationComponent(IxvolorApplication.get(this).getComponent())
                    .activityModule(new ActivityModule(this))
                    .build();
        }
        return activityComponent;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        if (pendingRootFragment != null) {
            Fragment frag = pendingRootFragment;
            pendingRootFragment = null;
            showRootFragment(frag);
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(connectivityReceiver);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            closeSlideMenu();
            return;
        }
        super.onBackPressed();
    }

    /**
     * Background sync of offline data (the worker) runs with the bar shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSyncEvent(SyncEvent event) {
        pbSync.setVisibility(event.isShowProgress() ? View.VISIBLE : View.GONE);
        // The sync has ended: the screen shown loads what it uploaded and fetched.
        if (!event.isShowProgress()) {
            reloadCurrentView();
        }
    }

    /**
     * The server no longer accepts this device, so it has to be paired again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnAuthorizedEvent(UnAuthorizedEvent event) {
        presenter.getDataManager().savePairedStatus(false);
        showErrorMessage(getString(R.string.unauthorized_device));
        openPairingView();
    }

    /* MainMvpView */

    @Override
    public void showProgressDialog(boolean show) {
        if (show) {
            if (!progressDialog.isShowing() && !isFinishing()) {
                progressDialog.show();
            }
        } else if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onAdvertisingIdSuccess() {
        presenter.fetchPairedUnits();
    }

    /**
     * Without an advertising id the Android ID identifies the device.
     */
    @Override
    public void onAdvertisingIdNotAvailable() {
        presenter.getDataManager().setAdvertisingId(DeviceUtils.getAndroidID());
        presenter.fetchPairedUnits();
    }

    /**
     * Shows pairing as the only screen; the menu stays locked until a unit is open.
     */
    @Override
    public void openPairingView() {
        unit = null;
        closeSlideMenu();
        lockSlideMenu(true);
        setFooterVisibility(false);
        showRootFragment(new PairingView());
    }

    /**
     * Makes the unit current and shows its summary as the only screen.
     */
    @Override
    public void openSummaryView(Unit unit) {
        this.unit = unit;
        showRootFragment(SummaryView.newInstance(unit));
        Fragment slideMenu = getSupportFragmentManager().findFragmentById(R.id.slide_menu_container);
        if (slideMenu instanceof SlideMenuView && slideMenu.getView() != null) {
            ((SlideMenuView) slideMenu).adjustBackground();
        }
    }

    /**
     * The paired units are now in the local store; the menu reads them again.
     */
    @Override
    public void fetchPairedUnitSuccess(List<Unit> units) {
        Fragment slideMenu = getSupportFragmentManager().findFragmentById(R.id.slide_menu_container);
        if (slideMenu instanceof SlideMenuView && slideMenu.getView() != null) {
            ((SlideMenuView) slideMenu).reloadUnits();
        }
    }

    @Override
    public void fetchPairedUnitFailed(String error) {
        showErrorMessage(error);
        openPairingView();
    }

    @Override
    public void notifyError(String message) {
        showErrorMessage(message);
    }

    @Override
    public void saveLastFetchTimeSuccess() {
        if (fragmentRefreshListener != null) {
            fragmentRefreshListener.onRefresh();
        }
    }

    /* Host duties for the screens */

    public void replaceFragment(Fragment frag, int id) {
        if (frag == null) {
            return;
        }
        AppUtils.hideKeyboard(this);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_from_left,//fragment enter
                R.anim.slide_out_to_left, // fragment exit
                R.anim.slide_in_from_right, //fragment pop enter
                R.anim.slide_out_to_right); //fragment pop exit
        fragmentTransaction.replace(id, frag, frag.getClass().getSimpleName());
        fragmentTransaction.addToBackStack(frag.getClass().getSimpleName()).commitAllowingStateLoss();
    }

    /**
     * Clears the back stack and puts the fragment in the container without a back entry.
     */
    private void showRootFragment(Fragment frag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.isStateSaved()) {
            pendingRootFragment = frag;
            return;
        }
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fragmentManager.beginTransaction()
                .replace(R.id.container, frag, frag.getClass().getSimpleName())
                .commitAllowingStateLoss();
    }

    public Unit getUnit() {
        return unit;
    }

    /**
     * Shows the unit's summary again, e.g. when the unit on screen was unpaired.
     */
    public void requestUnitView(Unit unit) {
        closeSlideMenu();
        openSummaryView(unit);
    }

    public void openSlideMenu() {
        drawerLayout.openDrawer(GravityCompat.START);
    }

    public void closeSlideMenu() {
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    public void lockSlideMenu(boolean lock) {
        drawerLayout.setDrawerLockMode(lock ? DrawerLayout.LOCK_MODE_LOCKED_CLOSED
                : DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    public void setFooterVisibility(boolean visible) {
        footer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows the unit's name in the footer.
     */
    public void updateFooter(Unit unit) {
        this.unit = unit;
        tvFooterUnit.setText(unit != null ? unit.getName() : null);
    }

    public void showRefreshButton(boolean show) {
        btnRefresh.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showReloadButton(boolean show) {
        btnReload.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showReloadIcon() {
        showReloadButton(true);
    }

    public void setFragmentRefreshListener(FragmentRefreshListener fragmentRefreshListener) {
        this.fragmentRefreshListener = fragmentRefreshListener;
    }

    /**
     * Companies, issue categories and statuses, equipment, groups, materials, WBS items, weathers
     * and default assignees.
     */
    public void syncGeneralSettings() {
        presenter.fetchAllCompany();
        presenter.fetchIssueCategory();
        presenter.fetchIssueStatus();
        presenter.fetchEquipments();
        presenter.fetchGroups();
        presenter.fetchMaterials();
        presenter.fetchWbsItems();
        presenter.fetchWeathers();
        presenter.fetchAllDefaultAssignee();
    }

    public void syncStaffs() {
        presenter.fetchStaffs();
    }

    /**
     * Rings changed since the last ring sync, and the sequences of the unit's TBM.
     */
    public void syncRingSequences() {
        presenter.fetchRings();
        if (unit != null && unit.getTbmUnitId() > 0) {
            presenter.fetchSequences(unit.getTbmUnitId());
        }
    }

    public boolean isOfflineEnabled() {
        return presenter.isOfflineEnabled();
    }

    public void setOfflineEnabled(boolean enable) {
        presenter.setOfflineEnabled(enable);
    }

    public void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
        AppUtils.showToast(context, getString(R.string.copied_to_clipboard));
    }

    public void showErrorMessage(String message) {
        AppUtils.showSnackBar(this, message);
    }

    public void showErrorMessageDialog(String message) {
        DialogUtils.showAlertDialogOKOnly(this, true, getString(R.string.dialog_title_alert), message,
                getString(R.string.ok), null);
    }

    /**
     * Footer reload: the screen in the container loads its data again.
     */
    private void reloadCurrentView() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof SummaryView) {
            ((SummaryView) fragment).reload();
        } else if (fragment instanceof MainView) {
            ((MainView) fragment).reload();
        } else if (fragment instanceof ActivityDetailView) {
            ((ActivityDetailView) fragment).reload();
        } else if (fragment instanceof WeathersView) {
            ((WeathersView) fragment).reload();
        } else if (fragment instanceof PickWeatherDialogView) {
            ((PickWeatherDialogView) fragment).reload();
        } else if (fragment instanceof BaseDialogFragment) {
            ((BaseDialogFragment) fragment).onReload();
        }
    }

    /**
     * Footer refresh: the screen in the container asks the server again; screens without a
     * refresh of their own reload.
     */
    private void refreshCurrentView() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof PostView) {
            ((PostView) fragment).refresh();
        } else if (fragment instanceof SequencesView) {
            ((SequencesView) fragment).refresh();
        } else if (fragment instanceof ReportPdfView) {
            ((ReportPdfView) fragment).refresh();
        } else if (fragment instanceof ReportPreviewView) {
            ((ReportPreviewView) fragment).refresh();
        } else if (fragment instanceof IssueDetailView) {
            ((IssueDetailView) fragment).refresh();
        } else {
            reloadCurrentView();
        }
    }
}
