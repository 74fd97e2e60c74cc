// Stand-in for the media picker library's MediaBean: the picked item in a picker result.
package com.quexin.pickmedialib.model;

public class MediaBean extends MediaModel {
}
