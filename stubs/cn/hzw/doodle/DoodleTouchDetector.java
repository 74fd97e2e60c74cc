// Stand-in for cn.hzw.doodle.DoodleTouchDetector from the Doodle library (1993hzw/Doodle):
// feeds single-pointer touch events to a DoodleOnTouchGestureListener.
package cn.hzw.doodle;

import android.content.Context;
import android.view.MotionEvent;

public class DoodleTouchDetector {
    private final DoodleOnTouchGestureListener listener;

    /**
     * The context is ignored in this stub; the library's detector also recognises scroll and
     * pinch-scale gestures, which this one does not.
     */
    public DoodleTouchDetector(Context context, DoodleOnTouchGestureListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        if (listener == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                listener.onDown(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                listener.onMove(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                listener.onUp(event.getX(), event.getY());
                return true;
            default:
                return false;
        }
    }
}
