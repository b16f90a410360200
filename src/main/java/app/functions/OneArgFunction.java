package app.functions;

import kotlin.Function;

/**
 * Single-argument function; apply takes one P1 and returns R.
 */
public interface OneArgFunction<P1, R> extends Function<R> {
    R apply(P1 arg);
}
