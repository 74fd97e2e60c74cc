// Stand-in for kotlin-stdlib's shrunk StringCompanionObject (f.d0.d.x): String's companion object,
// the single instance a.
package f.d0.d;

public final class x {
    public static final x a = new x();

    private x() {
    }
}
