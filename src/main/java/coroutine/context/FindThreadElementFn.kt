/*
 * Fold step that returns the first ThreadContextElement met in fold order. Once found, it is kept,
 * so later elements are ignored, and a context without one gives null.
 */
package coroutine.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal object FindThreadElementFn : Function2<ThreadContextElement<*>?, CoroutineContext.Element, ThreadContextElement<*>?> {
    override fun invoke(
        current: ThreadContextElement<*>?,
        element: CoroutineContext.Element
    ): ThreadContextElement<*>? {
        if (current == null && element is ThreadContextElement<*>)
            return element
        return current
    }
}
