// Stand-in for the media picker library's MediaPickerParameter: what kind of media to pick.
package com.quexin.pickmedialib.model;

public class MediaPickerParameter {
    private String type = "*/*";

    /** Pictures only. */
    public MediaPickerParameter picture() {
        type = "image/*";
        return this;
    }

    public String getType() {
        return type;
    }
}
