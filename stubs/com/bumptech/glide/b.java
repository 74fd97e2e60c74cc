// Stand-in for Glide's shrunk entry point and request manager (com.bumptech.glide.b): hands on to
// the real com.bumptech.glide.Glide and RequestManager.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class b {
    private final RequestManager manager;

    private b(RequestManager manager) {
        this.manager = manager;
    }

    /** Glide.with(context) */
    public static b u(Context context) {
        return new b(Glide.with(context));
    }

    /** Glide.with(activity) */
    public static b v(Activity activity) {
        return new b(Glide.with(activity));
    }

    /** load(url) */
    public h_2<Drawable> r(String url) {
        return new h_2<>(manager.load(url));
    }

    /** asBitmap() */
    public h_2<Bitmap> j() {
        return new h_2<>(manager.asBitmap());
    }
}
