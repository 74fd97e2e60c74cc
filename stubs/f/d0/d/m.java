// Stand-in for kotlin-stdlib's shrunk Lambda base class (f.d0.d.m): hands on to kotlin.jvm.internal.Lambda.
package f.d0.d;

import kotlin.jvm.internal.Lambda;

public abstract class m<R> extends Lambda<R> {
    public m(int arity) {
        super(arity);
    }
}
