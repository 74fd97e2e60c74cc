// Stand-in for QMUI's QMUITopBarLayout (shrunk method names): the screen's top bar, with a centred
// title, image buttons on the left and text buttons on the right.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gendfg.mdh.srhjt.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.g.e_2;

public class QMUITopBarLayout extends FrameLayout {
    private final LinearLayout left;
    private final LinearLayout right;
    private final TextView title;

    public QMUITopBarLayout(Context context) {
        this(context, null);
    }

    public QMUITopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        left = new LinearLayout(context);
        left.setGravity(Gravity.CENTER_VERTICAL);
        addView(left, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
        title = new TextView(context);
        title.setTextSize(18);
        title.setTextColor(Color.WHITE);
        title.setSingleLine();
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        right = new LinearLayout(context);
        right.setGravity(Gravity.CENTER_VERTICAL);
        addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
    }

    /** setTitle */
    public TextView q(CharSequence text) {
        title.setText(text);
        return title;
    }

    /** addLeftImageButton */
    public QMUIAlphaImageButton j(int drawableRes, int viewId) {
        QMUIAlphaImageButton button = new QMUIAlphaImageButton(getContext());
        button.setId(viewId);
        button.setImageResource(drawableRes);
        button.setBackground(null);
        int size = e_2.a(getContext(), 48);
        left.addView(button, new LinearLayout.LayoutParams(size, size));
        return button;
    }

    /** addLeftBackImageButton */
    public QMUIAlphaImageButton i() {
        return j(R.mipmap.back_white_icon, R.id.qmui_topbar_item_left_back);
    }

    /** addRightTextButton */
    public Button o(String text, int viewId) {
        Button button = new Button(getContext());
        button.setId(viewId);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setBackground(null);
        right.addView(button, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return button;
    }
}
