/*
 * Base for the app's screens. onCreate stores this instance, sets the subclass's layout and binds
 * ButterKnife views, and only then calls initViews, so bound views and findViewById work there.
 * Back presses pass through doOnBackPressed so subclasses can intercept them. Every message helper
 * ends in a short toast and ignores its view argument. One loading dialog at a time is tracked in
 * a field.
 */
package tai.mengzhu.circle.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.ComponentActivity;

import butterknife.ButterKnife;

/**
 * Sets the layout, binds its views, then runs the screen's set-up; gives the screen's messages and
 * its loading dialog.
 */
public abstract class BaseActivity extends ComponentActivity {
    /**
     * activity, mActivity, context and mContext all hold this same instance.
     */
    protected BaseActivity activity;
    protected BaseActivity mActivity;
    protected Context context;
    protected Context mContext;
    private ProgressDialog loading;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        mActivity = this;
        context = this;
        mContext = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    public void onBackPressed() {
        doOnBackPressed();
    }

    protected void doOnBackPressed() {
        super.onBackPressed();
    }

    protected void showMessage(View view, String message) {
        showToast(message);
    }

    protected void showTip(View view, String message) {
        showToast(message);
    }

    protected void showErrorTip(View view, String message) {
        showToast(message);
    }

    protected void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    protected void showLoading(String message) {
        // Any earlier dialog is dismissed first, so repeated calls do not leave an untracked
        // dialog on screen.
        hideLoading();
        loading = ProgressDialog.show(this, null, message);
    }

    protected void hideLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }
}
