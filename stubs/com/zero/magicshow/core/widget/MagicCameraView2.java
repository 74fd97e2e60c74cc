// Stand-in for the MagicShow camera library's preview view (com.zero.magicshow.core.widget),
// a GLSurfaceView over the device camera. There is no camera here: this View draws a plain
// picture of its own (sky, sun and ground; the front camera has other colours) through the
// current filter, and its CameraEngine hands that picture back as the photo.
package com.zero.magicshow.core.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

import com.zero.magicshow.b.b.c.b;
import com.zero.magicshow.callback.camera.TakePhotoListener;
import com.zero.magicshow.engine.camera.CameraEngine;

public class MagicCameraView2 extends View {

    public interface InitFilterListener {
        void onInitFilter();
    }

    private final CameraEngine cameraEngine;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float ratio = 4f / 3;
    private boolean isBackCamera = true;
    private b filter = b.NONE;
    private InitFilterListener initFilterListener;
    private boolean filterInitDone;
    private TakePhotoListener takePhotoListener;

    public MagicCameraView2(Context context) {
        super(context);
        cameraEngine = new CameraEngine(this);
    }

    /** Nothing to layer: the stand-in is a plain View. */
    public void setZOrderOnTop(boolean onTop) {
    }

    /** Height over width of the photo; a value that is not a positive number is ignored. */
    public void setRatio(float heightOverWidth) {
        if (heightOverWidth > 0 && !Float.isInfinite(heightOverWidth)) ratio = heightOverWidth;
    }

    public float getRatio() {
        return ratio;
    }

    public void setIsBackCamera(boolean isBack) {
        isBackCamera = isBack;
        invalidate();
    }

    /** Switches between back and front camera; returns true when the front one is now in use. */
    public boolean switchCamera() {
        isBackCamera = !isBackCamera;
        invalidate();
        return !isBackCamera;
    }

    public void setInitFilterListener(InitFilterListener listener) {
        initFilterListener = listener;
    }

    public void setFilter(b filterType) {
        filter = filterType == null ? b.NONE : filterType;
        invalidate();
    }

    public void setTakePhotoListener(TakePhotoListener listener) {
        takePhotoListener = listener;
    }

    public TakePhotoListener getTakePhotoListener() {
        return takePhotoListener;
    }

    public CameraEngine getCameraEngine2() {
        return cameraEngine;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The real camera reports once, after its GL surface is ready, that filters may be set.
        post(() -> {
            if (!filterInitDone && initFilterListener != null) {
                filterInitDone = true;
                initFilterListener.onInitFilter();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawPicture(canvas, getWidth(), getHeight());
    }

    /** Draws the stand-in camera picture, filtered, over a width x height area. */
    public void drawPicture(Canvas canvas, int width, int height) {
        paint.setColorFilter(new ColorMatrixColorFilter(filter.getColorMatrix()));
        paint.setColor(isBackCamera ? 0xFF87CEEB : 0xFFF4C2C2);
        canvas.drawRect(0, 0, width, height, paint);
        paint.setColor(isBackCamera ? 0xFF4CAF50 : 0xFF8D6E63);
        canvas.drawRect(0, height * 0.75f, width, height, paint);
        paint.setColor(isBackCamera ? 0xFFFFD54F : 0xFFFFFFFF);
        canvas.drawCircle(width * 0.7f, height * 0.3f, Math.min(width, height) * 0.15f, paint);
    }
}
