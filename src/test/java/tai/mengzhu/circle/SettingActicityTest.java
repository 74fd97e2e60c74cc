/*
 * Robolectric tests of the settings screen and its feedback form, covering the
 * personalised-recommendation toggle, the record-number text, and the rows that open the
 * agreement, privacy, about and feedback screens. The toggle's state lives in the "ad_settings"
 * shared preferences under "personal_recommend" and is read back through AdSettings.
 * AdConfig.recordNumber is a static field, so reset() clears both after each test to keep one
 * test's changes out of the next.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gendfg.mdh.srhjt.R;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import tai.mengzhu.circle.activty.AboutActivity;
import tai.mengzhu.circle.activty.FeedbackActivity;
import tai.mengzhu.circle.activty.MainActivity;
import tai.mengzhu.circle.activty.PrivacyActivity;
import tai.mengzhu.circle.activty.SettingActicity;
import tai.mengzhu.circle.ad.AdConfig;
import tai.mengzhu.circle.ad.AdSettings;

@RunWith(RobolectricTestRunner.class)
public class SettingActicityTest {

    @After
    public void reset() {
        AdConfig.recordNumber = "";
        // commit() writes synchronously, so the cleared preferences are in place before the next
        // test starts.
        prefs().edit().clear().commit();
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("ad_settings", Context.MODE_PRIVATE);
    }

    @Test
    public void toggleFromMainKeepsItsStateAcrossARestart() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        SettingActicity settings = Screens.open(main, main.findViewById(R.id.btn_setting), SettingActicity.class);
        // The fl container must have no children, and the record number must be empty while
        // AdConfig.recordNumber is "".
        assertEquals(0, ((ViewGroup) settings.findViewById(R.id.fl)).getChildCount());
        assertEquals("", ((TextView) settings.findViewById(R.id.tvRecordNumber)).getText().toString());
        ImageView toggle = settings.findViewById(R.id.qib_user_notice);
        assertEquals(View.VISIBLE, toggle.getVisibility());
        // The toggle starts in its open state.
        assertEquals(R.mipmap.icon_set_notice_open, icon(toggle));

        toggle.performClick();
        idle();
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.icon_set_notice_close, icon(toggle));
        assertFalse(AdSettings.isPersonalRecommendOn());
        // The stored value is the Boolean false, not a missing key, so the choice is actually
        // written to preferences.
        assertEquals(false, prefs().getAll().get("personal_recommend"));
        settings.finish();

        // A fresh SettingActicity built from the same intent must read the closed state back from
        // preferences.
        SettingActicity restarted = Robolectric.buildActivity(SettingActicity.class, settings.getIntent()).setup().get();
        toggle = restarted.findViewById(R.id.qib_user_notice);
        assertEquals(R.mipmap.icon_set_notice_close, icon(toggle));
        toggle.performClick();
        idle();
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.icon_set_notice_open, icon(toggle));
        assertTrue(AdSettings.isPersonalRecommendOn());
    }

    @Test
    public void eachRowOpensItsScreen() {
        // The record-number text must show AdConfig.recordNumber exactly as it was set before the
        // screen was created.
        AdConfig.recordNumber = "ICP备00000000号";
        SettingActicity settings = Robolectric.setupActivity(SettingActicity.class);
        assertEquals("ICP备00000000号", ((TextView) settings.findViewById(R.id.tvRecordNumber)).getText().toString());

        Activity agreement = open(settings, R.id.policy, PrivacyActivity.class);
        // The agreement row passes type 1 and the privacy row passes type 0, and each screen shows
        // its own title.
        assertEquals(1, agreement.getIntent().getIntExtra("type", -1));
        assertTrue(hasText(agreement.getWindow().getDecorView(), "用户协议"));
        Activity privacy = open(settings, R.id.layoutPrivacy, PrivacyActivity.class);
        assertEquals(0, privacy.getIntent().getIntExtra("type", -1));
        assertTrue(hasText(privacy.getWindow().getDecorView(), "隐私政策"));
        Activity about = open(settings, R.id.layoutAbout, AboutActivity.class);
        assertTrue(hasText(about.getWindow().getDecorView(), "涂色相机"));
        assertTrue(hasText(about.getWindow().getDecorView(), "版本 1.0"));
        open(settings, R.id.feedback, FeedbackActivity.class);
    }

    @Test
    public void feedbackRefusesAnEmptyText() {
        FeedbackActivity feedback = Robolectric.setupActivity(FeedbackActivity.class);
        EditText text = feedback.findViewById(R.id.et_feedback);
        // Text made only of spaces counts as empty, so the form stays open and shows the prompt
        // toast.
        text.setText("  ");
        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        text.setText("很好用");
        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    private static Activity open(Activity from, int row, Class<? extends Activity> screen) {
        return Screens.open(from, from.findViewById(row), screen);
    }

    private static boolean hasText(View view, String text) {
        // Unlike Screens.findViewsWithText, the match is whole-text and case-sensitive, through
        // contentEquals.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        // QMUI's top bar title is a QMUIQQFaceView, which draws its text itself
        if (view instanceof QMUIQQFaceView && text.contentEquals(((QMUIQQFaceView) view).getText())) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    private static int icon(ImageView view) {
        // Returns the resource id the drawable was created from, so the open and close icons can
        // be compared by id.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
