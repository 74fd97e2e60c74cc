// Stand-in for the media picker library's MediaModel: a picked or saved file.
package com.quexin.pickmedialib.model;

public class MediaModel {
    private String path;
    private String name;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setName(String name) {
        this.name = name;
    }
}
