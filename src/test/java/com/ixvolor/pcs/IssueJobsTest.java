/*
 * Drives the shift-issue screens end to end under Robolectric. Issues are seeded through the
 * server API or created through the form, then checked in the list rows and in the server's tables
 * read with serverTable. Most tests start from openSyncedShift, reach the issues tab and wait with
 * waitFor after each click, because loading and posting finish asynchronously. openNewIssue is the
 * shared setup for the comment and signing tests: it posts one issue, reloads the shift and opens
 * that issue's detail screen. A test that changes the default time zone restores it in a finally
 * block, so later tests see the device zone again.
 */
package com.ixvolor.pcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ixvolor.pcs.ui.approval.EditPostView;
import com.ixvolor.pcs.ui.approval.SignatureView;
import com.ixvolor.pcs.ui.pcsIssues.IssueDetailView;
import com.ixvolor.pcs.ui.pcsIssues.IssueView;
import com.ixvolor.pcs.ui.pcsMain.MainView;

import droidninja.filepicker.FilePickerConst;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class IssueJobsTest extends ExtrasTestBase {

    /**
     * Returns the issues tab's list. Callers still wait on its adapter count themselves, because
     * the rows fill in only after the shift's issues load.
     */
    private RecyclerView issueList() {
        RecyclerView list = tab(MainView.TAB_ISSUES, IssueView.class).getView().findViewById(R.id.rv_issues);
        row(list, 0);
        return list;
    }

    /**
     * Reads the title of the row at position. The row must already exist, so callers wait on the
     * adapter count first.
     */
    private String title(RecyclerView list, int position) {
        return ((android.widget.TextView) row(list, position).findViewById(R.id.tv_issue_title)).getText().toString();
    }

    @Test
    public void listsIssuesNewestFirstWithCategoriesAndDeletesOne() throws Exception {
        MainView main = openSyncedShift("TBM-A-1001");
        String date = loadedShift(main).getDate();
        api("POST", "shift-issues/" + date + "/0", "title", "Older leak", "issue_category_id", "2");
        // The pause of just over a second makes the two reportedAt values differ, since they are
        // whole seconds (they are multiplied by 1000 below). With equal stamps, time alone could
        // not decide the newest-first order.
        Thread.sleep(1100);
        api("POST", "shift-issues/" + date + "/0", "title", "Newer crack", "issue_category_id", "1");
        // Times are the unit's (Hong Kong), whatever the device's zone (an hour ahead here).
        TimeZone deviceZone = TimeZone.getDefault();
        // Worked example: a reportedAt of 3600 must show as 01/01/1970 09:00 (Hong Kong), not
        // 10:00 (Tokyo).
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        RecyclerView list;
        try {
            controller.get().findViewById(R.id.btn_reload).performClick();
            // There are two waits: first for the shift model to hold both issues, then for the
            // adapter, because the list is redrawn after the model changes.
            waitFor("issues loaded", () -> loadedShift((MainView) current()).getIssues().size() == 2);
            list = issueList();
            waitFor("two rows", () -> list.getAdapter().getItemCount() == 2);
            SimpleDateFormat unitTime = new SimpleDateFormat("dd/MM/yyyy HH:mm");
            unitTime.setTimeZone(TimeZone.getTimeZone("Asia/Hong_Kong"));
            // Key 2 is the second issue posted, "Newer crack", which must be the top row.
            // reportedAt is in seconds, so it is multiplied by 1000 to give Date milliseconds.
            long reported = serverTable("issues").get(2).get("reportedAt").getAsLong();
            assertTrue(texts(row(list, 0)).contains(unitTime.format(new Date(reported * 1000))));
        } finally {
            TimeZone.setDefault(deviceZone);
        }
        // The list is newest first, so row 0 is the issue posted second. Its category id 1 shows
        // as "Safety", and the older issue's id 2 shows as "Quality".
        assertEquals("Newer crack", title(list, 0));
        assertTrue(texts(row(list, 0)).contains("Safety"));
        assertTrue(texts(row(list, 1)).contains("Quality"));

        // Row 1 is the older issue, id 1. confirm answers the delete confirmation dialog.
        row(list, 1).findViewById(R.id.ln_delete).performClick();
        confirm();
        waitFor("row removed", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("Newer crack", title(list, 0));
        // The server keeps the deleted issue and sets its isDeleted flag to 1 rather than dropping
        // the entry.
        assertEquals(1, serverTable("issues").get(1).get("isDeleted").getAsInt());

        // The remaining row must still open the detail screen after the list has changed.
        row(list, 0).findViewById(R.id.rl_issue).performClick();
        waitFor("issue detail", () -> current() instanceof IssueDetailView);
        assertTrue(texts(current().getView()).contains("Newer crack"));
    }

    @Test
    public void raisesAShiftIssueWithTheChosenCategory() {
        openSyncedShift("TBM-A-1001");
        tab(MainView.TAB_ISSUES, IssueView.class).getView().findViewById(R.id.fab_add_issue).performClick();
        waitFor("new issue form", () -> current() instanceof IssueDetailView);
        View form = current().getView();
        // Create with an empty title must be refused with a toast before anything is sent. idle
        // lets the toast settle before the category dialog opens.
        form.findViewById(R.id.btn_create).performClick();
        assertEquals(context().getString(R.string.msg_title_can_not_be_blank), ShadowToast.getTextOfLatestToast());
        idle();

        form.findViewById(R.id.category_setting).performClick();
        idle();
        // The category picker is a dialog. Its row 1 is "Quality", which the server must store as
        // issueCategoryId 2.
        RecyclerView categories = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view_settings);
        row(categories, 1).performClick();
        idle();
        assertEquals("Quality", ((EditText) form.findViewById(R.id.category_setting)).getText().toString());
        ((EditText) form.findViewById(R.id.edt_name)).setText("Grout leak");
        ((EditText) form.findViewById(R.id.edt_detail)).setText("Ring 14 invert");
        form.findViewById(R.id.btn_create).performClick();
        // The comment section appears only once the issue exists, so its visibility marks that
        // creation has finished.
        waitFor("issue created", () -> form.findViewById(R.id.ln_comment).getVisibility() == View.VISIBLE);
        // This is the first issue on a fresh server, so it sits under key 1.
        JsonObject issue = serverTable("issues").get(1);
        assertEquals("Grout leak", issue.get("title").getAsString());
        assertEquals(2, issue.get("issueCategoryId").getAsInt());
        assertEquals("Ring 14 invert", issue.get("description").getAsString());

        // Going back returns to the shift screen, whose list must now show the new issue with its
        // category name.
        controller.get().onBackPressed();
        waitFor("shift screen", () -> current() instanceof MainView && current().getView() != null);
        RecyclerView list = issueList();
        waitFor("issue listed", () -> list.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(list, 0)).containsAll(Arrays.asList("Grout leak", "Quality")));
    }

    @Test
    public void raisingAnIssueWithoutCategoriesAsksForOne() {
        // Starts from today's shift, then empties the local IssueCategory table so the form has no
        // category to offer.
        openTodayShift("TBM-A-1001");
        // try-with-resources closes the Realm instance once the delete transaction has committed.
        try (io.realm.Realm realm = io.realm.Realm.getDefaultInstance()) {
            realm.executeTransaction(r -> r.delete(com.ixvolor.pcs.data.models.IssueCategory.class));
        }
        tab(MainView.TAB_ISSUES, IssueView.class).getView().findViewById(R.id.fab_add_issue).performClick();
        waitFor("new issue form", () -> current() instanceof IssueDetailView);
        ((EditText) current().getView().findViewById(R.id.edt_name)).setText("Grout leak");
        // A title is set but no category, so create must stop with the select-category toast and
        // post nothing to the server.
        current().getView().findViewById(R.id.btn_create).performClick();
        idle();
        assertEquals(context().getString(R.string.msg_select_category), ShadowToast.getTextOfLatestToast());
        assertTrue(serverTable("issues").isEmpty());
    }

    /**
     * Posts one "Water ingress" issue with category 1 through the API, then reloads so the app
     * fetches it. It opens that issue's detail screen and returns the screen's root view for the
     * caller to drive.
     */
    private View openNewIssue() throws Exception {
        MainView main = openSyncedShift("TBM-A-1001");
        api("POST", "shift-issues/" + loadedShift(main).getDate() + "/0", "title", "Water ingress", "issue_category_id", "1");
        controller.get().findViewById(R.id.btn_reload).performClick();
        waitFor("issue loaded", () -> loadedShift((MainView) current()).getIssues().size() == 1);
        RecyclerView list = issueList();
        waitFor("issue row", () -> list.getAdapter().getItemCount() == 1);
        row(list, 0).findViewById(R.id.rl_issue).performClick();
        waitFor("issue detail", () -> current() instanceof IssueDetailView && current().getView() != null);
        return current().getView();
    }

    @Test
    public void commentsWithTextAndPhotoThenEditsAndDeletesThem() throws Exception {
        View detail = openNewIssue();
        RecyclerView comments = detail.findViewById(R.id.rv_comments);
        ((EditText) detail.findViewById(R.id.edt_comment)).setText("Pumps running");
        // The text comment must reach the list before the photo is added, so that the counts of 1
        // and then 2 stay distinct.
        detail.findViewById(R.id.btn_add_comment).performClick();
        waitFor("text comment", () -> comments.getAdapter().getItemCount() == 1);
        idle();

        // The photo picker's result, as the picker returns it.
        File photo = new File(context().getCacheDir(), "leak.jpg");
        // An 8x8 bitmap compressed as JPEG at quality 90 gives a real image file for the upload.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent picked = new Intent().putStringArrayListExtra(FilePickerConst.KEY_SELECTED_MEDIA,
                new ArrayList<>(Arrays.asList(photo.getPath())));
        // Hands the current fragment the picker's result directly, as if the photo picker had
        // returned one path. The add button then sends it.
        current().onActivityResult(FilePickerConst.REQUEST_CODE_PHOTO, Activity.RESULT_OK, picked);
        detail.findViewById(R.id.btn_add_comment).performClick();
        waitFor("photo comment", () -> comments.getAdapter().getItemCount() == 2);
        JsonObject image = null;
        // Keeps the image post the app created. Its "_file" key shows that a file was uploaded
        // with it.
        for (JsonObject post : serverTable("posts").values()) {
            if ("image".equals(post.get("type").getAsString())) image = post;
        }
        assertTrue(image != null && image.has("_file"));

        // Edit the text comment.
        View textRow = null;
        // The order of the two comments is not assumed, so the row holding the text is searched
        // for.
        for (int i = 0; i < 2; i++) {
            if (texts(row(comments, i)).contains("Pumps running")) textRow = row(comments, i);
        }
        textRow.findViewById(R.id.tv_post_content).performClick();
        waitFor("edit post", () -> current() instanceof EditPostView && current().getView() != null);
        ((EditText) current().getView().findViewById(R.id.et_posted_image_content)).setText("Pumps stopped");
        // The edit screen's caption field also holds a text comment's content, so the new text
        // goes there before save.
        current().getView().findViewById(R.id.btn_save).performClick();
        // There are separate waits for the server change and for the "changes saved" toast,
        // because the toast can come after the request lands.
        waitFor("edited on server", () -> serverTable("posts").values().stream()
                .anyMatch(p -> "Pumps stopped".equals(p.get("content").getAsString())));
        waitFor("saved", () -> context().getString(R.string.changes_saved).equals(ShadowToast.getTextOfLatestToast()));
        controller.get().onBackPressed();
        waitFor("issue detail", () -> current() instanceof IssueDetailView && current().getView() != null);

        // Delete one comment.
        RecyclerView again = current().getView().findViewById(R.id.rv_comments);
        // Going back rebuilds the detail view, so the comments list is looked up again and waited
        // on before a row is used.
        waitFor("comments", () -> again.getAdapter().getItemCount() == 2);
        row(again, 0).findViewById(R.id.ln_delete).performClick();
        confirm();
        waitFor("comment deleted", () -> again.getAdapter().getItemCount() == 1);
        // Unlike a deleted issue, a deleted comment leaves the posts table, so only one of the two
        // posts remains.
        assertEquals(1, serverTable("posts").size());
    }

    @Test
    public void signsTheAssigneeStepsInOrder() throws Exception {
        View detail = openNewIssue();
        ViewGroup steps = detail.findViewById(R.id.layout_button);
        // The assignee steps are built after the issue loads, and three buttons are expected.
        waitFor("steps", () -> steps.getChildCount() == 3);
        // Clicking step 1 before step 0 must be refused with a toast, and the screen must not
        // change.
        steps.getChildAt(1).performClick();
        idle();
        assertEquals(context().getString(R.string.msg_cannot_skip_sign), ShadowToast.getTextOfLatestToast());
        assertTrue(current() instanceof IssueDetailView);

        steps.getChildAt(0).performClick();
        waitFor("signature screen", () -> current() instanceof SignatureView && current().getView() != null);
        View sign = current().getView();
        // img_edit opens the staff dialog. The wait also requires the dialog's list view to exist
        // before a row can be clicked.
        sign.findViewById(R.id.img_edit).performClick();
        waitFor("staff list", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.rv_staffs) != null);
        RecyclerView staffs = ShadowDialog.getLatestDialog().findViewById(R.id.rv_staffs);
        row(staffs, 0).performClick();
        idle();
        draw(sign.findViewById(R.id.sign_pad_checked_by));
        sign.findViewById(R.id.btn_ok).performClick();
        // The OK button is hidden once the signature is saved, which marks the step as signed.
        waitFor("signed", () -> sign.findViewById(R.id.btn_ok).getVisibility() == View.GONE);
        // The signature with status "Reported" must now carry a staff id, and the issue's own
        // status must move to "Reported".
        JsonObject reported = serverTable("signatures").values().stream()
                .filter(s -> "Reported".equals(s.get("status").getAsString())).findFirst().get();
        assertTrue(reported.get("staffId").getAsInt() > 0);
        assertEquals("Reported", serverTable("issues").get(1).get("status").getAsString());

        controller.get().onBackPressed();
        waitFor("issue detail", () -> current() instanceof IssueDetailView && current().getView() != null);
        ViewGroup steps2 = current().getView().findViewById(R.id.layout_button);
        // With step 0 signed, step 1 now opens a signature screen instead of showing the toast.
        steps2.getChildAt(1).performClick();
        waitFor("second step opens", () -> current() instanceof SignatureView);
    }
}
