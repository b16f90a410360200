package coroutine.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * Identity marker for a context without thread elements; restoreThreadContext compares it with ===
 * and then does nothing.
 */
@JvmField
internal val NO_THREAD_ELEMENTS_MARKER: ThreadContextMarker = ThreadContextMarker("NO_THREAD_ELEMENTS")

/**
 * Checks `oldState` from [updateThreadContext] and restores the context.
 */
internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    when {
        oldState === NO_THREAD_ELEMENTS_MARKER -> return
        // A snapshot records every element updated, so each one gets back its own saved value.
        oldState is ThreadContextSnapshot -> {
            // This loop also restores the order of restored elements in ThreadLocal
            for (i in oldState.elements.indices.reversed()) {
                oldState.elements[i]!!.restoreThreadContext(oldState.context, oldState.values[i])
            }
            return
        }
        else -> {
            // Any other state means exactly one thread element was updated, so the first one found
            // is the one to restore.
            @Suppress("UNCHECKED_CAST")
            val smth = context.fold(null, FindThreadElementFn) as ThreadContextElement<Any?>
            smth.restoreThreadContext(context, oldState)
        }
    }
}

/**
 * Updates context with the [ThreadContextElement] elements in accordance with the procedure described in
 * [ThreadContextElement] using previously returned `oldState` as a baseline.
 */
internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A non-null oldState is the count or single element cached from an earlier call, which skips
    // counting again.
    val countOrElement = oldState ?: countThreadElements(context)
    return when {
        countOrElement === 0 -> NO_THREAD_ELEMENTS_MARKER
        countOrElement is Int -> {
            context.fold(ThreadContextSnapshot(context, countOrElement), UpdateThreadStateFn)
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            (countOrElement as ThreadContextElement<Any?>).updateThreadContext(context)
        }
    }
}

/**
 * Yields 0 for none, the element itself for exactly one, and an Int count for two or more.
 */
internal fun countThreadElements(context: CoroutineContext): Any =
    context.fold(0, CountElementsFn)!!
