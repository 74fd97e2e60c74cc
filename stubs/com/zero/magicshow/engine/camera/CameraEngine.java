// Stand-in for the MagicShow camera library's camera engine (com.zero.magicshow.engine.camera).
// The photo is the MagicCameraView2's own picture drawn through its filter.
package com.zero.magicshow.engine.camera;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.zero.magicshow.callback.camera.TakePhotoListener;
import com.zero.magicshow.core.widget.MagicCameraView2;

public class CameraEngine {

    public interface FocusCallback {
        void onFocusFinished();
    }

    private static final int PHOTO_WIDTH = 720;

    private final MagicCameraView2 view;
    private boolean flashOn;

    public CameraEngine(MagicCameraView2 view) {
        this.view = view;
    }

    /** Turns the flash on or off; returns the new state. */
    public boolean switchFlash(boolean on) {
        flashOn = on;
        return flashOn;
    }

    /** Renders a 720 x 720*ratio photo and hands it to the view's TakePhotoListener on the main thread. */
    public void takePhoto() {
        int height = Math.round(PHOTO_WIDTH * view.getRatio());
        Bitmap bitmap = Bitmap.createBitmap(PHOTO_WIDTH, height, Bitmap.Config.ARGB_8888);
        view.drawPicture(new Canvas(bitmap), PHOTO_WIDTH, height);
        view.post(() -> {
            TakePhotoListener listener = view.getTakePhotoListener();
            if (listener != null) listener.onTakePhoto(bitmap);
        });
    }

    /** Nothing to focus: reports the focus as finished. */
    public void focusOnPoint(float x, float y, FocusCallback callback) {
        view.post(() -> {
            if (callback != null) callback.onFocusFinished();
        });
    }
}
