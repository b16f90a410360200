/*
 * Kotlin Function marker typed for ten parameters; declares no method.
 */
package app.functions;

import kotlin.Function;

public interface TenArgFunction<P1, P2, P3, P4, P5, P6, P7, P8, P9, P10, R> extends Function<R> {

}
