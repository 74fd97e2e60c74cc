// Stand-in for Glide's shrunk CustomTarget (com.bumptech.glide.o.j.c): hands on to the real
// com.bumptech.glide.request.target.CustomTarget under the shrunk callback names.
package com.bumptech.glide.o.j;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class c<Z> extends CustomTarget<Z> {
    /** onResourceReady */
    public abstract void b(@NonNull Z resource, @Nullable com.bumptech.glide.o.k.b<? super Z> transition);

    /** onLoadCleared */
    public abstract void g(@Nullable Drawable placeholder);

    @Override
    public final void onResourceReady(@NonNull Z resource, @Nullable Transition<? super Z> transition) {
        com.bumptech.glide.o.k.b<Z> shrunk = transition == null ? null : transition::transition;
        b(resource, shrunk);
    }

    @Override
    public final void onLoadCleared(@Nullable Drawable placeholder) {
        g(placeholder);
    }
}
