// Stand-in for QMUI's QMUIPopups: makes the quick-action popup.
package com.qmuiteam.qmui.widget.popup;

import android.content.Context;

public final class QMUIPopups {
    private QMUIPopups() {
    }

    public static QMUIQuickAction quickAction(Context context, int actionWidth, int actionHeight) {
        return new QMUIQuickAction(context, actionWidth, actionHeight);
    }
}
