/*
 * Kotlin Function marker typed for four parameters; declares no method.
 */
package app.functions;

import kotlin.Function;

public interface FourArgFunction<P1, P2, P3, P4, R> extends Function<R> {

}
