package com.ixvolor.pcs;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.ixvolor.pcs.ui.pcsMain.MainView;
import com.ixvolor.pcs.ui.sync.SyncView;

/** Shift-screen helpers for the issue, resource, photo, weather and sequence jobs. */
public abstract class ExtrasTestBase extends ShiftTestBase {

    /** Opens today's day shift after syncing the staff list through the sync screen (signers). */
    protected MainView openSyncedShift(String code) {
        openTodayShift(code);
        controller.get().getSupportFragmentManager().findFragmentById(R.id.slide_menu_container).getView()
                .findViewById(R.id.gp_sync).performClick();
        waitFor("sync screen", () -> current() instanceof SyncView);
        for (int[] card : new int[][]{{R.id.cv_staff, R.id.sync_staff_time}}) {
            current().getView().findViewById(card[0]).performClick();
            waitFor("synced", () -> ((TextView) current().getView().findViewById(card[1])).length() > 0);
            idle();
        }
        controller.get().onBackPressed();
        waitFor("shift screen", () -> current() instanceof MainView && current().getView() != null
                && loadedShift((MainView) current()) != null);
        // Back on the shift screen, it loads the shift again.
        waitForRequests();
        return (MainView) current();
    }

    /** Selects a tab of the shift screen and gives its page once it has a view. */
    protected <T extends Fragment> T tab(int position, Class<T> type) {
        ((AHBottomNavigation) current().getView().findViewById(R.id.bottom_navigation)).setCurrentItem(position);
        waitFor("tab " + position, () -> page(type) != null);
        return page(type);
    }

    private <T extends Fragment> T page(Class<T> type) {
        for (Fragment f : current().getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return type.cast(f);
        }
        return null;
    }

    /** Clicks yes on the app's confirm dialog (DialogUtils.showAlertDialog). */
    protected static void confirm() {
        idle();
        java.util.List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(R.id.btn_yes) != null) {
                shown.get(i).findViewById(R.id.btn_yes).performClick();
                break;
            }
        }
        idle();
    }
}
