// Stand-in for the media picker library's result: the picked items, empty when nothing was picked.
package com.quexin.pickmedialib.result;

import com.quexin.pickmedialib.model.MediaBean;

import java.util.List;

public class MediaPickerResult {
    private final List<MediaBean> data;

    public MediaPickerResult(List<MediaBean> data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return !data.isEmpty();
    }

    public boolean isPicked() {
        return isSuccess();
    }

    public List<MediaBean> getData() {
        return data;
    }

    /** The first picked item's path. */
    public String getPath() {
        return data.get(0).getPath();
    }
}
