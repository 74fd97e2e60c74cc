/*
 * Robolectric tests of the quiz. AnswerActivity lists five question sets, each of which opens
 * AskActivity on its own questions. AskActivity counts right and wrong answers, marks the option
 * boxes, locks an answered question, and stops at the first and the last question. The expected
 * questions come from the QueEntity lists in SETS, indexed like the set rows. click() and tap()
 * idle the main looper so that counters and images are updated before they are read.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gendfg.mdh.srhjt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import tai.mengzhu.circle.activty.AnswerActivity;
import tai.mengzhu.circle.activty.AskActivity;
import tai.mengzhu.circle.activty.MainActivity;
import tai.mengzhu.circle.entity.QueEntity;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * Indexed by option letter minus 'A', so A through D map to 0 through 3.
     */
    private static final int[] BOXES = {R.id.cbA, R.id.cbB, R.id.cbC, R.id.cbD};

    private static final List<List<QueEntity>> SETS = Arrays.asList(QueEntity.getData(),
            QueEntity.getData2(), QueEntity.getData3(), QueEntity.getData4(), QueEntity.getData5());

    @Test
    public void eachSetOpensItsOwnQuestions() {
        AnswerActivity answer = openSets();
        RecyclerView rows = answer.findViewById(R.id.content);
        assertEquals(5, rows.getAdapter().getItemCount());
        for (int set = 0; set < 5; set++) {
            AskActivity ask = openSet(answer, rows, set);
            assertEquals(SETS.get(set).get(0).Question, text(ask, R.id.tvQuestion));
            // Only set 0 hides option D, so its questions offer three options.
            assertEquals(set == 0 ? View.GONE : View.VISIBLE, ask.findViewById(R.id.optionD).getVisibility());
        }
    }

    @Test
    public void firstSixQuestionsCountRightAndWrong() {
        AnswerActivity answer = openSets();
        AskActivity ask = openSet(answer, answer.findViewById(R.id.content), 0);
        // Right and wrong are counted against q.AnswerTrue. The closing assertions expect 3 and 3,
        // so exactly three of these six picks must match their answers.
        String[] picks = {"A", "A", "B", "A", "A", "A"};
        int right = 0, wrong = 0;
        for (int i = 0; i < 6; i++) {
            QueEntity q = SETS.get(0).get(i);
            assertEquals(q.Question, text(ask, R.id.tvQuestion));
            tap(ask, picks[i]);
            if (picks[i].equals(q.AnswerTrue)) right++; else wrong++;
            assertEquals(right + "", text(ask, R.id.update_right));
            assertEquals(wrong + "", text(ask, R.id.update_rong));
            // The correct option is always marked with the sel image, whether or not it was
            // picked, and a wrong pick also gets the nor image.
            assertEquals(R.mipmap.subject_item_double_sel, mark(ask, q.AnswerTrue));
            if (!picks[i].equals(q.AnswerTrue)) {
                assertEquals(R.mipmap.subject_item_double_nor, mark(ask, picks[i]));
            }
            // The fifth question's next goes through the ad stand-in, which moves to the sixth.
            click(ask, R.id.tvNext);
        }
        assertEquals("3", text(ask, R.id.update_right));
        assertEquals("3", text(ask, R.id.update_rong));
    }

    @Test
    public void answeredQuestionStaysLockedAndEndsSayWhere() {
        // The integer extra "type" = 1 selects the questions of SETS.get(1), as the assertions
        // below compare against that set.
        Intent intent = new Intent().putExtra("type", 1);
        AskActivity ask = Robolectric.buildActivity(AskActivity.class, intent).setup().get();
        // Going back from the first question must leave the question in place and show the
        // first-question toast.
        click(ask, R.id.tvPre);
        assertEquals("已经是第一题了", ShadowToast.getTextOfLatestToast());

        tap(ask, "D");
        // The first tap answers the question. The tap on C must then be ignored because the
        // answered boxes are disabled.
        tap(ask, "C");
        click(ask, R.id.tvNext);
        click(ask, R.id.tvPre);
        // After moving forward and back, the earlier answer is still locked. Tapping A changes
        // nothing, so the score stays 1 to 0 and D, the right answer here, stays marked.
        tap(ask, "A");
        assertEquals(SETS.get(1).get(0).Question, text(ask, R.id.tvQuestion));
        assertEquals("1", text(ask, R.id.update_right));
        assertEquals("0", text(ask, R.id.update_rong));
        assertEquals(R.mipmap.subject_item_double_sel, mark(ask, "D"));
        assertEquals(R.mipmap.bg_option, mark(ask, "A"));
        assertFalse(ask.findViewById(R.id.cbC).isEnabled());

        // Nine moves reach index 9, and the tenth must show the last-question toast while index 9
        // stays on screen.
        for (int i = 0; i < 10; i++) {
            click(ask, R.id.tvNext);
        }
        assertEquals("已经是最后一题了", ShadowToast.getTextOfLatestToast());
        assertEquals(SETS.get(1).get(9).Question, text(ask, R.id.tvQuestion));
    }

    private static AnswerActivity openSets() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        return Screens.open(main, main.findViewById(R.id.btn_answer), AnswerActivity.class);
    }

    private static AskActivity openSet(AnswerActivity answer, RecyclerView rows, int set) {
        return Screens.open(answer, rows.getChildAt(set), AskActivity.class);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int mark(Activity a, String option) {
        // For example, "C" gives index 2, which is box cbC. getCreatedFromResId then returns the
        // resource id the box's drawable was loaded from.
        ImageView box = a.findViewById(BOXES[option.charAt(0) - 'A']);
        return shadowOf(box.getDrawable()).getCreatedFromResId();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger tap, which (unlike performClick) a disabled box ignores. */
    private static void tap(Activity a, String option) {
        View box = a.findViewById(BOXES[option.charAt(0) - 'A']);
        long t = SystemClock.uptimeMillis();
        box.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        box.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
