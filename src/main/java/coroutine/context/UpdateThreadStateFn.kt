/*
 * Fold step that applies each ThreadContextElement to the current thread. It records the element,
 * and the old value it returned, in the next snapshot slot for later restoring.
 */
package coroutine.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal object UpdateThreadStateFn : Function2<ThreadContextSnapshot, CoroutineContext.Element, ThreadContextSnapshot> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(snapshot: ThreadContextSnapshot, element: CoroutineContext.Element): ThreadContextSnapshot {
        if (element is ThreadContextElement<*>) {
            val oldValue = element.updateThreadContext(snapshot.context)
            // Slots fill in fold order, and restoring walks them in reverse.
            val i = snapshot.index++
            snapshot.values[i] = oldValue
            snapshot.elements[i] = element as ThreadContextElement<Any?>
        }
        return snapshot
    }
}
