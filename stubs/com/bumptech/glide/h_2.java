// Stand-in for Glide's shrunk RequestBuilder (com.bumptech.glide.h_2): hands on to the real
// com.bumptech.glide.RequestBuilder.
package com.bumptech.glide;

import android.widget.ImageView;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;

public final class h_2<T> {
    private RequestBuilder<T> builder;

    h_2(RequestBuilder<T> builder) {
        this.builder = builder;
    }

    /** centerCrop() */
    public h_2<T> c() {
        builder = builder.centerCrop();
        return this;
    }

    /** placeholder(resourceId) */
    public h_2<T> R(int resourceId) {
        builder = builder.placeholder(resourceId);
        return this;
    }

    /** load(url) */
    public h_2<T> w0(String url) {
        builder = builder.load(url);
        return this;
    }

    /** into(imageView) */
    public ViewTarget<ImageView, T> q0(ImageView view) {
        return builder.into(view);
    }

    /** into(target) */
    public <Y extends Target<T>> Y n0(Y target) {
        return builder.into(target);
    }
}
