// Stand-in for kotlin-stdlib's shrunk DefaultConstructorMarker (f.d0.d.g_2): a marker type, never instantiated.
package f.d0.d;

public final class g_2 {
    private g_2() {
    }
}
