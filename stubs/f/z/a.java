// Stand-in for kotlin-stdlib's shrunk kotlin.concurrent thread helper (f.z.a): hands on to kotlin.concurrent.ThreadsKt.
package f.z;

import kotlin.Unit;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.functions.Function0;

public final class a {
    private a() {
    }

    /**
     * thread(...) with Kotlin's default-argument mask: each set bit of mask takes that argument's
     * default (start true, isDaemon false, no class loader, no name, priority -1).
     */
    public static Thread b(boolean start, boolean isDaemon, ClassLoader contextClassLoader, String name,
                           int priority, Function0<Unit> block, int mask, Object marker) {
        if ((mask & 1) != 0) start = true;
        if ((mask & 2) != 0) isDaemon = false;
        if ((mask & 4) != 0) contextClassLoader = null;
        if ((mask & 8) != 0) name = null;
        if ((mask & 16) != 0) priority = -1;
        return ThreadsKt.thread(start, isDaemon, contextClassLoader, name, priority, block);
    }
}
