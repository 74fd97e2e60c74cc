/*
 * Robolectric test that the main screen's two lists hold four items each and that each entry
 * button starts its own screen. Every opened screen is built from the intent that was started and
 * must contain a view that its layout is known by.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.gendfg.mdh.srhjt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tai.mengzhu.circle.activty.AddImageActivity;
import tai.mengzhu.circle.activty.AnswerActivity;
import tai.mengzhu.circle.activty.CameraActivity;
import tai.mengzhu.circle.activty.HomeActivity;
import tai.mengzhu.circle.activty.MainActivity;
import tai.mengzhu.circle.activty.SettingActicity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void entriesOpenTheirScreens() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertEquals(4, ((RecyclerView) main.findViewById(R.id.rv_comics)).getAdapter().getItemCount());
        assertEquals(4, ((RecyclerView) main.findViewById(R.id.rv_audio)).getAdapter().getItemCount());

        opens(main, R.id.btn_home1, HomeActivity.class, R.id.rv);
        opens(main, R.id.btn_home2, HomeActivity.class, R.id.rv);
        opens(main, R.id.btn_home3, HomeActivity.class, R.id.rv);
        opens(main, R.id.btn_templates, AddImageActivity.class, R.id.list);
        opens(main, R.id.btn_camera, CameraActivity.class, R.id.fl_camera);
        opens(main, R.id.btn_answer, AnswerActivity.class, R.id.content);
        opens(main, R.id.btn_setting, SettingActicity.class, R.id.tvRecordNumber);
    }

    private void opens(Activity main, int button, Class<? extends Activity> screen, int viewOfScreen) {
        // Screens.open already checks the started class; the non-null view also shows that the
        // screen's own layout was inflated.
        assertNotNull(Screens.open(main, main.findViewById(button), screen).findViewById(viewOfScreen));
    }
}
