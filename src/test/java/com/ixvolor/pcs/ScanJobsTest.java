/*
 * Drives the code scanner screen under Robolectric. openScanner opens it from a tab of the
 * activity detail, calls the preview surface's callbacks by hand and reads the scanner's camera
 * out of its private cameraSource by reflection. show renders a QR code into an NV21 frame and
 * hands it to the shadow camera's preview callback. It then waits on the frame executor and idles
 * the main looper, so any confirm dialog is up when it returns. Tests scan a company code and then
 * an item code, confirm each dialog and check the single row the server receives, while codes of
 * other kinds open no dialog.
 */
package com.ixvolor.pcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixvolor.pcs.ui.codescanner.CameraSourcePreview;
import com.ixvolor.pcs.ui.codescanner.CodeScannerView;
import com.ixvolor.pcs.ui.pcsActivity.ActivityDetailView;
import com.ixvolor.pcs.ui.pcsActivity.equipments.EquipmentView;
import com.ixvolor.pcs.ui.pcsActivity.manpowers.ManpowerView;
import com.ixvolor.pcs.ui.pcsActivity.materials.MaterialView;
import com.ixvolor.pcs.ui.summary.SummaryView;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;

/** Codes found in camera frames by the scanner screen, fed through the camera's preview callback. */
public class ScanJobsTest extends DetailTestBase {
    /**
     * Set by openScanner; show reads its preview size and feeds it frames, so openScanner must run
     * first in every test.
     */
    private Camera camera;

    /** Opens the scanner from a tab and starts its camera the way the surface coming up does. */
    private void openScanner(int position, Class<? extends androidx.fragment.app.Fragment> tab) throws Exception {
        // A back-facing camera is registered at index 0 so that the camera source finds a camera
        // to open.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);   // the device's back camera
        click(byId(tab(openActivity(), position, tab), R.id.iv_scan_barcode));
        waitFor("scanner", () -> current() instanceof CodeScannerView);
        CameraSourcePreview preview = current().getView().findViewById(R.id.preview_view);
        SurfaceView surface = (SurfaceView) preview.getChildAt(0);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        // The surface is never created on its own here, so each registered callback receives
        // surfaceCreated by hand, as the doc comment describes.
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) callback.surfaceCreated(holder);
        // The camera lies two private fields deep: the scanner's cameraSource, then that object's
        // camera.
        camera = (Camera) field(field(current(), "cameraSource"), "camera");
    }

    /**
     * getDeclaredField looks only at the owner's own runtime class, so a field declared in a
     * superclass throws NoSuchFieldException.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    /** One NV21 preview frame showing a QR code of the text, handed over as the camera does. */
    private void show(String code) throws Exception {
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The QR matrix is sized to the whole preview, so each luma byte below maps to one matrix
        // cell.
        BitMatrix qr = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, size.width, size.height);
        // NV21 holds a full luma plane followed by chroma data half its size, so width * height *
        // 3 / 2 bytes; a 640x480 preview gives 460800.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        // Filling with 128 leaves the chroma bytes neutral, so only the luma plane written next
        // carries the picture.
        Arrays.fill(frame, (byte) 128);
        for (int y = 0; y < size.height; y++) {
            // Row-major luma at y * width + x: a dark module becomes 0 and a light one 255.
            for (int x = 0; x < size.width; x++) frame[y * size.width + x] = qr.get(x, y) ? 0 : (byte) 255;
        }
        shadowOf(camera).invokePreviewCallback(frame);
        // The frame thread takes one frame at a time: a task queued after it runs once it is decoded.
        ((ExecutorService) field(field(current(), "cameraSource"), "frameExecutor")).submit(() -> { }).get();
        // Runs the main-thread work queued by the decode, such as opening the confirm dialog.
        idle();
    }

    /** The confirm dialog shown for the last code, or null when none opened. */
    private static Dialog asked() {
        // Only a dialog still showing counts, so one already closed by confirm reads as null.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    private static void confirm(Dialog d) {
        click(d.findViewById(R.id.btn_yes));
    }

    @Test
    public void equipmentCodesConfirmedAddTheRowAndOtherKindsAreRefused() throws Exception {
        openScanner(ActivityDetailView.EQUIPMENT, EquipmentView.class);
        show("COMPANY-3");
        Dialog company = asked();
        assertTrue(((TextView) company.findViewById(R.id.txt_message)).getText().toString().contains("Granite Plant Hire"));
        confirm(company);
        show("MATERIAL-2");   // not an equipment code
        // No dialog opens for the material code, and the company dialog was closed by confirm, so
        // asked gives null.
        assertEquals(null, asked());
        show("EQUIPMENT-5");
        Dialog item = asked();
        assertTrue(((TextView) item.findViewById(R.id.txt_message)).getText().toString().contains("Excavator"));
        confirm(item);
        waitFor("back on the detail screen", () -> current() instanceof ActivityDetailView);
        waitFor("row added", () -> serverActivity().getAsJsonArray("equipments").size() == 1);
        JsonObject row = serverActivity().getAsJsonArray("equipments").get(0).getAsJsonObject();
        assertEquals(3, row.get("companyId").getAsInt());
        assertEquals(5, row.get("equipmentId").getAsInt());
        // Lets pending requests finish before the empty checks, so a late manpower or material
        // post could not slip past them.
        waitForRequests();
        assertEquals(0, serverActivity().getAsJsonArray("manpowers").size());
        assertEquals(0, serverActivity().getAsJsonArray("materials").size());
    }

    /** Company code then item code, each confirmed; ends back on the detail screen. */
    private void scanPair(String company, String item) throws Exception {
        show(company);
        confirm(asked());
        show(item);
        confirm(asked());
        waitFor("back on the detail screen", () -> current() instanceof ActivityDetailView);
    }

    @Test
    public void groupCodesAddTheManpowerRow() throws Exception {
        openScanner(ActivityDetailView.MANPOWER, ManpowerView.class);
        Object scanner = current();
        scanPair("COMPANY-2", "GROUP-3");
        // The scanner is captured before the pair is scanned; once closed, it is no longer
        // registered on the default EventBus.
        assertFalse(EventBus.getDefault().isRegistered(scanner));   // the closed scanner takes no more codes
        waitFor("row added", () -> serverActivity().getAsJsonArray("manpowers").size() == 1);
        JsonObject row = serverActivity().getAsJsonArray("manpowers").get(0).getAsJsonObject();
        assertEquals(2, row.get("companyId").getAsInt());
        assertEquals(3, row.get("groupId").getAsInt());
        waitForRequests();
        assertEquals(0, serverActivity().getAsJsonArray("equipments").size());
    }

    @Test
    public void materialCodesAddTheMaterialRow() throws Exception {
        openScanner(ActivityDetailView.MATERIAL, MaterialView.class);
        scanPair("COMPANY-4", "MATERIAL-1");
        waitFor("row added", () -> serverActivity().getAsJsonArray("materials").size() == 1);
        JsonObject row = serverActivity().getAsJsonArray("materials").get(0).getAsJsonObject();
        assertEquals(4, row.get("manufacturerCompanyId").getAsInt());
        assertEquals(1, row.get("materialId").getAsInt());
    }

    @Test
    public void screenRecreatedWhileScanningStartsAgainAtTheSummary() throws Exception {
        openScanner(ActivityDetailView.MATERIAL, MaterialView.class);
        controller.recreate();   // e.g. the screen turns: the open scanner is rebuilt first
        waitFor("summary", () -> current() instanceof SummaryView);
    }
}
