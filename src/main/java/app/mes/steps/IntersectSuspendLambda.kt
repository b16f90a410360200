/*
 * Runs a resumable step that shows the incoming error and then emits a new IntersectInput to the
 * collector. That input keeps the same work order and extra and adds that order's steps. n builds
 * a fresh instance that holds the collector and cause, then starts it through j, which moves
 * through the label states.
 */
package app.mes.steps

import app.errors.ErrorToasts
import com.renberia.module.mes.work.data.bean.WorkOrderInfo

/**
 * Flow handler for intersect: emits the input again together with the steps of its work order.
 */
class IntersectSuspendLambda(
    val info: IntersectInput,
    completion: e9.d_2<in IntersectSuspendLambda>
) : g9.h_2(3, completion as e9.d_2<Any?>), m9.q_2<z9.f_2<Any?>, Throwable?, e9.d_2<Any?>, Any?> {
    /**
     * 0 means not started and 1 means the emit was issued; any other value makes j throw.
     */
    var label: Int = 0
    var collector: z9.f_2<Any?>? = null
    var exception: Throwable? = null

    override fun j(o: Any): Any? {
        val coroutineSingletons = f9.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                CoroutineUtils.throwOnFailure(o)
                val flow = collector
                app.errors.ErrorToasts.show(exception)
                val workOrder: WorkOrderInfo = info.workOrder
                val newInfo = IntersectInput(
                    workOrder = workOrder,
                    extra = info.extra,
                    steps = workOrder.steps,
                )
                // The field is cleared before emitting, so the instance stops holding the
                // collector while suspended.
                collector = null
                label = 1
                // When emitting suspends, the marker is returned, and a later resume enters with
                // label 1.
                if (flow!!.a(newInfo, this) === coroutineSingletons) {
                    return coroutineSingletons
                }
            }
            1 -> CoroutineUtils.throwOnFailure(o)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return b9.m_2.a
    }

    override fun n(flow: z9.f_2<Any?>, cause: Throwable?, completion: e9.d_2<Any?>): Any? {
        return IntersectSuspendLambda(info, completion).also {
            it.collector = flow
            it.exception = cause
        }.j(b9.m_2.a)
    }
}
