// Stand-in for the media picker library's shrunk media helper (com.quexin.pickmedialib.e.a): media
// scan of a saved file, and milliseconds shown as mm:ss.
package com.quexin.pickmedialib.e;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.util.Locale;

public final class a {
    private a() {
    }

    /** Adds the file to the media store. */
    public static void n(Context context, String path) {
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    /**
     * Milliseconds as mm:ss, or hh:mm:ss when withHours; Kotlin's default mask bit 2 takes
     * withHours = false.
     */
    public static String q(long millis, boolean withHours, int mask, Object marker) {
        if ((mask & 2) != 0) withHours = false;
        long seconds = millis / 1000;
        if (withHours) {
            return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
