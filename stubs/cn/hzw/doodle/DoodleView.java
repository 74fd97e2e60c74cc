// Stand-in for cn.hzw.doodle.DoodleView from the Doodle library (1993hzw/Doodle): a view that shows a
// picture fitted and centred and lets the user draw hand-written strokes on it (brush or eraser).
package cn.hzw.doodle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import cn.hzw.doodle.core.IDoodle;

public class DoodleView extends View implements IDoodle {

    /** One stroke, kept in picture coordinates. */
    private static final class Stroke {
        final Path path = new Path();
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    private final Bitmap bitmap;
    private final IDoodleListener listener;
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final List<Stroke> strokes = new ArrayList<>();
    private Stroke current;

    private DoodlePen pen = DoodlePen.BRUSH;
    private DoodleShape shape = DoodleShape.HAND_WRITE;
    private int color = 0xFFFF0000;
    private float size = 10f; // stroke width in view pixels at the current fit
    private boolean editMode;
    private DoodleTouchDetector touchDetector;

    private float scale = 1f, offsetX, offsetY; // picture -> view: v = p * scale + offset
    private boolean ready;

    public DoodleView(Context context, Bitmap bitmap, IDoodleListener listener) {
        super(context);
        this.bitmap = bitmap;
        this.listener = listener;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    boolean isEditMode() {
        return editMode;
    }

    public DoodlePen getPen() {
        return pen;
    }

    public void setPen(DoodlePen pen) {
        this.pen = pen;
    }

    public DoodleShape getShape() {
        return shape;
    }

    public void setShape(DoodleShape shape) {
        this.shape = shape;
    }

    public void setColor(DoodleColor color) {
        this.color = color.getColor();
    }

    public void setSize(float size) {
        this.size = size;
    }

    public void setDefaultTouchDetector(DoodleTouchDetector detector) {
        this.touchDetector = detector;
    }

    /** Saves: renders the picture and all strokes at the picture's size and hands it to the listener. */
    public void save() {
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        drawPicture(new Canvas(out));
        if (listener != null) {
            listener.onSaved(this, out, () -> { });
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        scale = Math.min(w / (float) bitmap.getWidth(), h / (float) bitmap.getHeight());
        offsetX = (w - bitmap.getWidth() * scale) / 2f;
        offsetY = (h - bitmap.getHeight() * scale) / 2f;
        if (!ready) {
            ready = true;
            if (listener != null) {
                listener.onReady(this);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.translate(offsetX, offsetY);
        canvas.scale(scale, scale);
        drawPicture(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchDetector != null) {
            return touchDetector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    // Draws in picture coordinates; the eraser's shader repaints the original picture.
    private void drawPicture(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
        for (Stroke s : strokes) {
            canvas.drawPath(s.path, s.paint);
        }
    }

    /** Starts a stroke at view point (x, y) with the current pen, colour and size. */
    boolean startStroke(float x, float y) {
        if (!ready || scale <= 0) {
            return false;
        }
        Stroke s = new Stroke();
        Paint p = s.paint;
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeCap(Paint.Cap.ROUND);
        p.setStrokeJoin(Paint.Join.ROUND);
        p.setStrokeWidth(size / scale);
        if (pen == DoodlePen.ERASER) {
            p.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        } else {
            p.setColor(color);
        }
        float px = toPictureX(x), py = toPictureY(y);
        s.path.moveTo(px, py);
        s.path.lineTo(px, py); // a tap leaves a dot
        strokes.add(s);
        current = s;
        invalidate();
        return true;
    }

    /** Extends the current stroke to view point (x, y). */
    void extendStroke(float x, float y) {
        if (current == null) {
            return;
        }
        current.path.lineTo(toPictureX(x), toPictureY(y));
        invalidate();
    }

    /** Ends the current stroke. */
    void endStroke() {
        current = null;
    }

    private float toPictureX(float x) {
        return (x - offsetX) / scale;
    }

    private float toPictureY(float y) {
        return (y - offsetY) / scale;
    }
}
