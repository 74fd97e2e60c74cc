/*
 * Feedback form: submitting non-blank text shows a thank-you toast and closes the screen. The text
 * is neither sent nor stored by the code here.
 */
package tai.mengzhu.circle.activty;

import android.text.TextUtils;
import android.widget.EditText;

import com.gendfg.mdh.srhjt.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.base.BaseActivity;

/**
 * A feedback text; an empty one is refused.
 */
public class FeedbackActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle("意见反馈");
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        EditText text = findViewById(R.id.et_feedback);
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            // The text is trimmed first, so input made only of spaces counts as empty and keeps
            // the screen open with a prompt.
            if (TextUtils.isEmpty(text.getText().toString().trim())) {
                showMessage(topBar, "请输入反馈内容");
                return;
            }
            showToast("感谢您的反馈");
            finish();
        });
    }
}
