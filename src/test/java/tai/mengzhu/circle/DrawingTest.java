/*
 * Robolectric tests of the drawing flow, covering the three home lists, the template picker, the
 * DrawActivity canvas, its colour row and tool sizes, and the spacing of the home grid. The
 * private helpers open screens through Screens.open and reach the drawing view as the first child
 * of fl_doodle. They also send synthetic touch strokes and compare pixels within a tolerance.
 * settle() runs after every step whose result the test reads later, such as a picked picture, a
 * dialog, a stroke or a save, so that posted work has run before any assertion looks at toasts,
 * dialogs or files.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.gendfg.mdh.srhjt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.activty.AddImageActivity;
import tai.mengzhu.circle.activty.DrawActivity;
import tai.mengzhu.circle.activty.HomeActivity;
import tai.mengzhu.circle.activty.MainActivity;
import tai.mengzhu.circle.adapter.ColorAdapter;
import tai.mengzhu.circle.entity.SuCaiMomdel;

@RunWith(RobolectricTestRunner.class)
public class DrawingTest {

    @Test
    public void homeTypesShowTitleAndListAndDrawARow() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        int[] buttons = {R.id.btn_home1, R.id.btn_home2, R.id.btn_home3};
        String[] titles = {"插画涂色", "数字涂色", "线稿绘制"};
        // The second button pairs with getData3 and the third with getData2, so the lists are not
        // in getData order; index i ties one button to its title and its expected list.
        List<?>[] lists = {SuCaiMomdel.getData1(), SuCaiMomdel.getData3(), SuCaiMomdel.getData2()};
        for (int i = 0; i < 3; i++) {
            Activity home = open(main, buttons[i], HomeActivity.class);
            ArrayList<View> found = Screens.findViewsWithText(home.getWindow().getDecorView(), titles[i]);
            assertFalse(titles[i], found.isEmpty());
            RecyclerView rv = home.findViewById(R.id.rv);
            assertEquals(lists[i].size(), rv.getAdapter().getItemCount());
            // Position 1 is used rather than 0, so the started DrawActivity must carry that row's
            // own path, lists[i].get(1), and not simply the first entry.
            rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.draw_btn).performClick();
            Intent draw = shadowOf(home).getNextStartedActivity();
            assertEquals(DrawActivity.class.getName(), draw.getComponent().getClassName());
            assertEquals(lists[i].get(1), draw.getStringExtra("path"));
        }
    }

    @Test
    public void templateOpensTheDrawingOnIt() throws Exception {
        // Template 2 must carry R.mipmap.x03 as its path, and the opened drawing must show that
        // picture's centre colour at the centre of the drawing view.
        showsCentreOf(openTemplate(2, R.mipmap.x03), R.mipmap.x03);
    }

    @Test
    public void twoColoursAndEraserOnAPickedPictureAreSaved() throws Exception {
        // Both storage permissions are granted up front so that the save at the end of the test is
        // not held back by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        DrawActivity draw = openTemplate(0, R.mipmap.x01);
        int w = doodle(draw).getWidth(), h = doodle(draw).getHeight();
        File picked = new File(draw.getCacheDir(), "picked.png");
        // The picture is made exactly the size of the drawing view, so a touch at (x, y) lands on
        // picture pixel (x, y). The pixel checks after saving can then use the same w/4, h/2
        // coordinates as the strokes.
        Bitmap white = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888); // picture = view coordinates
        white.eraseColor(Color.WHITE);
        white.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(picked));
        draw.findViewById(R.id.qib_picture).performClick();
        // The picker's started intent is answered with RESULT_OK and a file Uri, as a gallery
        // would, which replaces template x01 with the plain white picture.
        shadowOf(draw).receiveResult(shadowOf(draw).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        settle();

        RecyclerView colours = draw.findViewById(R.id.recycler_color);
        // Child 1 of the colour row is the colour that the first horizontal stroke at y = h/4 is
        // expected to paint; the saved file must show #F44336 there.
        colours.getChildAt(1).performClick();
        stroke(doodle(draw), 10, h / 4f, w - 10, h / 4f);
        // Position 17 is not laid out at first, so findViewHolderForAdapterPosition would return
        // null; the row is scrolled and settled first.
        colours.scrollToPosition(17);
        settle();
        colours.findViewHolderForAdapterPosition(17).itemView.performClick();
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The dialog's seek bars are collected in tree order, and the first three are set to 0,
        // 200 and 0, which the saved file must show as Color.rgb(0, 200, 0) along y = h/2.
        List<SeekBar> rgb = seekBars(picker.getWindow().getDecorView(), new ArrayList<>());
        rgb.get(0).setProgress(0);
        rgb.get(1).setProgress(200);
        rgb.get(2).setProgress(0);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        stroke(doodle(draw), 10, h / 2f, w - 10, h / 2f);
        draw.findViewById(R.id.qib_eraser).performClick();
        // The vertical eraser stroke at x = w/2 crosses both coloured lines, so the crossings at
        // (w/2, h/4) and (w/2, h/2) must come back white from the picture underneath.
        stroke(doodle(draw), w / 2f, 10, w / 2f, h - 10);

        draw.findViewById(R.id.topbar_right_btn).performClick();
        settle();
        assertEquals("绘图已保存", ShadowToast.getTextOfLatestToast());
        assertTrue(draw.isFinishing());
        // Exactly one .jpg may appear in the app's image directory, so a single save must write a
        // single file.
        File[] saved = new File(App.getContext().getImagePath()).listFiles((dir, name) -> name.endsWith(".jpg"));
        assertEquals(1, saved.length);
        Bitmap jpeg = BitmapFactory.decodeStream(new FileInputStream(saved[0]));
        // The saved width equals the view width, which here is also the picture width, so the file
        // is written at picture size.
        assertEquals(w, jpeg.getWidth());
        // JPEG compression shifts colours slightly, so every pixel check goes through near()
        // rather than an exact comparison.
        near(Color.parseColor("#F44336"), jpeg.getPixel(w / 4, h / 4));
        near(Color.rgb(0, 200, 0), jpeg.getPixel(w / 4, h / 2));
        near(Color.WHITE, jpeg.getPixel(w / 2, h / 4));
        near(Color.WHITE, jpeg.getPixel(w / 2, h / 2));
        // (w/4, 3h/4) lies below both strokes and left of the eraser, so it must keep the
        // picture's white.
        near(Color.WHITE, jpeg.getPixel(w / 4, h * 3 / 4));
    }

    @Test
    public void defaultPictureAndAFailedPicture() throws Exception {
        // An intent without a path extra must show the default picture.
        showsCentreOf(blank(), R.mipmap.ic_draw_default);
        // A path to a file that does not exist must show the error toast and add no drawing view.
        DrawActivity failed = Robolectric.buildActivity(DrawActivity.class,
                new Intent().putExtra("path", "/missing.png")).setup().get();
        settle();
        assertEquals("图片错误", ShadowToast.getTextOfLatestToast());
        // doodle() returns null here because fl_doodle has no child at position 0.
        assertEquals(null, doodle(failed));
    }

    @Test
    public void colourRowKeepsOneChoiceAndEachToolItsSize() throws Exception {
        DrawActivity draw = blank();
        RecyclerView colours = draw.findViewById(R.id.recycler_color);
        ColorAdapter adapter = (ColorAdapter) colours.getAdapter();
        assertFalse(adapter.selectPosition(0));
        colours.getChildAt(3).performClick();
        settle();
        assertFalse(adapter.selectPosition(3));
        // After child 3 is clicked, its v_item is 28 px tall while child 0's is 24, so only the
        // chosen colour is drawn larger.
        assertEquals(28, colours.getChildAt(3).findViewById(R.id.v_item).getHeight());
        assertEquals(24, colours.getChildAt(0).findViewById(R.id.v_item).getHeight());

        SeekBar bar = draw.findViewById(R.id.sb_draw);
        // Pen and eraser each start at 0. After the pen is set to 20 and the eraser to 5, choosing
        // each tool again must show its own value, so a size set for one tool does not leak into
        // the other.
        int[][] steps = {{R.id.qib_pen, 0, 20}, {R.id.qib_eraser, 0, 5}, {R.id.qib_pen, 20, 20}, {R.id.qib_eraser, 5, 5}};
        for (int[] step : steps) { // tool, progress shown on choosing it, progress then set
            draw.findViewById(step[0]).performClick();
            assertEquals(step[1], bar.getProgress());
            bar.setProgress(step[2]);
            // setProgress does not end a drag, so onStopTrackingTouch is called directly, as
            // lifting a finger off the bar would call it.
            shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        }
    }

    @Test
    public void gridSpacingSplitsColumnGapsAndSkipsFirstRow() {
        // visible() is needed so that the grid is laid out and its first children exist when the
        // decorations are queried.
        RecyclerView rv = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("type", "1"))
                .setup().visible().get().findViewById(R.id.rv);
        // The first row gets no top offset, and the fourth child, which starts row two, gets 16.
        // The gap between neighbouring columns is split between them: 6 + 2 = 8 and 3 + 5 = 8.
        String[] expected = {"0,0,6", "0,2,3", "0,5,0", "16,0,6"}; // top,left,right: 3 columns, 16/8 dp
        for (int i = 0; i < expected.length; i++) {
            Rect r = new Rect();
            rv.getLayoutManager().calculateItemDecorationsForChild(rv.getChildAt(i), r);
            assertEquals(expected[i], r.top + "," + r.left + "," + r.right);
        }
    }

    /**
     * Opens the template list from the main screen, which must hold 40 items, and taps the given
     * position. It then builds DrawActivity from the intent that was started, whose path must be
     * the android.resource Uri of that mipmap id.
     */
    private static DrawActivity openTemplate(int position, int mipmap) throws Exception {
        Activity templates = open(Robolectric.setupActivity(MainActivity.class), R.id.btn_templates, AddImageActivity.class);
        RecyclerView list = templates.findViewById(R.id.list);
        assertEquals(40, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Choosing a template must close the template list.
        assertTrue(templates.isFinishing());
        Intent intent = shadowOf(templates).getNextStartedActivity();
        assertEquals("android.resource://" + templates.getPackageName() + "/" + mipmap, intent.getStringExtra("path"));
        DrawActivity draw = Robolectric.buildActivity(DrawActivity.class, intent).setup().visible().get();
        settle();
        return draw;
    }

    /**
     * Builds DrawActivity with no extras, which is the case of the default picture.
     */
    private static DrawActivity blank() {
        return Robolectric.buildActivity(DrawActivity.class).setup().visible().get();
    }

    private static Activity open(Activity from, int button, Class<? extends Activity> screen) {
        return Screens.open(from, from.findViewById(button), screen);
    }

    private static View doodle(Activity draw) {
        // Returns null when fl_doodle has no child, as after a picture fails to load.
        return ((ViewGroup) draw.findViewById(R.id.fl_doodle)).getChildAt(0);
    }

    /**
     * Renders the drawing view into a bitmap of the view's size and compares its centre pixel with
     * the centre pixel of the decoded resource.
     */
    private static void showsCentreOf(Activity draw, int mipmap) {
        Bitmap picture = BitmapFactory.decodeResource(draw.getResources(), mipmap);
        View v = doodle(draw);
        Bitmap shown = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(shown));
        near(picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2), shown.getPixel(v.getWidth() / 2, v.getHeight() / 2));
    }

    /**
     * A stroke is a down event, one move at the midpoint, and an up event; the move and up events
     * share event time 9.
     */
    private static void stroke(View view, float x1, float y1, float x2, float y2) throws Exception {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, x2, y2, 0));
        settle();
    }

    /**
     * Walks the tree depth-first, parent before children, adding every SeekBar to out and
     * returning the same list.
     */
    private static List<SeekBar> seekBars(View view, List<SeekBar> out) {
        if (view instanceof SeekBar) out.add((SeekBar) view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            seekBars(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    private static void near(int expected, int actual) {
        int d = 0;
        // Sums the absolute differences of the blue, green and red bytes (shifts 0, 8 and 16) and
        // ignores alpha. For example, F44336 against F04438 gives 2 + 1 + 4 = 7, which is under
        // the limit of 60.
        for (int shift = 0; shift < 24; shift += 8) d += Math.abs((expected >> shift & 255) - (actual >> shift & 255));
        assertTrue(String.format("expected %08x, got %08x", expected, actual), d < 60);
    }

    /**
     * Thirty rounds of idling the main looper, each followed by a real 50 ms sleep, give work
     * finishing off the main thread about 1.5 s to post its results.
     */
    private static void settle() throws Exception {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
