// Stand-in for the media picker library's shrunk time helper (com.quexin.pickmedialib.a): a time
// stamp for file names.
package com.quexin.pickmedialib;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class a {
    private a() {
    }

    public static String b() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA).format(new Date());
    }
}
