/*
 * Kotlin Function marker typed for eight parameters; declares no method.
 */
package app.functions;

import kotlin.Function;

public interface EightArgFunction<P1, P2, P3, P4, P5, P6, P7, P8, R> extends Function<R> {

}
