// Stand-in for kotlin-stdlib's shrunk Function0 (f.d0.c.a): hands on to kotlin.jvm.functions.Function0.
package f.d0.c;

import kotlin.jvm.functions.Function0;

public interface a<R> extends Function0<R> {
}
