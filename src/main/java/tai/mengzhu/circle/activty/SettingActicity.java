/*
 * Builds a settings screen: initViews fills the top bar, the ad container, the record-number label
 * and the personal-recommendation toggle, and viewClick handles taps on the toggle and four
 * navigation rows. The toggle's icon and the AdSettings flag are always changed together, so the
 * icon matches the stored state. Click wiring is done by the ButterKnife binding class, which
 * sends each bound view's click into viewClick.
 */
package tai.mengzhu.circle.activty;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.gendfg.mdh.srhjt.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.ad.AdConfig;
import tai.mengzhu.circle.ad.AdSettings;

public class SettingActicity extends AdActivity{
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.tvRecordNumber)
    TextView tvRecordNumber;
    /**
     * Its icon mirrors AdSettings.isPersonalRecommendOn(), both when first shown and after each
     * tap.
     */
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initViews() {
        showAd(fl);
        topBar.setTitle("我的");
        topBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
        qib_user_notice.setImageResource(AdSettings.isPersonalRecommendOn() ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close);
        // Visible only when the build's channel string equals one of three fixed names; for any
        // other channel the toggle is GONE and takes no layout space.
        qib_user_notice.setVisibility("vivo".equals(getString(R.string.channel)) || "xiaomi".equals(getString(R.string.channel)) || "baidu".equals(getString(R.string.channel)) ? View.VISIBLE : View.GONE);
        // A null or empty record number leaves the label with whatever text the layout gives it.
        if (!TextUtils.isEmpty(AdConfig.recordNumber))
            tvRecordNumber.setText(AdConfig.recordNumber);
    }

    @OnClick
    public void viewClick(View v) {
        Intent intent = null;
        // The toggle and both privacy rows return on their own; only About and Feedback break out
        // to startActivity, and default returns, so startActivity never receives a null intent.
        switch (v.getId()){
            case R.id.qib_user_notice:
                // Reads the stored flag first, then flips icon and flag together, and a toast
                // confirms the new state.
                if (AdSettings.isPersonalRecommendOn()){
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdSettings.setPersonalRecommendOn(false);
                    Toast.makeText(activity, "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdSettings.setPersonalRecommendOn(true);
                    Toast.makeText(activity, "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                return;
            case R.id.policy:
                // Policy and privacy rows open the same screen, told apart only by the int
                // argument, 1 or 0.
                PrivacyActivity.start(context,1);
                return;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(context,0);
                return;
            case R.id.layoutAbout:
                intent = new Intent(activity, AboutActivity.class);
                break;
            case R.id.feedback:
                intent = new Intent(activity, FeedbackActivity.class);
                break;
            default:
                return;
        }

        startActivity(intent);
    }

    private void onBackClick(View view) {
        finish();
    }

}
