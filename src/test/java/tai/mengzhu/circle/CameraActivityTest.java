/*
 * Robolectric tests for the camera screen, opened from the launcher's camera button, and for the
 * save screen it leads to. They check that filter, ratio, countdown and facing choices are stored
 * in the sp_camear preferences. They also check that shots and album picks pass a bitmap through
 * ThemeResources.defaultBitmap to PsSaveActivity. The @After hook clears that static bitmap so one
 * test's picture does not reach the next. Helpers pump the main looper, sleeping where work
 * finishes on other threads, and read icon centre pixels to tell states apart.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.gendfg.mdh.srhjt.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import tai.mengzhu.circle.activty.CameraActivity;
import tai.mengzhu.circle.activty.MainActivity;
import tai.mengzhu.circle.activty.PsSaveActivity;
import tai.mengzhu.circle.util.ThemeResources;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {

    @After
    public void tearDown() {
        ThemeResources.defaultBitmap = null;
    }

    @Test
    public void shotAndAlbumPickOpenSaveScreen() throws Exception {
        CameraActivity camera = openCamera();
        click(camera, R.id.b_filter);
        // A height above zero shows the filter row was laid out once the panel opened, not merely
        // bound.
        View sepia = filterItem(camera, 2);
        assertTrue(sepia.getHeight() > 0);
        sepia.performClick();
        // The tapped index is stored under camera_filter; the -1 default makes a missing write
        // fail.
        assertEquals(2, prefs(camera).getInt("camera_filter", -1));
        pickRatio(camera, 2); // 1:1
        click(camera, R.id.qib_flash);
        assertEquals(0xFFFFEB3B, centre(camera, R.id.qib_flash)); // the lit icon

        click(camera, R.id.qib_take_photo);
        // shot polls for the started save screen, because the picture is produced asynchronously.
        Intent save = shot(camera);
        // With the 1:1 ratio chosen, the shot's height is 720 pixels.
        assertEquals(720, ThemeResources.defaultBitmap.getHeight());
        // Exactly one .jpg in the picture folder shows the shot was also written to disk once.
        assertEquals(1, new File(App.getContext().getImagePath()).list((d, n) -> n.endsWith(".jpg")).length);
        // A save screen given that intent, with the bitmap in place, stays open.
        assertFalse(Robolectric.buildActivity(PsSaveActivity.class, save).setup().get().isFinishing());

        File picked = new File(App.getContext().getImagePath(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(30, 50, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(camera, R.id.ib_cameraAlbum);
        // Returns the album result as a file uri to a 30×50 PNG, so a bitmap height of 50 shows
        // the picked image was used at its own size.
        shadowOf(camera).receiveResult(shadowOf(camera).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        shot(camera);
        assertEquals(50, ThemeResources.defaultBitmap.getHeight());
        assertFalse(camera.isFinishing()); // it stays until the save screen returns OK
    }

    @Test
    public void saveWritesPngAndOneRecordThenClosesBoth() throws Exception {
        // Storage permission is granted before the save is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CameraActivity camera = openCamera();
        click(camera, R.id.qib_take_photo);
        Intent save = shot(camera);
        PsSaveActivity screen = Robolectric.buildActivity(PsSaveActivity.class, save).setup().get();
        click(screen, R.id.qtv_save);
        // About one second of looping lets the save finish before its toast and result are read.
        loop();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Reads LitePal's database file directly and counts rows in the lower-cased RecordModel
        // table.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(screen.getDatabasePath("litepal.db").getPath(), null, 0);
        Cursor rows = db.rawQuery("SELECT img FROM recordmodel", null);
        assertEquals(1, rows.getCount());
        rows.moveToFirst();
        // The stored path must name a non-empty PNG on disk.
        assertTrue(rows.getString(0).endsWith(".png") && new File(rows.getString(0)).length() > 0);
        db.close();
        // Returning RESULT_OK to the camera for the save intent makes the camera finish as well.
        shadowOf(camera).receiveResult(save, Activity.RESULT_OK, null);
        assertTrue(camera.isFinishing());
    }

    @Test
    public void shareOffersTheSavedPngAndNoPictureCloses() throws Exception {
        // Without a bitmap in ThemeResources, the save screen closes at once.
        assertTrue(Robolectric.buildActivity(PsSaveActivity.class).setup().get().isFinishing());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Placing a 40×30 bitmap directly opens the save screen without going through the camera.
        ThemeResources.defaultBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        PsSaveActivity screen = Robolectric.buildActivity(PsSaveActivity.class).setup().get();
        click(screen, R.id.qtv_share);
        loop();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The authority is the app's package plus .fileprovider, matching what ImageShareHelper
        // builds.
        assertEquals("com.gendfg.mdh.srhjt.fileprovider", uri.getAuthority());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Decoding through the content resolver shows the uri reaches the saved file: the width of
        // 40 matches the bitmap placed above.
        assertEquals(40, BitmapFactory.decodeStream(screen.getContentResolver().openInputStream(uri)).getWidth());
    }

    @Test
    public void choicesAreKeptAcrossRestart() {
        CameraActivity camera = openCamera();
        click(camera, R.id.b_filter);
        filterItem(camera, 1).performClick();
        pickRatio(camera, 1); // 3:4
        click(camera, R.id.ib_countDown);
        click(camera, R.id.b_flashControl); // front camera
        // Finishing before reopening makes the new screen read every choice back from preferences.
        camera.finish();

        CameraActivity again = openCamera();
        click(again, R.id.b_filter);
        View container = again.findViewById(R.id.fl_camera);
        // For the kept 3:4 choice, container height over width is 4/3, within 0.01.
        assertEquals(4f / 3, (float) container.getHeight() / container.getWidth(), 0.01f);
        assertEquals(0xFFFF9800, centre(again, R.id.ib_countDown)); // the 3-second icon
        assertEquals(View.VISIBLE, filterItem(again, 1).findViewById(R.id.iv_item2).getVisibility());
        // Because the front camera was kept, one switch goes back and stores camera_is_back as
        // true; the false default makes a missing write fail.
        click(again, R.id.b_flashControl); // from the kept front camera back to the back one
        assertTrue(prefs(again).getBoolean("camera_is_back", false));
    }

    @Test
    public void countdownShootsOnlyWhenItEnds() throws Exception {
        CameraActivity camera = openCamera();
        click(camera, R.id.ib_countDown);
        click(camera, R.id.qib_take_photo);
        // At 2.9 s the 3-second countdown has not fired, so no save screen has started; one more
        // second takes it past the end.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        loop();
        assertNull(shadowOf(camera).getNextStartedActivity());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        shot(camera);
    }

    @Test
    public void backClosesTheFilterPanelFirst() {
        CameraActivity camera = openCamera();
        View panel = camera.findViewById(R.id.cl_filter);
        click(camera, R.id.b_filter);
        // The first back press only hides the open filter panel; the second reaches the default
        // handling and finishes the screen.
        camera.onBackPressed();
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(camera.isFinishing());
        camera.onBackPressed();
        assertTrue(camera.isFinishing());
    }

    private static CameraActivity openCamera() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        CameraActivity camera = Screens.open(main, main.findViewById(R.id.btn_camera), CameraActivity.class);
        idle();
        return camera;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void loop() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            idle();
            // Twenty rounds of 50 ms, about one second, for background work to post its results.
            Thread.sleep(50);
        }
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static Intent shot(Activity camera) throws InterruptedException {
        Intent next = null;
        // Up to 40 rounds, about two seconds. If nothing starts, next stays null and the component
        // lookup throws, failing the test.
        for (int i = 0; i < 40 && next == null; i++) {
            idle();
            Thread.sleep(50);
            next = shadowOf(camera).getNextStartedActivity();
        }
        assertEquals(PsSaveActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private static View filterItem(Activity camera, int position) {
        RecyclerView list = camera.findViewById(R.id.recycler_camera_filter);
        idle();
        // The view holder is null for a row that is not laid out, so the filter panel must be open
        // before this is called.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void pickRatio(Activity camera, int action) {
        click(camera, R.id.ib_cameraSize);
        // QMUIQuickAction lists its actions in a RecyclerView inside the popup's decor and content views
        ViewGroup row = Screens.first(
                shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), RecyclerView.class);
        // action is the row index in the popup list; in these tests 1 is 3:4 and 2 is 1:1.
        row.getChildAt(action).performClick();
        idle();
    }

    private static int centre(Activity activity, int id) {
        Bitmap icon = ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
        // Samples only the centre pixel, so states are told apart by the colour at their icons'
        // centres.
        return icon.getPixel(icon.getWidth() / 2, icon.getHeight() / 2);
    }

    private static SharedPreferences prefs(Activity activity) {
        // Mode 0 is MODE_PRIVATE.
        return activity.getSharedPreferences("sp_camear", 0);
    }
}
