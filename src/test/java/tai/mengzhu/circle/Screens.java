package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

import java.util.ArrayList;
import java.util.Locale;

import org.robolectric.Robolectric;

/**
 * Taps a view and opens the screen it started, as the system would.
 */
final class Screens {
    private Screens() {
    }

    /**
     * The tapped view must start exactly this screen. It is then built from that intent, so its
     * extras reach it, and it fails if nothing was started.
     */
    static <T extends Activity> T open(Activity from, View tapped, Class<T> screen) {
        tapped.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * View.findViewsWithText(FIND_VIEWS_WITH_TEXT), which also counts QMUI's title view: that is a
     * QMUIQQFaceView, a View that draws its text itself and so is not matched by the platform search.
     */
    static ArrayList<View> findViewsWithText(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // The text is lower-cased once with Locale.ROOT, so the QMUI match is a case-insensitive
        // substring match.
        addFaceViews(root, text.toLowerCase(Locale.ROOT), found);
        return found;
    }

    private static void addFaceViews(View view, String lower, ArrayList<View> found) {
        // Subtrees that are not visible are skipped, so a hidden title does not count.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof QMUIQQFaceView) {
            CharSequence t = ((QMUIQQFaceView) view).getText();
            if (t != null && t.toString().toLowerCase(Locale.ROOT).contains(lower)) found.add(view);
        }
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                addFaceViews(((ViewGroup) view).getChildAt(i), lower, found);
    }

    /** The first view of the given type in the tree under root, or null. */
    static <V extends View> V first(View root, Class<V> type) {
        // Search is depth-first and pre-order, root included, so the first match in layout order
        // wins.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V v = first(((ViewGroup) root).getChildAt(i), type);
                if (v != null) return v;
            }
        return null;
    }
}
