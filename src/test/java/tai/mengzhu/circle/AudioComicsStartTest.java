/*
 * Robolectric tests covering app start-up, the launcher's comics and audio lists, and the audio
 * player's playback, seeking and downloads. ShadowMediaPlayer is primed per data source with a
 * clip length and a preparation delay before a player opens it. MockWebServer on localhost serves
 * downloads or makes them fail. Small helpers pump the main looper between checks, because the
 * player posts progress from its own thread.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gendfg.mdh.srhjt.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.SocketPolicy;
import tai.mengzhu.circle.activty.MainActivity;
import tai.mengzhu.circle.activty.PlayerAudioActivity;
import tai.mengzhu.circle.entity.RecordModel;
import tai.mengzhu.circle.util.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class AudioComicsStartTest {
    private final ArrayList<ActivityController<PlayerAudioActivity>> players = new ArrayList<>();

    @Test
    public void startUpGivesAppFoldersAndRecordStore() {
        // Starting any activity first creates the Application, which sets App.getContext and
        // initialises LitePal.
        Robolectric.setupActivity(MainActivity.class);
        assertEquals(RuntimeEnvironment.getApplication(), App.getContext());
        assertTrue(new File(App.getContext().getDownloadPath()).isDirectory());
        assertTrue(new File(App.getContext().getImagePath()).isDirectory());
        RecordModel record = new RecordModel();
        record.setImg("a.png");
        // save returns true only if LitePal can write the row, which shows the store was set up.
        assertTrue(record.save());
    }

    @Test
    public void comicsListShowsDataDbRowsOnFirstAndLaterRuns() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        RecyclerView comics = main.findViewById(R.id.rv_comics);
        // Reads the first laid-out row, so setupActivity must already have measured and bound the
        // list.
        assertEquals("山海奇谈", ((TextView) comics.getChildAt(0).findViewById(R.id.item_title)).getText().toString());
        // Index 3 checks the loader's order beyond the rows visible on screen.
        assertEquals("竹林小侠", DatabaseHelper.loadManHuaModels().get(3).title);
    }

    @Test
    public void audioRowPlaysPausesAndSeeks() throws Exception {
        // The clip is 185 000 ms long and prepares with no delay, so playback starts at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("https://example.com/audio/1.mp3"),
                new ShadowMediaPlayer.MediaInfo(185_000, 0));
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        ((RecyclerView) main.findViewById(R.id.rv_audio)).getChildAt(0).performClick();
        ActivityController<PlayerAudioActivity> controller =
                Robolectric.buildActivity(PlayerAudioActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        PlayerAudioActivity player = controller.get();
        ticks();
        ArrayList<View> found = Screens.findViewsWithText(player.getWindow().getDecorView(), "早安问候");
        assertEquals(1, found.size());
        ImageView cover = player.findViewById(R.id.iv_cover);
        await(() -> cover.getDrawable().getIntrinsicWidth() == 200); // x05 cropped to the 200dp cover
        assertEquals(200, cover.getDrawable().getIntrinsicWidth());
        SeekBar bar = player.findViewById(R.id.sb_idiom);
        // A length of 185 000 ms gives a seek bar max of 185000 and a total time of 3 min 5 s.
        assertEquals(185_000, bar.getMax());
        assertEquals("03:05", text(player, R.id.tv_time2));
        // The pause icon means playback is running. The loading dialog has already closed because
        // preparation had no delay.
        assertIcon(player, R.mipmap.ic_music_pause);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Advancing the looper clock by 65 s plays 65 s of the shadow clip, and ticks then
        // delivers the progress posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65));
        ticks();
        assertEquals("01:05", text(player, R.id.tv_time1));
        assertEquals(65, bar.getProgress() / 1000);

        // Pausing switches to the play icon and stops the clock, so ten more seconds leave the
        // elapsed time at 01:05.
        player.findViewById(R.id.qib_play).performClick();
        assertIcon(player, R.mipmap.ic_music_play);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        ticks();
        assertEquals("01:05", text(player, R.id.tv_time1));
        player.findViewById(R.id.qib_play).performClick();
        assertIcon(player, R.mipmap.ic_music_pause);

        long now = SystemClock.uptimeMillis();
        float x = bar.getWidth() / 2f, y = bar.getHeight() / 2f;
        // Pressing mid-bar moves progress to the touch point and starts a drag. During the drag,
        // ticks must not overwrite progress and the elapsed label stays unchanged.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        int dragged = bar.getProgress();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        ticks();
        assertEquals(dragged, bar.getProgress());
        assertEquals("01:05", text(player, R.id.tv_time1));
        // Releasing seeks the player to the dragged position. The progress is compared in whole
        // seconds.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        ticks();
        assertEquals(dragged / 1000, bar.getProgress() / 1000);
        // The label shows two-digit minutes and seconds: 92 500 ms gives 92500/60000 = 1 and
        // 92500/1000%60 = 32, so 01:32.
        assertEquals(String.format("%02d:%02d", dragged / 60_000, dragged / 1000 % 60), text(player, R.id.tv_time1));
        controller.destroy();
        ticks();
        Thread.sleep(150);
        // After destroy, and a pause that covers several 50 ms ticks, nothing new may be queued on
        // the main looper.
        assertTrue("progress ticks go on after the screen is gone", shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void downloadWritesTitleDotExtensionOnceAndSaysWhere() throws Exception {
        MockWebServer server = new MockWebServer();
        // Only one response is queued, and the request count at the end shows that the second tap
        // made no new request.
        server.enqueue(new MockResponse().setBody("clip-bytes"));
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        // The path has extra dots and a query string, yet the file is named from the title plus
        // .mp3.
        PlayerAudioActivity player = startPlayer(server.url("/audio/clip.v2.mp3?from=list").toString());
        File file = new File(App.getContext().getDownloadPath(), "早安.mp3");

        player.findViewById(R.id.topbar_right_btn).performClick();
        // Waits up to about five seconds for the toast that ends the background download.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("下载成功，可在" + file.getPath() + "中查看", ShadowToast.getTextOfLatestToast());
        assertEquals("clip-bytes", new String(java.nio.file.Files.readAllBytes(file.toPath()), "UTF-8"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        ShadowToast.reset();
        player.findViewById(R.id.topbar_right_btn).performClick();
        // One idle is enough this time, because the existing file is reported without a network
        // call.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("下载成功，可在" + file.getPath() + "中查看", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.getRequestCount());
        server.shutdown();
    }

    @Test
    public void failedDownloadHidesLoadingAndSaysSo() throws Exception {
        MockWebServer server = new MockWebServer();
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        String url = server.url("/audio/clip.mp3").toString();
        // Shutting the server down first leaves a url that nothing listens on, so the connection
        // fails.
        server.shutdown();
        PlayerAudioActivity player = startPlayer(url);
        // The clip's 10 s preparation delay keeps the loading dialog open while the download is
        // tried.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        player.findViewById(R.id.topbar_right_btn).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
        // Failure has to close that dialog and leave no partial file.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(new File(App.getContext().getDownloadPath(), "早安.mp3").exists());

        MockWebServer failing = new MockWebServer(); // an error page, then a body cut short
        failing.enqueue(new MockResponse().setResponseCode(404).setBody("not found"));
        // The 404 reply and the 64 KiB body cut off mid-transfer cover a bad status and an IO
        // error during the copy. Each must produce the failure toast and leave no file.
        failing.enqueue(new MockResponse().setBody(new okio.Buffer().write(new byte[64 * 1024]))
                .setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY));
        failing.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        player = startPlayer(failing.url("/audio/clip.mp3").toString());
        for (int i = 0; i < 2; i++) {
            ShadowToast.reset();
            player.findViewById(R.id.topbar_right_btn).performClick();
            await(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("下载失败", ShadowToast.getTextOfLatestToast());
            assertFalse(new File(App.getContext().getDownloadPath(), "早安.mp3").exists());
        }
        // Two requests show that each tap went back to the network.
        assertEquals(2, failing.getRequestCount());
        failing.shutdown();
    }

    @After
    public void closePlayers() {
        players.forEach(ActivityController::destroy);
    }

    /** Opens the player on a clip that is still loading (prepared only after 10 s). */
    private PlayerAudioActivity startPlayer(String url) {
        // MediaInfo(185 000, 10 000) keeps the player preparing for 10 s, so these tests run while
        // loading is shown.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(185_000, 10_000));
        // Storage permission is granted so the player holds it when the download button is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerAudioActivity.class)
                .putExtra("title", "早安").putExtra("img", "").putExtra("url", url);
        players.add(Robolectric.buildActivity(PlayerAudioActivity.class, intent).setup());
        return players.get(players.size() - 1).get();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of 50 ms, about five seconds. On time-out it returns quietly and
        // leaves the caller's assertion to fail.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** Lets the player's 50 ms progress ticks from its own thread reach the main looper. */
    private static void ticks() throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        // 150 ms covers about three 50 ms ticks, and the second idle runs whatever they posted.
        Thread.sleep(150);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void assertIcon(Activity activity, int icon) {
        ImageView button = activity.findViewById(R.id.qib_play);
        // Compares the resource id the drawable was created from, not its pixels.
        assertEquals(icon, shadowOf(button.getDrawable()).getCreatedFromResId());
    }
}
