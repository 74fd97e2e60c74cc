// Stand-in for Glide's shrunk Transition (com.bumptech.glide.o.k.b): the real
// com.bumptech.glide.request.transition.Transition under its shrunk name.
package com.bumptech.glide.o.k;

import com.bumptech.glide.request.transition.Transition;

public interface b<R> extends Transition<R> {
}
