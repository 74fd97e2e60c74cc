// Stand-in for kotlin-stdlib's shrunk StringsKt (f.i0.g_2): hands on to kotlin.text.StringsKt,
// with Kotlin's default-argument masks.
package f.i0;

import kotlin.text.StringsKt;

public final class g_2 {
    private g_2() {
    }

    /** startsWith(prefix, ignoreCase = false) */
    public static boolean D(String text, String prefix, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.startsWith(text, prefix, (mask & 2) == 0 && ignoreCase);
    }

    /** replace(oldValue, newValue, ignoreCase = false) */
    public static String u(String text, String oldValue, String newValue, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.replace(text, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }

    /** lastIndexOf(string, startIndex = lastIndex, ignoreCase = false) */
    public static int T(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.lastIndexOf(text, string, (mask & 2) != 0 ? StringsKt.getLastIndex(text) : startIndex,
                (mask & 4) == 0 && ignoreCase);
    }
}
