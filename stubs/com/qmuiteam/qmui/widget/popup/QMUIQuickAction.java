// Stand-in for QMUI's QMUIQuickAction (shrunk method names): a popup row of actions, each an icon
// over a text, shown under an anchor view.
package com.qmuiteam.qmui.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class QMUIQuickAction {
    private final Context context;
    private final int actionWidth;
    private final int actionHeight;
    private final List<c> actions = new ArrayList<>();
    private int backgroundColor = Color.WHITE;
    private int borderColor = Color.TRANSPARENT;
    private int radius;
    private boolean shadow = true;
    private PopupWindow window;

    QMUIQuickAction(Context context, int actionWidth, int actionHeight) {
        this.context = context;
        this.actionWidth = actionWidth;
        this.actionHeight = actionHeight;
    }

    /** bgColor */
    public QMUIQuickAction E(int color) {
        backgroundColor = color;
        return this;
    }

    /** borderColor */
    public QMUIQuickAction D(int color) {
        borderColor = color;
        return this;
    }

    /** radius */
    public QMUIQuickAction N(int radius) {
        this.radius = radius;
        return this;
    }

    /** skinManager: the stand-in has one look */
    public QMUIQuickAction j(com.qmuiteam.qmui.e.h_2 skinManager) {
        return this;
    }

    /** shadow */
    public QMUIQuickAction P(boolean shadow) {
        this.shadow = shadow;
        return this;
    }

    /** addAction */
    public QMUIQuickAction X(c action) {
        actions.add(action);
        return this;
    }

    /** show(anchor) */
    public void b0(View anchor) {
        LinearLayout row = new LinearLayout(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setStroke(1, borderColor);
        background.setCornerRadius(radius);
        row.setBackground(background);
        for (int i = 0; i < actions.size(); i++) {
            c action = actions.get(i);
            int position = i;
            LinearLayout item = new LinearLayout(context);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(context);
            icon.setImageResource(action.icon);
            // Tinted like the text, as QMUI's skin tints action icons, so light icons show on the popup.
            icon.setColorFilter(Color.DKGRAY);
            item.addView(icon);
            TextView text = new TextView(context);
            text.setText(action.text);
            text.setTextColor(Color.DKGRAY);
            item.addView(text);
            item.setOnClickListener(v -> {
                if (action.listener != null) action.listener.a(this, action, position);
            });
            row.addView(item, new LinearLayout.LayoutParams(actionWidth, actionHeight));
        }
        window = new PopupWindow(row, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setElevation(shadow ? 8 : 0);
        window.showAsDropDown(anchor);
    }

    /** dismiss */
    public void b() {
        if (window != null) window.dismiss();
    }

    /** One action of the popup (its builder, shrunk names). */
    public static class c {
        private int icon;
        private String text;
        private h_2 listener;

        /** icon */
        public c a(int icon) {
            this.icon = icon;
            return this;
        }

        /** text */
        public c c(String text) {
            this.text = text;
            return this;
        }

        /** onClick */
        public c b(h_2 listener) {
            this.listener = listener;
            return this;
        }
    }

    /** The click listener of an action. */
    public interface h_2 {
        void a(QMUIQuickAction quickAction, c action, int position);
    }
}
