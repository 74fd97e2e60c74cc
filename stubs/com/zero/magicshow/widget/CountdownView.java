// Stand-in for the MagicShow camera library's countdown text (com.zero.magicshow.widget).
package com.zero.magicshow.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CountdownView extends TextView {

    public interface CountdownListener {
        void onFinish();
    }

    private CountdownListener listener;
    private int remaining;

    // One step a second; at 0 the text is cleared and the listener told.
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remaining--;
            if (remaining > 0) {
                setText(String.valueOf(remaining));
                postDelayed(this, 1000);
            } else {
                setText("");
                if (listener != null) listener.onFinish();
            }
        }
    };

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSecond(String second) {
        setText(second);
    }

    public void start(int seconds) {
        removeCallbacks(tick);
        remaining = seconds;
        setText(String.valueOf(remaining));
        postDelayed(tick, 1000);
    }

    public void setListener(CountdownListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        super.onDetachedFromWindow();
    }
}
