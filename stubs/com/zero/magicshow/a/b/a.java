// Stand-in for the MagicShow camera library's filter list (com.zero.magicshow.a.b.a).
package com.zero.magicshow.a.b;

import com.zero.magicshow.b.b.c.b;

public class a {
    public static final b[] a = {b.NONE, b.GRAY, b.SEPIA, b.WARM, b.COOL, b.INVERT};
}
