/*
 * Tests an activity's detail screen through its UI in three groups. The first covers production
 * time spans set through the time pickers and the range bar, progress, saving, and the prompt on
 * leaving with unsaved changes. The second covers posts added, edited and deleted, including
 * photos through a stubbed file picker and posts filed under a time span. The third covers
 * manpower, equipment and material rows added through the company and item choosers, then counted
 * and deleted. Every test opens an activity through DetailTestBase, acts on the views, and polls
 * with waitFor until the server's copy, read back through serverActivity or serverPosts, shows the
 * change.
 */
package com.ixvolor.pcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixvolor.pcs.ui.pcsActivity.ActivityDetailView;
import com.ixvolor.pcs.ui.pcsActivity.production.ProductionView;
import com.ixvolor.pcs.ui.pcsMain.MainView;
import com.jaygoo.widget.RangeSeekBar;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import android.content.Intent;

import com.ixvolor.pcs.ui.approval.EditPostView;
import com.ixvolor.pcs.ui.pcsActivity.post.PostView;

import droidninja.filepicker.FilePickerActivity;
import droidninja.filepicker.FilePickerConst;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import android.view.inputmethod.CompletionInfo;

import com.ixvolor.pcs.ui.custom.CompletionManpowerView2;
import com.ixvolor.pcs.ui.pcsActivity.ChooseCompanyView;
import com.ixvolor.pcs.ui.pcsActivity.equipments.EquipmentView;
import com.ixvolor.pcs.ui.pcsActivity.manpowers.ManpowerView;
import com.ixvolor.pcs.ui.pcsActivity.materials.MaterialView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

public class ActivityDetailJobsTest extends DetailTestBase {

    /**
     * Idles and runs pending fragment transactions, so a picker opened by the last click is
     * attached before the lookup by the tag "ProductionView". The result is null when no picker is
     * showing.
     */
    private TimePickerDialog picker() {
        idle();
        controller.get().getFragmentManager().executePendingTransactions();
        return (TimePickerDialog) controller.get().getFragmentManager().findFragmentByTag("ProductionView");
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps yes (or cancel) on the app's confirm dialog shown last. */
    private void answer(boolean yes) {
        // Only the latest dialog is read, so this must come right after the click that opened it.
        click(ShadowDialog.getLatestDialog().findViewById(yes ? R.id.btn_yes : R.id.btn_cancel));
    }

    /** Picks a time in the picker the view opens, as the user would with hour and minute. */
    private void pick(View clicked, int hour, int minute) {
        click(clicked);
        TimePickerDialog dialog = picker();
        // The time-set listener is called directly with seconds set to 0, the way the dialog
        // reports a chosen time.
        dialog.getOnTimeSetListener().onTimeSet(dialog, hour, minute, 0);
        // The picker is dismissed and idled so that the next picker() lookup under the same tag
        // finds the next dialog, not this one.
        dialog.dismiss();
        idle();
    }

    /**
     * The day shift runs from 07:00 to 19:00. A pick of 09:07 shows as 09:15 and 11:53 shows as
     * 12:00, so picked minutes round up to the next quarter hour. The span's net time is 12:00 −
     * 09:15 = 02:45.
     */
    @Test
    public void productionSpanAddedWithRoundedTimesEditedClaimedAndSaved() {
        ProductionView production = tab(openActivity(), ActivityDetailView.PRODUCTION, ProductionView.class);
        View v = production.getView();
        // The picker is opened here only to check its range.
        click(v.findViewById(R.id.tv_production_time_start));
        // the day shift is 07:00-19:00: earlier times are not offered
        assertTrue(picker().isOutOfRange(new Timepoint(6, 30)));
        assertFalse(picker().isOutOfRange(new Timepoint(9, 0)));
        // Dismiss and idle before pick opens a fresh dialog under the same tag.
        picker().dismiss();
        idle();
        pick(v.findViewById(R.id.tv_production_time_start), 9, 7);   // rounded to the 15-minute interval
        pick(v.findViewById(R.id.tv_production_time_end), 11, 53);
        assertEquals("09:15", text(v, R.id.tv_production_time_start));
        assertEquals("12:00", text(v, R.id.tv_production_time_end));
        click(v.findViewById(R.id.iv_add_new_time_slot));
        RecyclerView spans = v.findViewById(R.id.rv_activity_time_slots);
        View span = row(spans, 0);
        assertEquals("09:15", text(span, R.id.tv_start_time));
        assertEquals("12:00", text(span, R.id.tv_finish_time));
        assertEquals("02:45", text(v, R.id.tv_total_net_time));

        // edit: a new start through the row's picker, a new finish by dragging the bar's right thumb to 13:00
        pick(span.findViewById(R.id.tv_start_time), 8, 0);
        RangeSeekBar bar = span.findViewById(R.id.rsb_time);
        // getCurrentRange()[1] is the right thumb's current value. 360 minutes after the 07:00
        // start is 13:00, so the span becomes 08:00 to 13:00.
        drag(bar, bar.getCurrentRange()[1], 360);
        assertEquals("08:00", text(span, R.id.tv_start_time));
        assertEquals("13:00", text(span, R.id.tv_finish_time));
        // Next come the claim checkbox and two increases and one decrease of progress. A typed
        // 12.5 then replaces the 0.5 the buttons left.
        click(span.findViewById(R.id.checkbox_claim));
        click(v.findViewById(R.id.iv_increase));
        click(v.findViewById(R.id.iv_increase));
        click(v.findViewById(R.id.iv_decrease));
        assertEquals("0.5", ((EditText) v.findViewById(R.id.ed_progress)).getText().toString());
        ((EditText) v.findViewById(R.id.ed_progress)).setText("12.5");
        click(v.findViewById(R.id.btn_save));
        // The wait polls the server's copy until one span is stored.
        waitFor("saved", () -> serverActivity().getAsJsonArray("timespans").size() == 1);

        JsonObject saved = serverActivity();
        JsonObject timespan = saved.getAsJsonArray("timespans").get(0).getAsJsonObject();
        // Times are in seconds: 08:00 to 13:00 is 5 × 3600 = 18000, and 08:00 is one hour after
        // shiftStart.
        assertEquals(5 * 3600, timespan.get("finishedAt").getAsLong() - timespan.get("startedAt").getAsLong());
        assertEquals(shiftStart + 3600, timespan.get("startedAt").getAsLong());
        assertEquals(1, timespan.get("isClaimed").getAsInt());
        assertEquals(12.5, saved.get("progressReported").getAsDouble(), 0.001);
        // totalDuration equals the single span's 18000 seconds.
        assertEquals(5 * 3600, saved.get("totalDuration").getAsInt());
    }

    /** Drags a thumb of the range bar from one value to another (values in minutes from the shift start). */
    private void drag(RangeSeekBar bar, float from, float to) {
        // The usable track is inset by 10 dp from each padded end, converted to pixels with the
        // display density.
        float r = 10 * bar.getResources().getDisplayMetrics().density;
        float start = bar.getPaddingLeft() + r;
        float end = bar.getWidth() - bar.getPaddingRight() - r;
        // Values map linearly from 0 to 720 minutes, the twelve-hour shift, onto start..end. For a
        // track from 20 to 620 px, 360 lands at 20 + 0.5 × 600 = 320.
        float x0 = start + from / 720f * (end - start);
        float x1 = start + to / 720f * (end - start);
        float y = bar.getHeight() / 2f;
        // Down, move and up events at 0, 10 and 20 ms, all on the bar's vertical centre, make one
        // drag from x0 to x1.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x1, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x1, y, 0));
        idle();
    }

    /**
     * The span added here covers 12 × 3600 = 43200 seconds. The first delete is cancelled and the
     * row stays. The second is confirmed, so the net time drops to 00:00 and the save sends zero
     * duration with no spans.
     */
    @Test
    public void productionSpanDeletedAfterConfirmAndSaved() {
        ProductionView production = tab(openActivity(), ActivityDetailView.PRODUCTION, ProductionView.class);
        View v = production.getView();
        click(v.findViewById(R.id.iv_add_new_time_slot));   // the whole shift, as offered
        click(v.findViewById(R.id.btn_save));
        waitFor("span saved", () -> serverActivity().getAsJsonArray("timespans").size() == 1);
        assertEquals(12 * 3600, serverActivity().get("totalDuration").getAsInt());
        RecyclerView spans = v.findViewById(R.id.rv_activity_time_slots);
        click(row(spans, 0).findViewById(R.id.tv_delete));
        answer(false);
        assertEquals(1, spans.getAdapter().getItemCount());
        click(row(spans, 0).findViewById(R.id.tv_delete));
        answer(true);
        assertEquals(0, spans.getAdapter().getItemCount());
        assertEquals("00:00", text(v, R.id.tv_total_net_time));
        click(v.findViewById(R.id.btn_save));
        waitFor("span deleted", () -> serverActivity().getAsJsonArray("timespans").size() == 0);
        assertEquals(0, serverActivity().get("totalDuration").getAsInt());
    }

    @Test
    public void signedReportHidesSavingAndSpanEditing() {
        // When the activity is opened with openActivity(true), the save button is gone. The
        // add-span row and the increase button stay in the layout but are invisible, and progress
        // can't be edited.
        ProductionView production = tab(openActivity(true), ActivityDetailView.PRODUCTION, ProductionView.class);
        View v = production.getView();
        assertEquals(View.GONE, v.findViewById(R.id.btn_save).getVisibility());
        assertEquals(View.INVISIBLE, v.findViewById(R.id.ll_add_time_span).getVisibility());
        assertEquals(View.INVISIBLE, v.findViewById(R.id.iv_increase).getVisibility());
        assertFalse(v.findViewById(R.id.ed_progress).isEnabled());
    }

    @Test
    public void leavingWithUnsavedChangesAsksFirst() {
        ActivityDetailView detail = openActivity();
        View v = tab(detail, ActivityDetailView.PRODUCTION, ProductionView.class).getView();
        // The unsaved span makes back ask first. Cancel stays on the detail screen. Yes leaves for
        // the shift screen without saving, so the server still holds no spans.
        click(v.findViewById(R.id.iv_add_new_time_slot));
        click(detail.getView().findViewById(R.id.btn_back));
        answer(false);
        assertTrue(current() instanceof ActivityDetailView);
        click(detail.getView().findViewById(R.id.btn_back));
        answer(true);
        waitFor("shift screen", () -> current() instanceof MainView);
        assertEquals(0, serverActivity().getAsJsonArray("timespans").size());
    }

    // ---------------------------------------------------------------- posts

    private JsonArray serverPosts(String parentType, int parentId) {
        // Lists the server's posts under one parent, such as activities/{id} or
        // activity_time_spans/{id}, taken from the items array of the JSON answer.
        return com.google.gson.JsonParser.parseString(call("GET", "posts/" + parentType + "/" + parentId, null))
                .getAsJsonObject().getAsJsonArray("items");
    }

    /** Answers the file picker the post screens start with one picked JPEG, as the picker returns it. */
    private void pickPhoto(View selectButton, String name) throws Exception {
        click(selectButton);
        // The click must have started FilePickerActivity for a result. That request is answered
        // with RESULT_OK and the path of a small file written to the cache dir, listed under
        // KEY_SELECTED_MEDIA.
        ShadowActivity.IntentForResult request = shadowOf(controller.get()).getNextStartedActivityForResult();
        assertEquals(FilePickerActivity.class.getName(), request.intent.getComponent().getClassName());
        File photo = new File(context().getCacheDir(), name);
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        Intent result = new Intent().putStringArrayListExtra(FilePickerConst.KEY_SELECTED_MEDIA,
                new ArrayList<>(Collections.singletonList(photo.getAbsolutePath())));
        shadowOf(controller.get()).receiveResult(request.intent, android.app.Activity.RESULT_OK, result);
        // idle lets the screen take in the result before the test goes on.
        idle();
    }

    private PostView posts(ActivityDetailView detail) {
        return tab(detail, ActivityDetailView.POST, PostView.class);
    }

    @Test
    public void postsListedAndTextPostAdded() {
        // A text post is made directly on the server, and a pull to refresh lists it. The post
        // then added through the screen shows at row 0, above the older one. The input field is
        // cleared, and the server holds both posts.
        PostView posts = posts(openActivity());
        int activityId = serverActivity().get("id").getAsInt();
        call("POST", "posts/activities/" + activityId, null, "type", "text", "posted_at", "1700000000", "content", "From the office");
        posts.onRefresh();   // pull to refresh
        RecyclerView list = posts.getView().findViewById(R.id.recyclerview);
        waitFor("listed", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("From the office", text(row(list, 0), R.id.tv_post_content));

        ((EditText) posts.getView().findViewById(R.id.edt_comment)).setText("Cutter head inspected");
        click(posts.getView().findViewById(R.id.btn_add_comment));
        waitFor("added", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("Cutter head inspected", text(row(list, 0), R.id.tv_post_content));
        assertEquals("", ((EditText) posts.getView().findViewById(R.id.edt_comment)).getText().toString());
        JsonArray stored = serverPosts("activities", activityId);
        assertEquals(2, stored.size());
        assertTrue(stored.toString().contains("\"content\":\"Cutter head inspected\""));
    }

    @Test
    public void photoPostAddedThroughTheFilePicker() throws Exception {
        // A picked photo shows its preview. Adding sends an image post with a fileUrl, and the
        // preview is hidden again.
        PostView posts = posts(openActivity());
        pickPhoto(posts.getView().findViewById(R.id.btn_select_image), "face.jpg");
        assertEquals(View.VISIBLE, posts.getView().findViewById(R.id.img_selected_image).getVisibility());
        click(posts.getView().findViewById(R.id.btn_add_comment));   // a photo needs no text
        RecyclerView list = posts.getView().findViewById(R.id.recyclerview);
        waitFor("added", () -> list.getAdapter().getItemCount() == 1);
        JsonObject stored = serverPosts("activities", serverActivity().get("id").getAsInt()).get(0).getAsJsonObject();
        assertEquals("image", stored.get("type").getAsString());
        assertTrue(stored.has("fileUrl"));
        assertEquals(View.GONE, posts.getView().findViewById(R.id.img_selected_image).getVisibility());
    }

    @Test
    public void postDeletedAfterConfirm() {
        // Delete on the row, once confirmed, removes the post from the list and from the server.
        PostView posts = posts(openActivity());
        ((EditText) posts.getView().findViewById(R.id.edt_comment)).setText("Wrong ring number");
        click(posts.getView().findViewById(R.id.btn_add_comment));
        RecyclerView list = posts.getView().findViewById(R.id.recyclerview);
        waitFor("added", () -> list.getAdapter().getItemCount() == 1);
        click(row(list, 0).findViewById(R.id.ln_delete));
        answer(true);
        waitFor("deleted", () -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, serverPosts("activities", serverActivity().get("id").getAsInt()).size());
    }

    @Test
    public void postTextAndPhotoEdited() throws Exception {
        // Tapping the post's text opens EditPostView filled with that text. The new text and a
        // photo are then saved together.
        PostView posts = posts(openActivity());
        ((EditText) posts.getView().findViewById(R.id.edt_comment)).setText("Grout pump");
        click(posts.getView().findViewById(R.id.btn_add_comment));
        RecyclerView list = posts.getView().findViewById(R.id.recyclerview);
        waitFor("added", () -> list.getAdapter().getItemCount() == 1);
        click(row(list, 0).findViewById(R.id.tv_post_content));
        waitFor("editor", () -> current() instanceof EditPostView);
        View editor = current().getView();
        assertEquals("Grout pump", ((EditText) editor.findViewById(R.id.et_posted_image_content)).getText().toString());
        ((EditText) editor.findViewById(R.id.et_posted_image_content)).setText("Grout pump 2 serviced");
        pickPhoto(editor.findViewById(R.id.img_select), "pump.jpg");
        click(editor.findViewById(R.id.btn_save));
        int activityId = serverActivity().get("id").getAsInt();
        // The wait holds until the stored post carries a fileUrl. After that, its type must be
        // image and its content the new text.
        waitFor("edited", () -> serverPosts("activities", activityId).get(0).getAsJsonObject().has("fileUrl"));
        JsonObject stored = serverPosts("activities", activityId).get(0).getAsJsonObject();
        assertEquals("image", stored.get("type").getAsString());
        assertEquals("Grout pump 2 serviced", stored.get("content").getAsString());
    }

    @Test
    public void timeSpanPostSavesTheNewSpanFirstThenPostsUnderIt() {
        // A span from 08:00 to 10:00 is added but not saved. Its post icon asks to save first, and
        // yes saves the span and opens PostView for it.
        View v = tab(openActivity(), ActivityDetailView.PRODUCTION, ProductionView.class).getView();
        pick(v.findViewById(R.id.tv_production_time_start), 8, 0);
        pick(v.findViewById(R.id.tv_production_time_end), 10, 0);
        click(v.findViewById(R.id.iv_add_new_time_slot));
        click(row(v.findViewById(R.id.rv_activity_time_slots), 0).findViewById(R.id.img_time_span_post));
        answer(true);   // save first
        waitFor("span posts", () -> current() instanceof PostView);
        // The span's id exists only after the save, so it is read from the server's copy once the
        // post screen shows.
        int spanId = serverActivity().getAsJsonArray("timespans").get(0).getAsJsonObject().get("id").getAsInt();
        View posts = current().getView();
        assertEquals("08:00 ~ 10:00", text(posts, R.id.tv_title));
        ((EditText) posts.findViewById(R.id.edt_comment)).setText("Slow advance");
        click(posts.findViewById(R.id.btn_add_comment));
        // The post is filed under activity_time_spans/{spanId}, and its name is the span's title.
        waitFor("posted", () -> serverPosts("activity_time_spans", spanId).size() == 1);
        JsonObject stored = serverPosts("activity_time_spans", spanId).get(0).getAsJsonObject();
        assertEquals("08:00 ~ 10:00", stored.get("name").getAsString());
        assertEquals("Slow advance", stored.get("content").getAsString());
    }

    // ---------------------------------------------------------------- manpower, equipment, materials

    /** The row of a list showing a text, or fails. */
    private static View rowWith(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            // Null rows are skipped, not treated as failures. The error message gives the number
            // of rows searched.
            if (row != null && texts(row).contains(text)) return row;
        }
        throw new AssertionError("no row with " + text + " in " + list.getAdapter().getItemCount() + " rows");
    }

    /** A tab's add button, the company, then the items, then add; back on the detail screen at that tab. */
    private <T extends androidx.fragment.app.Fragment> T addThroughChoosers(int position, Class<T> tab, String company, String... items) {
        click(byId(tab(detail(), position, tab), R.id.iv_add_new));
        waitFor("company chooser", () -> current() instanceof ChooseCompanyView);
        RecyclerView companies = current().getView().findViewById(R.id.rv_companies);
        waitFor("companies", () -> companies.getAdapter().getItemCount() > 0);
        click(rowWith(companies, company).findViewById(R.id.rl_resource_template));
        click(current().getView().findViewById(R.id.btn_add));
        // Any screen other than the company chooser, once its view is built, counts as the item
        // chooser, whatever its class.
        waitFor("item chooser", () -> !(current() instanceof ChooseCompanyView) && current().getView() != null);
        RecyclerView list = current().getView().findViewById(R.id.recyclerview);
        waitFor("items", () -> list.getAdapter().getItemCount() > 0);
        // Items are ticked by their shown text before the single add.
        for (String item : items) click(rowWith(list, item).findViewById(R.id.rl_resource_template));
        click(current().getView().findViewById(R.id.btn_add));
        waitFor("detail screen", () -> current() instanceof ActivityDetailView);
        // The tab is fetched again through current(), from the detail screen now showing.
        return tab(detail(), position, tab);
    }

    private ActivityDetailView detail() {
        // Throws ClassCastException when another screen is current.
        return (ActivityDetailView) current();
    }

    private static void type(View row, String value) {
        ((EditText) row.findViewById(R.id.edt_value)).setText(value);
    }

    /** Lets the app take in the server's answers (the rows are rebound with the saved copies). */
    private static void settle() {
        // Sets a wall-clock deadline 500 ms ahead, and waitFor polls until it passes, so settle
        // always lasts at least that long.
        long until = System.currentTimeMillis() + 500;
        waitFor("answers taken in", () -> System.currentTimeMillis() > until);
    }

    private JsonObject serverRow(String list, int index) {
        // Returns the row at the given index from one of the server activity's lists, such as
        // equipments or materials.
        return serverActivity().getAsJsonArray(list).get(index).getAsJsonObject();
    }

    /** The server's manpower row of a group. */
    private JsonObject crew(int groupId) {
        // Returns the first manpower row whose groupId matches. If there is none, the test fails.
        for (com.google.gson.JsonElement e : serverActivity().getAsJsonArray("manpowers")) {
            if (e.getAsJsonObject().get("groupId").getAsInt() == groupId) return e.getAsJsonObject();
        }
        throw new AssertionError("no manpower of group " + groupId);
    }

    @Test
    public void manpowerRowsAddedCountedStaffAssignedAndDeleted() {
        openActivity();
        // another company's row first: the screen lists the rows by company, not in the order added
        addThroughChoosers(ActivityDetailView.MANPOWER, ManpowerView.class, "Coastal Civil Works Ltd", "Grouting Team");
        ManpowerView manpower = addThroughChoosers(ActivityDetailView.MANPOWER, ManpowerView.class,
                "Harbour Tunnelling JV", "Tunnel Crew", "Surveyors");
        RecyclerView rows = (RecyclerView) byId(manpower, R.id.recyclerview);
        waitFor("three rows", () -> rows.getAdapter().getItemCount() == 3);
        assertEquals(3, serverActivity().getAsJsonArray("manpowers").size());

        View crew = rowWith(rows, "Tunnel Crew");
        // The same count field writes whichever mode the buttons selected: working first, then
        // standby, then absent, which is sent as breakdownCount. workingCount keeps 6 throughout.
        type(crew, "6");
        waitFor("working sent", () -> crew(1).get("workingCount").getAsDouble() == 6);
        settle();
        click(byId(manpower, R.id.btn_standby));
        // The rows are found again after settle, because the server's answers rebind them.
        type(rowWith(rows, "Tunnel Crew"), "2");
        waitFor("standby sent", () -> crew(1).get("standbyCount").getAsDouble() == 2);
        settle();
        click(byId(manpower, R.id.btn_absent));
        type(rowWith(rows, "Tunnel Crew"), "1");
        waitFor("absent sent", () -> crew(1).get("breakdownCount").getAsDouble() == 1);
        assertEquals(6, crew(1).get("workingCount").getAsDouble(), 0);

        // staff: Chan Tai Man (group Tunnel Crew) picked from the suggestions
        settle();
        click(byId(manpower, R.id.btn_working));
        View row = rowWith(rows, "Tunnel Crew");
        // Opening the row shows its staff search field.
        click(row.findViewById(R.id.ln_container));
        CompletionManpowerView2 staff = row.findViewById(R.id.search_view);
        staff.requestFocus();
        staff.getText().append("chan");   // typed into the field's own text, as the keyboard does
        waitFor("suggestions", () -> staff.getAdapter().getCount() == 1);   // only Chan Tai Man of the crew matches
        staff.showDropDown();   // the window has no focus under the test, so the list is opened as it would be
        staff.onCommitCompletion(new CompletionInfo(0, 0, null));   // the first suggestion picked
        idle();
        // One staff, with staffId 1, reaches the server, and the row's assignee text shows the
        // picked name.
        waitFor("staff assigned", () -> crew(1).getAsJsonArray("staffs").size() == 1);
        assertEquals(1, crew(1).getAsJsonArray("staffs").get(0).getAsJsonObject().get("staffId").getAsInt());
        assertTrue(text(row, R.id.tv_assignees).contains("Chan Tai Man"));
        settle();
        // unassigned again: the redrawn row opened, its chip tapped twice a second apart (one tap selects it, the next removes it)
        click(rowWith(rows, "Tunnel Crew").findViewById(R.id.ln_container));
        CompletionManpowerView2 chips = rowWith(rows, "Tunnel Crew").findViewById(R.id.search_view);
        chips.requestFocus();
        for (int tap = 0; tap < 2; tap++) {
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                // ACTION_DOWN is 0 and ACTION_UP is 1, so each tap goes down at tap × 1000 ms and
                // up 50 ms later: 0 and 50, then 1000 and 1050. x is 5 px inside the left padding,
                // and y is the field's vertical centre.
                chips.dispatchTouchEvent(MotionEvent.obtain(tap * 1000, tap * 1000 + action * 50, action, chips.getPaddingLeft() + 5, chips.getHeight() / 2f, 0));
            }
            idle();
        }
        waitFor("staff unassigned", () -> crew(1).getAsJsonArray("staffs").size() == 0);

        // Deleting Surveyors, once confirmed, leaves two rows on screen and two on the server.
        click(rowWith(rows, "Surveyors").findViewById(R.id.ln_delete));
        answer(true);
        waitFor("row deleted", () -> rows.getAdapter().getItemCount() == 2);
        waitFor("deleted on server", () -> serverActivity().getAsJsonArray("manpowers").size() == 2);
    }

    @Test
    public void equipmentAddedCountedAndDeleted() {
        openActivity();
        EquipmentView equipment = addThroughChoosers(ActivityDetailView.EQUIPMENT, EquipmentView.class,
                "Granite Plant Hire", "Excavator");
        RecyclerView rows = (RecyclerView) byId(equipment, R.id.recyclerview);
        waitFor("row", () -> rows.getAdapter().getItemCount() == 1);
        JsonObject added = serverRow("equipments", 0);
        // The Excavator of Granite Plant Hire reaches the server as companyId 3 and equipmentId 5.
        assertEquals(3, added.get("companyId").getAsInt());
        assertEquals(5, added.get("equipmentId").getAsInt());
        type(row(rows, 0), "2");
        waitFor("working sent", () -> serverRow("equipments", 0).get("workingCount").getAsDouble() == 2);
        // Switching to standby and tapping plus raises standbyCount to 1, while workingCount keeps
        // 2.
        click(byId(equipment, R.id.btn_standby));
        click(row(rows, 0).findViewById(R.id.iv_plus));
        waitFor("standby sent", () -> serverRow("equipments", 0).get("standbyCount").getAsDouble() == 1);
        assertEquals(2, serverRow("equipments", 0).get("workingCount").getAsDouble(), 0);
        // the shown count typed over, as the keyboard replaces the selected text
        EditText count = row(rows, 0).findViewById(R.id.edt_value);
        // Replacing the whole text goes through the Editable, as typing over a selection does, and
        // that must also send the new count.
        count.getText().replace(0, count.length(), "3");
        waitFor("typed-over count sent", () -> serverRow("equipments", 0).get("standbyCount").getAsDouble() == 3);
        click(row(rows, 0).findViewById(R.id.ln_delete));
        answer(true);
        waitFor("deleted", () -> rows.getAdapter().getItemCount() == 0);
        waitFor("deleted on server", () -> serverActivity().getAsJsonArray("equipments").size() == 0);
    }

    /**
     * Grout (m3) of Ready Mix Supply arrives as manufacturerCompanyId 5 and materialId 2. The
     * count field first writes arrivalQuantity. After the amount-used button it writes amountUsed
     * and leaves the 12.5 arrival in place. The confirmed delete then clears the row from both the
     * list and the server.
     */
    @Test
    public void materialAddedQuantitiesEditedAndDeleted() {
        openActivity();
        MaterialView material = addThroughChoosers(ActivityDetailView.MATERIAL, MaterialView.class,
                "Ready Mix Supply", "Grout (m3)");
        RecyclerView rows = (RecyclerView) byId(material, R.id.recyclerview);
        waitFor("row", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals(5, serverRow("materials", 0).get("manufacturerCompanyId").getAsInt());
        assertEquals(2, serverRow("materials", 0).get("materialId").getAsInt());
        type(row(rows, 0), "12.5");
        waitFor("arrival sent", () -> serverRow("materials", 0).get("arrivalQuantity").getAsDouble() == 12.5);
        click(byId(material, R.id.btn_amount_used));
        type(row(rows, 0), "7.25");
        waitFor("used sent", () -> serverRow("materials", 0).get("amountUsed").getAsDouble() == 7.25);
        assertEquals(12.5, serverRow("materials", 0).get("arrivalQuantity").getAsDouble(), 0);
        click(row(rows, 0).findViewById(R.id.ln_delete));
        answer(true);
        waitFor("deleted", () -> rows.getAdapter().getItemCount() == 0);
        waitFor("deleted on server", () -> serverActivity().getAsJsonArray("materials").size() == 0);
    }
}
