package app.functions;

import kotlin.Function;

/**
 * Zero-argument member of the numbered function family; get() supplies R.
 */
public interface Producer<R> extends Function<R> {

    R get();
}
