// Stand-in for kotlin-stdlib's shrunk Unit (f.v): hands on to kotlin.Unit.
package f;

import kotlin.Unit;

public final class v {
    public static final Unit a = Unit.INSTANCE;

    private v() {
    }
}
