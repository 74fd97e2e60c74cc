// Stand-in for QMUI's QMUIEmptyView: a loading/empty placeholder that the screen hides.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class QMUIEmptyView extends FrameLayout {
    public QMUIEmptyView(Context context) {
        super(context);
    }

    public QMUIEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** hide() */
    public void b() {
        setVisibility(GONE);
    }
}
