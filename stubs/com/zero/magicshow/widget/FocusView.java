// Stand-in for the MagicShow camera library's focus frame (com.zero.magicshow.widget).
package com.zero.magicshow.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class FocusView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float half;
    private float focusX;
    private float focusY;
    private boolean showing;

    private final Runnable hide = () -> {
        showing = false;
        invalidate();
    };

    public FocusView(Context context) {
        this(context, null);
    }

    public FocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        half = 35 * density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * density);
        paint.setColor(0xFFFFD54F);
    }

    /** Shows a square focus frame centred on (x, y). */
    public void startFocus(float x, float y) {
        removeCallbacks(hide);
        focusX = x;
        focusY = y;
        showing = true;
        invalidate();
    }

    /** Hides the frame after a short moment, so it is seen. */
    public void focusFinish() {
        removeCallbacks(hide);
        postDelayed(hide, 500);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showing) {
            canvas.drawRect(focusX - half, focusY - half, focusX + half, focusY + half, paint);
        }
    }
}
