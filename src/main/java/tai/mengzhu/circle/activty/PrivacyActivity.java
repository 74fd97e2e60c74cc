/*
 * Shows one of two fixed texts chosen by an int type extra. A value of 1 gives the user agreement;
 * any other value, or a missing extra, gives the privacy policy. start packs that type into the
 * intent.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.gendfg.mdh.srhjt.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.base.BaseActivity;

/**
 * The user agreement (type 1) or the privacy policy (type 0).
 */
public class PrivacyActivity extends BaseActivity {

    /**
     * Pass 1 for the agreement; the check in initViews treats every other number as the privacy
     * policy.
     */
    public static void start(Context context, int type) {
        context.startActivity(new Intent(context, PrivacyActivity.class).putExtra("type", type));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        TextView content = findViewById(R.id.tv_content);
        // The default is 0, so an intent built without start, and so without a type, shows the
        // privacy policy.
        if (getIntent().getIntExtra("type", 0) == 1) {
            topBar.setTitle("用户协议");
            content.setText("欢迎使用本应用。使用本应用即表示您同意本协议。\n\n"
                    + "1. 本应用提供涂色、绘画、相机、答题与音频功能，仅供个人学习与娱乐使用。\n"
                    + "2. 您在本应用中创作和保存的图片归您所有，请勿用于违法用途。\n"
                    + "3. 我们可能更新本协议，更新后继续使用即视为同意。");
        } else {
            topBar.setTitle("隐私政策");
            content.setText("我们重视您的隐私。\n\n"
                    + "1. 相机与存储权限仅用于拍照、选取和保存图片及下载音频，图片保存在您的设备上。\n"
                    + "2. 我们不收集您的个人信息，也不向第三方提供。\n"
                    + "3. 您可以在设置中关闭个性化推荐。");
        }
    }
}
