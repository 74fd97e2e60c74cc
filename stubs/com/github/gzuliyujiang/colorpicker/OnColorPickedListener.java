// Stand-in for com.github.gzuliyujiang.colorpicker.OnColorPickedListener from AndroidPicker's ColorPicker module.
package com.github.gzuliyujiang.colorpicker;

public interface OnColorPickedListener {
    void onColorPicked(int pickedColor);
}
