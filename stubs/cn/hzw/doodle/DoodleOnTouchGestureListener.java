// Stand-in for cn.hzw.doodle.DoodleOnTouchGestureListener from the Doodle library (1993hzw/Doodle):
// turns touches (view coordinates) into strokes on a DoodleView.
package cn.hzw.doodle;

public class DoodleOnTouchGestureListener {
    /** Item selection callbacks of the real library; unused here. */
    public interface ISelectionListener {
    }

    private final DoodleView doodle;
    private boolean drawing;

    /**
     * The selection listener is ignored in this stub, whereas the library keeps it for its item
     * selection callbacks.
     */
    public DoodleOnTouchGestureListener(DoodleView doodle, ISelectionListener listener) {
        this.doodle = doodle;
    }

    void onDown(float x, float y) {
        if (doodle == null || doodle.isEditMode()) {
            return;
        }
        drawing = doodle.startStroke(x, y);
    }

    void onMove(float x, float y) {
        if (drawing) {
            doodle.extendStroke(x, y);
        }
    }

    void onUp(float x, float y) {
        if (drawing) {
            doodle.extendStroke(x, y);
            doodle.endStroke();
            drawing = false;
        }
    }
}
