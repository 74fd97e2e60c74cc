// Stand-in for QMUI's shrunk skin manager (com.qmuiteam.qmui.e.h_2): the app only hands the default
// one to its popup, and the stand-in popup has one look, so there is nothing to apply.
package com.qmuiteam.qmui.e;

import android.content.Context;

public final class h_2 {
    private static h_2 defaultInstance;

    private h_2() {
    }

    /** defaultInstance(context) */
    public static synchronized h_2 h(Context context) {
        if (defaultInstance == null) {
            defaultInstance = new h_2();
        }
        return defaultInstance;
    }
}
