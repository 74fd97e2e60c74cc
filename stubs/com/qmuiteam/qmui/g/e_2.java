// Stand-in for QMUI's shrunk display helper (com.qmuiteam.qmui.g.e_2): dp to px.
package com.qmuiteam.qmui.g;

import android.content.Context;

public final class e_2 {
    private e_2() {
    }

    /** dp2px */
    public static int a(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
