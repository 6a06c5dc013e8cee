/*
 * Drives pairing and device identity through MainActivity against the test server. Each test
 * starts at the pairing screen, pairs by button, keyboard action or a scanned result, then checks
 * the screen shown, the unit names in the slide menu and the ids the server reports through
 * pairedOnServer. checkIdentityShownAndCopied runs the same id and model checks on the pairing and
 * app info screens. The scanner's private result handler is reached by reflection, so a code can
 * be handed to it without a camera.
 */
package com.ixvolor.pcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.ixvolor.pcs.ui.appInfo.AppInfoView;
import com.ixvolor.pcs.ui.home.MainActivity;
import com.ixvolor.pcs.ui.pairing.PairingView;
import com.ixvolor.pcs.ui.summary.SummaryView;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Device identity and pairing, from the app's start. */
public class HomeJobsTest extends HomeTestBase {

    @Test
    public void deviceIdIsTheAndroidIdShownAndCopiedOnPairingAndAppInfo() throws Exception {
        startApp();
        // The local store is emptied before each test, so with no paired unit the app opens on the
        // pairing screen.
        waitFor("pairing screen", () -> current() instanceof PairingView);
        checkIdentityShownAndCopied(current().getView());
        // startPaired builds a new activity and pairs from its pairing screen.
        startPaired("TBM-A-1001");
        // The server bound the unit to the id the app sent as X-IXVOLOR-UUID.
        assertEquals(Collections.singletonList(1), pairedOnServer());
        // The settings entry of the slide menu leads to the app info screen.
        menu().findViewById(R.id.gp_setting).performClick();
        waitFor("app info", () -> current() instanceof AppInfoView);
        checkIdentityShownAndCopied(current().getView());
    }

    private void checkIdentityShownAndCopied(View screen) {
        assertEquals(DEVICE_ID, ((TextView) screen.findViewById(R.id.tv_uuid)).getText().toString());
        assertEquals(Build.MODEL, ((TextView) screen.findViewById(R.id.tv_device_model)).getText().toString());
        // Each copy button puts its value on the clipboard, read back right after the click.
        screen.findViewById(R.id.btn_copy_uuid).performClick();
        assertEquals(DEVICE_ID, clipboard());
        idle(); // Butter Knife drops a second click until the main looper has run.
        screen.findViewById(R.id.btn_copy_model).performClick();
        assertEquals(Build.MODEL, clipboard());
    }

    @Test
    public void pairsByKeyboardActionThenByScannedCode() throws Exception {
        startApp();
        waitFor("pairing screen", () -> current() instanceof PairingView);
        EditText code = current().getView().findViewById(R.id.et_code);
        code.setText("TBM-A-1001");
        // The keyboard's done action pairs on its own, with no tap on the pairing button.
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor("summary of unit 1", () -> current() instanceof SummaryView);
        assertEquals(1, controller.get().getUnit().getId());
        assertEquals(Collections.singletonList("TBM Drive A"), menuUnits());
        // The project name in the menu comes with the unit paired from the server's data.
        assertEquals("Harbour Line Tunnel", ((TextView) menu().findViewById(R.id.project_name)).getText().toString());

        // Another unit from the menu, by the camera: the scanner hands its result to the screen.
        shadowOf((Application) context()).grantPermissions(Manifest.permission.CAMERA);
        // Camera permission is granted before this tap, so the QR icon can show the scanner view.
        menu().findViewById(R.id.iv_add_new).performClick();
        waitFor("pairing screen", () -> current() instanceof PairingView);
        current().getView().findViewById(R.id.iv_qr).performClick();
        idle();
        ZXingScannerView scanner = current().getView().findViewById(R.id.zx_scanner_view);
        assertEquals(View.VISIBLE, scanner.getVisibility());
        // Only the text and format are given; the raw bytes and result points are null.
        resultHandler(scanner).handleResult(new Result("STN-B-2002", null, null, BarcodeFormat.QR_CODE));
        // The id check ensures the summary is for the scanned unit and not still for unit 1.
        waitFor("summary of unit 2", () -> current() instanceof SummaryView && controller.get().getUnit().getId() == 2);
        assertEquals(Arrays.asList("TBM Drive A", "Station Box B"), menuUnits());
        // The server lists both units in pairing order.
        assertEquals(Arrays.asList(1, 2), pairedOnServer());
    }

    @Test
    public void emptyOrWrongCodeShowsTheErrorAndStays() throws Exception {
        startApp();
        waitFor("pairing screen", () -> current() instanceof PairingView);
        View pairing = current().getView();
        pairing.findViewById(R.id.btn_pairing).performClick();
        // An empty code is rejected with a toast at once, before any request, so no wait is
        // needed.
        assertEquals(context().getString(R.string.error_empty_pairing_code), ShadowToast.getTextOfLatestToast());
        // Lets Butter Knife take clicks again before the second tap.
        idle();
        ((EditText) pairing.findViewById(R.id.et_code)).setText("XYZ-0000");
        pairing.findViewById(R.id.btn_pairing).performClick();
        // String.valueOf turns a missing toast into the text "null", so the loop keeps waiting
        // instead of failing.
        waitFor("error", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("XYZ-0000"));
        assertTrue(current() instanceof PairingView);
        assertTrue(pairedOnServer().isEmpty());
    }

    @Test
    public void restartOpensTheUnitLastMadeCurrentNotTheFirst() throws Exception {
        startPaired("TBM-A-1001");
        pairAnother("STN-B-2002", 2);
        // Destroying and rebuilding the activity acts as a restart; the local store is kept, so
        // the app reopens the current unit.
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor("summary", () -> current() instanceof SummaryView);
        assertEquals(2, controller.get().getUnit().getId());
        assertEquals(Arrays.asList("TBM Drive A", "Station Box B"), menuUnits());
    }

    private static String clipboard() {
        ClipboardManager clipboard = (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
        // Needs a clip to have been set, since it reads the first item of the primary clip.
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    private static ZXingScannerView.ResultHandler resultHandler(ZXingScannerView scanner) throws Exception {
        // mResultHandler is the scanner's private field that holds the handler set by the pairing
        // screen.
        Field field = ZXingScannerView.class.getDeclaredField("mResultHandler");
        field.setAccessible(true);
        return (ZXingScannerView.ResultHandler) field.get(scanner);
    }
}
