/*
 * Two-argument Kotlin function whose single method accept returns the result.
 */
package app.functions;

import kotlin.Function;

public interface TwoArgFunction<P1, P2, R> extends Function<R> {
    R accept(P1 arg1, P2 arg2);
}
