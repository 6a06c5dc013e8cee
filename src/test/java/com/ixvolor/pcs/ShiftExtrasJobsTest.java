/*
 * Covers the extra parts of a shift screen: totals on the resources tab, a photo posted to an
 * activity, and weather records with their pickers. Data is seeded through the server API and the
 * shift reloaded. Results are read back from the server tables, or, when offline, from the Realm
 * store. Device input is simulated: a picture result is dispatched through CameraView's private
 * callback dispatcher by reflection. Wheel pickers are turned by touch events sent to the root
 * view, with their scrolling stepped by hand through the main looper.
 */
package com.ixvolor.pcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.google.gson.JsonObject;
import com.ixvolor.pcs.data.models.Shift;
import com.ixvolor.pcs.data.models.ShiftWeather;
import com.ixvolor.pcs.ui.pcsMain.MainView;
import com.ixvolor.pcs.ui.pcsPhotos.PhotoActivitiesView;
import com.ixvolor.pcs.ui.pcsPhotos.PhotoView;
import com.ixvolor.pcs.ui.pcsResources.ResourceView;
import com.ixvolor.pcs.ui.pcsWeathers.PickWeatherDialogView;
import com.ixvolor.pcs.ui.pcsWeathers.WeathersView;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ShiftExtrasJobsTest extends ExtrasTestBase {

    @Test
    public void resourcesTabShowsTheShiftTotals() throws Exception {
        MainView main = openTodayShift("TBM-A-1001");
        String date = loadedShift(main).getDate();
        api("POST", "activities", "date", date, "shift_index", "0", "f_work_breakdown_item_id", "3", "company_ids", "[1]");
        api("POST", "activity-manpowers", "activity_id", "1", "company_id", "1", "group_id", "1",
                "working_count", "5", "standby_count", "1", "breakdown_count", "0");
        api("POST", "activity-equipments", "activity_id", "1", "company_id", "1", "equipment_id", "1",
                "working_count", "1", "standby_count", "0", "breakdown_count", "0");
        api("POST", "activity-materials", "activity_id", "1", "manufacturer_company_id", "1",
                "material_id", "1", "arrival_quantity", "10", "amount_used", "8");
        controller.get().findViewById(R.id.btn_reload).performClick();
        // Waits until the reload shows the one seeded activity with its manpower, equipment and
        // material rows.
        waitFor("shift reloaded", () -> loadedShift((MainView) current()).getActivities().size() == 1);
        ResourceView resources = tab(MainView.TAB_RESOURCES, ResourceView.class);
        androidx.viewpager.widget.ViewPager pager = resources.getView().findViewById(R.id.vp_resource);
        // Per resource page, a name to find and the start of a count: manpower working 5,
        // equipment working 1, material arrival 10, as seeded above.
        String[][] expected = {{"Tunnel Crew", "5"}, {"Tunnel Boring Machine", "1"}, {"Precast Segment", "10"}};
        for (int page = 0; page < 3; page++) {
            // Switches without smooth scrolling, so the page changes at once.
            pager.setCurrentItem(page, false);
            idle();
            // A copy of page that the lambda can capture, since the loop variable changes.
            int p = page;
            waitFor("page " + page, () -> texts(resources.getView()).stream().anyMatch(t -> t.contains(expected[p][0])));
            // startsWith accepts any text after the number.
            assertTrue(texts(resources.getView()).stream().anyMatch(t -> t.startsWith(expected[p][1])));
        }
    }

    @Test
    public void takesAPhotoAndPostsItToTheChosenActivity() throws Exception {
        openTodayShift("TBM-A-1001");
        addActivities("Excavation");
        // The camera permission is granted up front, so the photos tab can use the camera without
        // asking.
        shadowOf((Application) context()).grantPermissions(Manifest.permission.CAMERA);   // as the user grants it
        PhotoView photos = tab(MainView.TAB_PHOTOS, PhotoView.class);
        // The camera is a device: the picture arrives through CameraView's own dispatch to its listeners.
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A 40x30 JPEG serves as the picture bytes; stub.size below matches it.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        CameraView camera = photos.getView().findViewById(R.id.cv_camera);
        // The Stub constructor is not public, so it is made accessible by reflection.
        Constructor<PictureResult.Stub> stubMaker = PictureResult.Stub.class.getDeclaredConstructor();
        stubMaker.setAccessible(true);
        PictureResult.Stub stub = stubMaker.newInstance();
        stub.data = jpeg.toByteArray();
        stub.format = com.otaliastudios.cameraview.controls.PictureFormat.JPEG;
        stub.size = new com.otaliastudios.cameraview.size.Size(40, 30);
        Field callbacks = CameraView.class.getDeclaredField("mCameraCallbacks");
        callbacks.setAccessible(true);
        Object dispatcher = callbacks.get(camera);
        // The method is looked up on the dispatcher's runtime class, because the field's value is
        // only reachable as an Object.
        Method dispatch = dispatcher.getClass().getMethod("dispatchOnPictureTaken", PictureResult.Stub.class);
        dispatch.setAccessible(true);
        dispatch.invoke(dispatcher, stub);

        // A taken picture leads to the screen for choosing its activity.
        waitFor("activity chooser", () -> current() instanceof PhotoActivitiesView && current().getView() != null);
        RecyclerView activities = current().getView().findViewById(R.id.rv_activities);
        waitFor("activities", () -> activities.getAdapter() != null && activities.getAdapter().getItemCount() == 1);
        row(activities, 0).findViewById(R.id.rl_activity).performClick();
        waitFor("back on the activities tab", () -> current() instanceof MainView && current().getView() != null
                && ((androidx.viewpager.widget.ViewPager) current().getView().findViewById(R.id.pager)).getCurrentItem()
                == MainView.TAB_ACTIVITIES);
        // The server's first post is an image attached to activity 1, with a file stored.
        JsonObject post = serverTable("posts").get(1);
        assertEquals("image", post.get("type").getAsString());
        assertEquals("activities", post.get("parentType").getAsString());
        assertEquals(1, post.get("parentId").getAsInt());
        assertTrue(post.has("_file"));
    }

    private View openWeathers() {
        current().getView().findViewById(R.id.iv_weather_edit).performClick();
        waitFor("weathers", () -> current() instanceof WeathersView && current().getView() != null);
        return current().getView();
    }

    /**
     * Drags a wheel by whole rows (positive: the finger goes up, to later items) with a finger on
     * the window at the wheel's middle, then lets it settle; no frames are drawn here, so its
     * scrolling is stepped as drawing would.
     */
    private void turn(int wheelId, int rows) {
        WheelPicker wheel = current().getView().findViewById(wheelId);
        // One row is taken as twice the 18sp text size in pixels; with density and font scale 1,
        // that is 36 px.
        float row = 2 * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, wheel.getResources().getDisplayMetrics());
        // Window coordinates are used because the events go to the root view, which routes them
        // down to the wheel.
        int[] at = new int[2];
        wheel.getLocationInWindow(at);
        float x = at[0] + wheel.getWidth() / 2f;
        float y = at[1] + wheel.getHeight() / 2f;
        View window = wheel.getRootView();
        long t = SystemClock.uptimeMillis();
        // All events share down time t, so they form one gesture.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves, 50 ms apart, each covering a tenth of the distance; for one row of 36 px,
            // y drops by 3.6 px a step, down to y - 36.
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x, y - rows * row * i / 10, 0));
        }
        // The finger rests before it lifts, so the wheel is not flung.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 1400, MotionEvent.ACTION_MOVE, x, y - rows * row, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_UP, x, y - rows * row, 0));
        // 50 steps of 20 ms advance one second of looper time, calling computeScroll each time as
        // drawing would, so the wheel settles on a row.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            wheel.computeScroll();
        }
    }

    @Test
    public void recordsWeatherInsideTheShiftAndDeletesItOnline() {
        MainView main = openTodayShift("TBM-A-1001");
        Shift shift = loadedShift(main);
        View weathers = openWeathers();
        weathers.findViewById(R.id.fab_add_new).performClick();
        waitFor("weather picker", () -> current() instanceof PickWeatherDialogView && current().getView() != null);
        PickWeatherDialogView pick = (PickWeatherDialogView) current();
        // Day shift 07:00-19:00, the end at 19:00 at first: ending at 20:00 is refused.
        turn(R.id.wheel_picker_end_hours, 1);
        pick.getView().findViewById(R.id.btn_update).performClick();
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(
                context().getString(R.string.message_end_time_cannot_exceed_the_shift_end_time)));
        // The refused save leaves no weather on the server.
        assertTrue(serverTable("shiftWeathers").isEmpty());

        // Ten rows back from 20:00 gives a 10:00 end, and the weather wheel two rows on gives
        // cloudy; from the 07:00 start, that is the three hours checked below.
        turn(R.id.wheel_picker_end_hours, -10);
        turn(R.id.wheel_picker_weather, 2);
        pick.getView().findViewById(R.id.btn_update).performClick();
        waitFor("weathers again", () -> current() instanceof WeathersView && current().getView() != null);
        JsonObject weather = serverTable("shiftWeathers").get(1);
        assertEquals(shift.getShiftStartTime(), weather.get("startTime").getAsLong());
        assertEquals(shift.getShiftStartTime() + 3 * 3600, weather.get("finishTime").getAsLong());
        assertEquals("cloudy", weather.get("weatherCondition").getAsString());
        RecyclerView list = current().getView().findViewById(R.id.rv_weather_time_slots);
        waitFor("listed", () -> list.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(list, 0)).containsAll(java.util.Arrays.asList("Cloudy", "07 : 00", "10 : 00")));

        // Deleted online.
        row(list, 0).findViewById(R.id.ln_delete).performClick();
        confirm();
        waitFor("removed", () -> list.getAdapter().getItemCount() == 0);
        // Online deletion either removes the record or flags it deleted on the server.
        assertTrue(serverTable("shiftWeathers").isEmpty()
                || serverTable("shiftWeathers").get(1).get("isDeleted").getAsInt() == 1);
    }

    @Test
    public void deletesWeatherOfflineInTheLocalStore() throws Exception {
        MainView main = openTodayShift("TBM-A-1001");
        long start = loadedShift(main).getShiftStartTime();
        api("POST", "shift-weathers/" + loadedShift(main).getDate() + "/0", "start_time", "" + start,
                "finish_time", "" + (start + 3600), "weather_condition", "rainy");
        controller.get().findViewById(R.id.btn_reload).performClick();
        waitFor("weather loaded", () -> loadedShift((MainView) current()).getShiftWeathers().size() == 1);
        // Offline mode plus no network sends the deletion to the local store only.
        controller.get().setOfflineEnabled(true);
        setOnline(false);
        View weathers = openWeathers();
        RecyclerView list = weathers.findViewById(R.id.rv_weather_time_slots);
        row(list, 0).findViewById(R.id.ln_delete).performClick();
        confirm();
        waitFor("removed", () -> list.getAdapter().getItemCount() == 0);
        // The server record is untouched: isDeleted is absent or 0.
        assertEquals(0, serverTable("shiftWeathers").get(1).has("isDeleted")
                ? serverTable("shiftWeathers").get(1).get("isDeleted").getAsInt() : 0);
        // try-with-resources closes this Realm instance after the checks.
        try (Realm realm = Realm.getDefaultInstance()) {
            ShiftWeather local = realm.where(ShiftWeather.class).equalTo("id", 1).findFirst();
            // The local record carries the deleted flag and a time for when it was recorded
            // offline.
            assertEquals(1, local.getIsDeleted());
            assertTrue(local.getOfflineRecordedAt() != null);
        }
    }
}
