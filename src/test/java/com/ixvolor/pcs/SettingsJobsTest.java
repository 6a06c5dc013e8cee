/*
 * Tests screens reached from the home slide menu, run against paired units. One test syncs general
 * data, flips two unit settings and then finds three tabs on the shift screen and the flat WBS
 * chooser when adding an activity. Another turns on offline mode and switches the language in app
 * info, rebuilds the activity from the restart intent and finds both settings kept. The sync tests
 * download each card into the local store and check the stored counts and the time text, and show
 * that the STN-B-2002 unit has no rings card.
 */
package com.ixvolor.pcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.ixvolor.pcs.data.models.Company;
import com.ixvolor.pcs.data.models.Ring;
import com.ixvolor.pcs.data.models.Staff;
import com.ixvolor.pcs.ui.appInfo.AppInfoView;
import com.ixvolor.pcs.ui.home.MainActivity;
import com.ixvolor.pcs.ui.pcsActivity.ChooseWbsItemView;
import com.ixvolor.pcs.ui.pcsMain.MainView;
import com.ixvolor.pcs.ui.summary.SummaryView;
import com.ixvolor.pcs.ui.unitSetting.UnitSettingView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Unit settings, app info and sync, each opened from the slide menu. */
public class SettingsJobsTest extends HomeTestBase {

    @Test
    public void unitSettingsShowTheUnitAndItsSwitchesShapeTheShiftScreen() {
        startPaired("STN-B-2002");
        // The companies the add-activity flow offers come with the general settings.
        View sync = openSync();
        syncCard(sync, R.id.cv_general, R.id.sync_general_time);
        sync.findViewById(R.id.btn_back).performClick();
        waitFor("summary", () -> current() instanceof SummaryView);
        row(menu().findViewById(R.id.rv_units), 0).findViewById(R.id.btn_settings).performClick();
        waitFor("unit settings", () -> current() instanceof UnitSettingView);
        View settings = current().getView();
        assertEquals("STN-B-2002", text(settings, R.id.tv_pairing_code));
        assertEquals("Harbour Line Tunnel", text(settings, R.id.tv_project_name));
        assertEquals("Central Station", text(settings, R.id.tv_site_name));
        assertEquals("station", text(settings, R.id.tv_location_name));
        // Each performClick toggles its switch; the tab and chooser checks below rest on these two
        // changes.
        settings.findViewById(R.id.sw_issues).performClick();
        settings.findViewById(R.id.sw_activity_input_layered).performClick();
        settings.findViewById(R.id.btn_back).performClick();
        waitFor("summary", () -> current() instanceof SummaryView);

        RecyclerView rows = current().getView().findViewById(R.id.rv_summary);
        waitFor("summary rows", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0);
        row(rows, 0).findViewById(R.id.rl_item).performClick();
        waitFor("shift screen", () -> current() instanceof MainView);
        AHBottomNavigation tabs = current().getView().findViewById(R.id.bottom_navigation);
        List<String> titles = new ArrayList<>();
        // Titles are collected in tab order, so the list comparison also checks the order.
        for (int i = 0; i < tabs.getItemsCount(); i++) {
            titles.add(tabs.getItem(i).getTitle(context()));
        }
        assertEquals(Arrays.asList(context().getString(R.string.action_title_activities),
                context().getString(R.string.action_title_resources),
                context().getString(R.string.action_title_photos)), titles);
        // The pager holds one page per tab, three in all.
        assertEquals(3, ((ViewPager) current().getView().findViewById(R.id.pager)).getAdapter().getCount());

        // Layered choice off: adding an activity picks WBS items from the flat list.
        openWbsChooser();
        assertTrue(current() instanceof ChooseWbsItemView);
    }

    @Test
    public void appInfoShowsTheDeviceAndStoresLanguageAndOfflineMode() {
        startPaired("TBM-A-1001");
        View info = openAppInfo();
        assertEquals("ver. 1.0", text(info, R.id.tv_setting_version));
        assertEquals(Build.VERSION.RELEASE, text(info, R.id.tv_os_version));
        assertEquals("Auto", text(info, R.id.tv_language_selected));

        CompoundButton offline = info.findViewById(R.id.tg_offline_enabled);
        assertFalse(offline.isChecked());
        // Toggled before the language change, so the restart must keep the offline setting too.
        offline.performClick();
        info.findViewById(R.id.tv_language_selected).performClick();
        AlertDialog languages = ShadowAlertDialog.getLatestAlertDialog();
        // The third language entry; after the restart the locale reads zh and the label 中文.
        shadowOf(languages).clickOnItem(2);
        // Picking a language starts MainActivity again; that intent is reused below to rebuild the
        // activity.
        Intent restart = shadowOf((Application) context()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());

        // The default locale is saved and restored in finally, so the language change cannot leak
        // into later tests, even when an assertion fails.
        Locale before = Locale.getDefault();
        try {
            // The old activity is taken down before a new one is built from the restart intent, as
            // a relaunch would do.
            controller.pause().stop().destroy();
            controller = Robolectric.buildActivity(MainActivity.class, restart).setup();
            waitFor("summary", () -> current() instanceof SummaryView);
            assertEquals("zh", controller.get().getResources().getConfiguration().getLocales().get(0).getLanguage());
            info = openAppInfo();
            assertEquals("中文", text(info, R.id.tv_language_selected));
            assertTrue(((CompoundButton) info.findViewById(R.id.tg_offline_enabled)).isChecked());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void syncCardsDownloadIntoTheStoreAndShowTheirTime() {
        startPaired("TBM-A-1001");
        View sync = openSync();
        assertEquals(View.VISIBLE, sync.findViewById(R.id.cv_ring).getVisibility());
        syncCard(sync, R.id.cv_general, R.id.sync_general_time);
        // After each card's sync, the local store holds the expected number of records of that
        // model.
        assertEquals(5, stored(Company.class));
        syncCard(sync, R.id.cv_staff, R.id.sync_staff_time);
        assertEquals(7, stored(Staff.class));
        syncCard(sync, R.id.cv_ring, R.id.sync_ring_time);
        assertEquals(6, stored(Ring.class));
        // Unit 1's date format, with the time of day.
        assertTrue(text(sync, R.id.sync_ring_time).matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void syncHasNoRingsCardForAUnitWithoutTbm() {
        startPaired("STN-B-2002");
        assertEquals(View.GONE, openSync().findViewById(R.id.cv_ring).getVisibility());
    }

    /**
     * The setting entry of the slide menu opens app info; the method waits until that screen is
     * current.
     */
    private View openAppInfo() {
        menu().findViewById(R.id.gp_setting).performClick();
        waitFor("app info", () -> current() instanceof AppInfoView);
        return current().getView();
    }
}
