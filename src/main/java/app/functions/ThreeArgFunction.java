/*
 * Three-argument Kotlin function whose single method combine returns the result.
 */
package app.functions;

import kotlin.Function;

public interface ThreeArgFunction<P1, P2, P3, R> extends Function<R> {
    R combine(P1 arg1, P2 arg2, P3 arg3);
}
