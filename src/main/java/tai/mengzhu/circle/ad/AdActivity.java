package tai.mengzhu.circle.ad;

import android.widget.FrameLayout;

import tai.mengzhu.circle.base.BaseActivity;

/**
 * Ad stand-in: there is no ad network, so an ad closes at once and the screen goes on from
 * onViewReady, and a banner container stays empty.
 */
public abstract class AdActivity extends BaseActivity {

    /**
     * Calls onViewReady straight away, as if the ad had already closed.
     */
    protected void showAd() {
        onViewReady();
    }

    protected void showAd(FrameLayout container) {
        // Only clears the container; nothing is put back.
        container.removeAllViews();
    }

    /**
     * Runs when the ad has closed.
     */
    protected void onViewReady() {
    }

    /**
     * Empty hooks that do nothing unless a subclass overrides them.
     */
    protected void initCameraView() {
    }

    protected void checkPermissionAndInit() {
    }

    protected void checkStoragePermission() {
    }
}
