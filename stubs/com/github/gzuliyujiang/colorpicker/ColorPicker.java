// Stand-in for com.github.gzuliyujiang.colorpicker.ColorPicker from AndroidPicker's ColorPicker module:
// a plain AlertDialog with a preview swatch and R/G/B seek bars.
package com.github.gzuliyujiang.colorpicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class ColorPicker {
    private final Activity activity;
    private int initColor = Color.WHITE;
    private OnColorPickedListener listener;

    public ColorPicker(Activity activity) {
        this.activity = activity;
    }

    /** Sets the initial colour. */
    public void setInitColor(int initColor) {
        this.initColor = initColor;
    }

    /** Sets the listener called with the chosen colour. */
    public void setOnColorPickListener(OnColorPickedListener listener) {
        this.listener = listener;
    }

    /**
     * This stub picks only through three 0–255 RGB seek bars, so the initial colour's alpha is
     * dropped, unlike AndroidPicker's picker, which shows a colour gradient panel.
     */
    public void show() {
        float density = activity.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * density);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);

        View swatch = new View(activity);
        root.addView(swatch, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, (int) (48 * density)));

        int[] rgb = {Color.red(initColor), Color.green(initColor), Color.blue(initColor)};
        swatch.setBackgroundColor(Color.rgb(rgb[0], rgb[1], rgb[2]));
        String[] labels = {"R", "G", "B"};
        for (int i = 0; i < 3; i++) {
            final int channel = i;
            LinearLayout row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.HORIZONTAL);
            TextView label = new TextView(activity);
            label.setText(labels[i]);
            row.addView(label, new LinearLayout.LayoutParams((int) (24 * density),
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            SeekBar bar = new SeekBar(activity);
            bar.setMax(255);
            bar.setProgress(rgb[i]);
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    rgb[channel] = progress;
                    swatch.setBackgroundColor(Color.rgb(rgb[0], rgb[1], rgb[2]));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            row.addView(bar, new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            root.addView(row, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        new AlertDialog.Builder(activity)
                .setTitle("选择颜色")
                .setView(root)
                .setPositiveButton("确定", (dialog, which) -> {
                    if (listener != null) {
                        listener.onColorPicked(Color.rgb(rgb[0], rgb[1], rgb[2]));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
