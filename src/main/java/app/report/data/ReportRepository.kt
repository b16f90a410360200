/*
 * Wraps the ReportApi calls in flows that emit one response each; getConfig and getRemainFlow pass
 * through state(), fetchRemainCount does not.
 */
package app.report.data

import app.network.ServiceFactory
import app.network.state
import kotlinx.coroutines.flow.flow

object ReportRepository {
    /**
     * Created on first use and shared by StartWorkLambda.
     */
    val api: ReportApi by lazy { ServiceFactory.create(ReportApi::class.java) }

    /** 报工配置 */
    fun getConfig() = flow { emit(api.getConfigs()) }.state()

    /** 工序剩余可报数量 */
    fun getRemainFlow(stepId: String, workOrderId: String) = flow { emit(api.remain(workOrderId, stepId)) }.state()

    /**
     * The id is the work order id, passed to remain ahead of stepId.
     */
    fun fetchRemainCount(stepId: String, id: String) = flow { emit(api.remain(id, stepId)) }
}
