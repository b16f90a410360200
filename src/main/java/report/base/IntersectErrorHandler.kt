/*
 * Error handler for catch on a work-order flow. It logs the exception and then emits a new
 * WorkOrderResult built from the original data, text and the work order's own steps, so collectors
 * still receive a value.
 */
package report.base

import com.blankj.utilcode.util.LogUtils
import com.renberia.report.data.bean.BarCodeResult
import kotlinx.coroutines.flow.FlowCollector

/**
 * 取交集出错时的处理
 */
class IntersectErrorHandler(private val workOrderResult: BarCodeResult.WorkOrderResult) : suspend (FlowCollector<BarCodeResult.WorkOrderResult>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<BarCodeResult.WorkOrderResult>, exception: Throwable) {
        //异常仍然发射数据
        LogUtils.e(exception)
        val result = BarCodeResult.WorkOrderResult(workOrderResult.data, workOrderResult.text, workOrderResult.data.steps)
        collector.emit(result)
    }
}
