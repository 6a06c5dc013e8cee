/*
 * Exercises the shift report: the preview built from a seeded shift, printing through the in-app
 * PDF view, and the three assignee signature steps. Each test opens today's shift, seeds it and
 * reaches the preview through openPreview. Signature screens are looked up again with
 * signatureScreen after every return, because moving to and from the enlarged pad gives a new
 * view. Server state is read with serverTable, under the server's lock where the server may change
 * it while the test reads. inkIn checks a stored signature image for drawn pixels.
 */
package com.ixvolor.pcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.ixvolor.pcs.ui.approval.SignaturePadView;
import com.ixvolor.pcs.ui.approval.SignatureView;
import com.ixvolor.pcs.ui.pcsActivity.ActivityDetailView;
import com.ixvolor.pcs.ui.pcsIssues.IssueDetailView;
import com.ixvolor.pcs.ui.pcsMain.MainView;
import com.ixvolor.pcs.ui.pcsReport.ReportPdfView;
import com.ixvolor.pcs.ui.pcsReport.ReportPreviewView;

import java.io.DataInputStream;
import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ReportJobsTest extends ReportTestBase {

    @Test
    public void previewShowsTheShiftCreatesItsReportAndOpensRows() throws Exception {
        MainView main = openTodayShift("TBM-A-1001");
        seedShift(loadedShift(main));
        // Clearing the reports under the server's lock keeps the server from changing the table
        // mid-clear. Opening the preview must then create exactly one report.
        synchronized (server) {
            serverTable("reports").clear();
        }
        View preview = openPreview();
        List<String> shown = texts(preview);
        // Each text must appear somewhere in the preview. The failure message lists what was
        // shown, so a miss can be read off directly.
        for (String text : new String[]{"Activities (1)", "RNG", "Progress (1)", "EXC", "12.0(-)", "Water ingress at ring 12",
                "Tunnel Crew", "Tunnel Boring Machine", "Precast Segment (pcs)", "Prepared", "Checked", "Approved"}) {
            assertTrue(text + " in " + shown, shown.contains(text));
        }
        assertEquals(1, ((RecyclerView) preview.findViewById(R.id.rv_weathers)).getChildCount());
        assertEquals(1, serverTable("reports").size());

        // The progress row's detail button opens the activity. After going back the preview is
        // rebuilt, so its issue list is fetched again and waited on.
        row(preview.findViewById(R.id.rv_progress), 0).findViewById(R.id.iv_detail).performClick();
        waitFor("activity detail", () -> current() instanceof ActivityDetailView);
        controller.get().onBackPressed();
        waitFor("preview again", () -> current() instanceof ReportPreviewView && current().getView() != null);
        View again = current().getView();
        waitFor("issues listed", () -> ((RecyclerView) again.findViewById(R.id.rv_issues)).getAdapter().getItemCount() == 1);
        row(again.findViewById(R.id.rv_issues), 0).findViewById(R.id.rl_issue).performClick();
        waitFor("issue detail", () -> current() instanceof IssueDetailView);
    }

    @Test
    public void printOpensTheReportInThePdfViewerOnlyOnline() throws Exception {
        MainView main = openTodayShift("TBM-A-1001");
        seedShift(loadedShift(main));
        View preview = openPreview();
        // Printing while offline must be refused with a toast and leave the preview open.
        setOnline(false);
        preview.findViewById(R.id.img_print).performClick();
        idle();
        assertEquals(context().getString(R.string.error_offline_access_pdf), ShadowToast.getTextOfLatestToast());
        assertTrue(current() instanceof ReportPreviewView);

        setOnline(true);
        preview.findViewById(R.id.img_print).performClick();
        waitFor("pdf view", () -> current() instanceof ReportPdfView && current().getView() != null);
        WebView web = current().getView().findViewById(R.id.wv_preview);
        // The viewer page gets the report URL as its file parameter, percent-encoded: ":" becomes
        // %3A and "/" becomes %2F.
        assertEquals("file:///android_asset/pdfjs/web/viewer.html?file=http%3A%2F%2F127.0.0.1%3A8089%2Freport-files%2F1.pdf",
                shadowOf(web).getLastLoadedUrl());
        assertNotNull(context().getAssets().open("pdfjs/web/viewer.html"));
        // The viewer's page may read no other file or site; its client hands it the report itself.
        assertFalse(web.getSettings().getAllowUniversalAccessFromFileURLs());
        assertFalse(web.getSettings().getAllowFileAccessFromFileURLs());
        // The WebViewClient answers the report URL itself. The bytes must start with "%PDF", and
        // the header must allow any origin so the file-URL page can read the response.
        WebResourceResponse pdf = shadowOf(web).getWebViewClient().shouldInterceptRequest(web, "http://127.0.0.1:8089/report-files/1.pdf");
        byte[] start = new byte[4];
        new DataInputStream(pdf.getData()).readFully(start);
        assertEquals("%PDF", new String(start, "US-ASCII"));
        assertEquals("*", pdf.getResponseHeaders().get("Access-Control-Allow-Origin"));
    }

    /** The staff on a signature slot, read under the server's lock: signing changes the slot's fields as the test reads. */
    private int signedStaff(int id) {
        synchronized (server) {
            return serverTable("signatures").get(id).get("staffId").getAsInt();
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)   // pixels drawn on the pad are real
    public void stepsAreSignedInOrderClearedAndBlockEdits() throws Exception {
        MainView main = openTodayShift("TBM-A-1001");
        seedShift(loadedShift(main));
        View preview = openPreview();
        ViewGroup steps = preview.findViewById(R.id.ll_assignees_buttons);
        // Clicking step 2 before step 0 must be refused with a toast, and the test stays on the
        // preview.
        steps.getChildAt(2).performClick();
        idle();
        assertEquals(context().getString(R.string.not_allowed_skip_previous_sign), ShadowToast.getTextOfLatestToast());
        assertTrue(current() instanceof ReportPreviewView);

        // Prepared: the signer from the staff list, drawn on the pad.
        steps.getChildAt(0).performClick();
        View sign = signatureScreen();
        chooseStaff(sign, "Lee Siu Ming");
        draw(sign.findViewById(R.id.sign_pad_checked_by));
        sign.findViewById(R.id.btn_ok).performClick();
        waitFor("signed", () -> sign.findViewById(R.id.btn_ok).getVisibility() == View.GONE);
        JsonObject prepared = serverTable("signatures").get(1);
        // The chosen staff member is id 2 on the server. "_file" shows that the signature image
        // was uploaded.
        assertEquals(2, prepared.get("staffId").getAsInt());
        assertTrue(prepared.has("_file"));

        // Checked: a stroke cleared on the enlarged pad leaves it unsigned; one drawn there is sent.
        controller.get().onBackPressed();
        View preview2 = openedPreview();
        ((ViewGroup) preview2.findViewById(R.id.ll_assignees_buttons)).getChildAt(1).performClick();
        View sign2 = signatureScreen();
        chooseStaff(sign2, "Wong Ka Yan");
        draw(sign2.findViewById(R.id.sign_pad_checked_by));
        // The stroke drawn on the small pad is wiped on the enlarged pad. Returning with img_zoom
        // gives a new signature screen.
        View cleared = enlargedPad(sign2);
        cleared.findViewById(R.id.img_clear).performClick();
        idle();
        cleared.findViewById(R.id.img_zoom).performClick();
        View sign3 = signatureScreen();
        sign3.findViewById(R.id.btn_ok).performClick();
        // No screen change follows a refused save, so the test waits for pending requests, then
        // reads the unsigned-error dialog. Slot 2 must still be unsigned.
        waitForRequests();
        assertEquals(context().getString(R.string.error_unsigned),
                ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        assertEquals(0, serverTable("signatures").get(2).get("staffId").getAsInt());
        ShadowDialog.getLatestDialog().dismiss();
        // This time the stroke is drawn on the enlarged pad, and returning must carry it back for
        // the save.
        View pad = enlargedPad(sign3);
        draw(pad.findViewById(R.id.sign_pad_checked_by));
        pad.findViewById(R.id.img_zoom).performClick();
        View sign4 = signatureScreen();
        sign4.findViewById(R.id.btn_ok).performClick();
        // Polls through signedStaff, under the server's lock, until slot 2 holds staff 3.
        waitFor("checked signed", () -> signedStaff(2) == 3);
        assertTrue("the stroke is in the image sent", inkIn(serverTable("signatures").get(2).get("_file").getAsInt()) > 0);

        // Clearing the last signed step.
        sign4.findViewById(R.id.btn_clear).performClick();
        // Clearing asks for confirmation. Once confirmed, the slot's staff returns to 0 and OK
        // shows again.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        waitFor("cleared", () -> signedStaff(2) == 0
                && sign4.findViewById(R.id.btn_ok).getVisibility() == View.VISIBLE);

        // The signed report blocks adding activities on the shift screen.
        controller.get().onBackPressed();
        // openedPreview waits for the preview to rebuild before the second back press returns to
        // the shift screen.
        openedPreview();
        controller.get().onBackPressed();
        waitFor("shift screen", () -> current() instanceof MainView && current().getView() != null);
        // Reloads until the fetched report says it is signed, so the add button is checked against
        // fresh state.
        controller.get().findViewById(R.id.btn_reload).performClick();
        waitFor("reloaded", () -> loadedShift((MainView) current()) != null
                && loadedShift((MainView) current()).getReport().isReportSigned());
        activitiesTab().getView().findViewById(R.id.fab_add_activity).performClick();
        idle();
        assertEquals(context().getString(R.string.message_not_allow_create_activity), ShadowToast.getTextOfLatestToast());
        assertTrue(current() instanceof MainView);
    }

    private View openPreview() {
        current().getView().findViewById(R.id.iv_preview).performClick();
        return openedPreview();
    }

    private View openedPreview() {
        waitFor("report preview", () -> current() instanceof ReportPreviewView && current().getView() != null);
        View preview = current().getView();
        // Waits for all three step buttons, so callers can click any child by index.
        waitFor("assignee steps", () -> ((ViewGroup) preview.findViewById(R.id.ll_assignees_buttons)).getChildCount() == 3);
        return preview;
    }

    /** Opens the enlarged pad from a signature screen. */
    private View enlargedPad(View sign) {
        sign.findViewById(R.id.img_zoom).performClick();
        waitFor("enlarged pad", () -> current() instanceof SignaturePadView && current().getView() != null);
        return current().getView();
    }

    /** How many dark pixels an image stored on the server has. */
    private int inkIn(int fileId) throws Exception {
        // Reads the StubServer's private "files" map by reflection, takes the entry for fileId and
        // reads that entry's "data" bytes.
        Field files = server.getClass().getDeclaredField("files");
        files.setAccessible(true);
        Object file = ((java.util.Map<?, ?>) files.get(server)).get(fileId);
        Field data = file.getClass().getDeclaredField("data");
        data.setAccessible(true);
        byte[] bytes = (byte[]) data.get(file);
        Bitmap image = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        int dark = 0;
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                // Counts a pixel only if it is dark (luminance under 0.5) and mostly opaque (alpha
                // over 128). Opaque black counts; white or a transparent background does not.
                if (Color.luminance(image.getPixel(x, y)) < 0.5f && Color.alpha(image.getPixel(x, y)) > 128) dark++;
            }
        }
        return dark;
    }

    private View signatureScreen() {
        // Each return from the enlarged pad gives a new signature view, so tests fetch it again
        // here.
        waitFor("signature screen", () -> current() instanceof SignatureView && current().getView() != null);
        return current().getView();
    }


}
