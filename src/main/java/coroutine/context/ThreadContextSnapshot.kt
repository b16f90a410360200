package coroutine.context

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/** Identity marker; only its reference is compared. */
internal class ThreadContextMarker(val name: String)

/** The old values of every thread element of [context], filled in fold order by [UpdateThreadStateFn]. */
internal class ThreadContextSnapshot(val context: CoroutineContext, n: Int) {
    val values = arrayOfNulls<Any>(n)
    val elements = arrayOfNulls<ThreadContextElement<Any?>>(n)
    var index = 0
}
