/*
 * Folds a context into 0, the sole ThreadContextElement, or a count. For elements A and B the
 * accumulator goes 0 → A → 2, because a non-Int accumulator counts as 1.
 */
package coroutine.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal object CountElementsFn : Function2<Any?, CoroutineContext.Element, Any?> {
    override fun invoke(acc: Any?, element: CoroutineContext.Element): Any? {
        if (element !is ThreadContextElement<*>) return acc
        val base = when(acc) {
            is Int -> acc
            else -> 1
        }
        if (base == 0) return element
        return base + 1
    }
}
