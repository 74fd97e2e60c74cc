/*
 * Finds the launcher activity from the package manager's launch intent and takes it through
 * creation until it is visible. It then lets the main looper settle, renders the decor view into a
 * bitmap, and walks the view tree to print its texts. Nothing is asserted.
 */
package tai.mengzhu.circle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;

/**
 * The host part of `mvn -Pstart test`: Robolectric stands in for the device. Launches the app's
 * launcher activity as the launcher would, saves a PNG of its screen under target/ and prints the
 * texts on it. Not a test: it checks nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The class comes from the manifest's launcher entry rather than a fixed name. If there is
        // no launcher entry, launch is null and the next line throws.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> screen =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launch).setup().visible().get();
        // Forty rounds of idling with 50 ms sleeps, about two seconds in all, let work posted from
        // other threads reach the main looper before drawing.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        // The bitmap is drawn at the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String file = System.getProperty("user.dir") + "/target/start-screen.png";
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + screen.getName() + "; screen saved to " + file + "; texts on it:");
        printTexts(root);
    }

    private static void printTexts(View view) {
        // The walk stops at any view that is not VISIBLE, so texts inside hidden or gone
        // containers are not printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // QMUIQQFaceView is not a TextView, so it needs its own check.
        if (view instanceof QMUIQQFaceView && ((QMUIQQFaceView) view).getText() != null) {
            System.out.println("  " + ((QMUIQQFaceView) view).getText()); // QMUI's top bar title
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
