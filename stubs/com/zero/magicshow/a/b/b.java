// Stand-in for the MagicShow camera library's filter names and icons (com.zero.magicshow.a.b.b).
// The icons are the library's own resources, kept in the app's res as mipmap/magic_filter_*.
package com.zero.magicshow.a.b;

import com.gendfg.mdh.srhjt.R;

public class b {
    /** The filter's icon resource id. */
    public static int c(com.zero.magicshow.b.b.c.b type) {
        switch (type) {
            case GRAY: return R.mipmap.magic_filter_gray;
            case SEPIA: return R.mipmap.magic_filter_sepia;
            case WARM: return R.mipmap.magic_filter_warm;
            case COOL: return R.mipmap.magic_filter_cool;
            case INVERT: return R.mipmap.magic_filter_invert;
            default: return R.mipmap.magic_filter_none;
        }
    }

    /** The filter's name. */
    public static String b(com.zero.magicshow.b.b.c.b type) {
        switch (type) {
            case GRAY: return "黑白";
            case SEPIA: return "怀旧";
            case WARM: return "暖色";
            case COOL: return "冷色";
            case INVERT: return "反色";
            default: return "原图";
        }
    }
}
