package app.functions;

import kotlin.jvm.functions.Function1;

/**
 * Single-argument function: the renamer's name for Kotlin's Function1, whose invoke takes one P1
 * and returns R.
 */
public interface OneArgFunction<P1, R> extends Function1<P1, R> {
}
