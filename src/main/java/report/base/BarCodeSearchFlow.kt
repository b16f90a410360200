/*
 * Turns each JSON element from an upstream flow into a BarCodeResult tied to the scanned code.
 * Nothing runs until the wrapper is collected. Collecting it collects the upstream through
 * BarCodeResultMapper. The mapper classifies each element and forwards one result per element to
 * the downstream collector.
 */
package report.base

import com.renberia.module.mes.work.data.bean.WorkOrderInfo
import com.renberia.report.data.bean.BarCodeResult
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.blankj.utilcode.util.GsonUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 扫码结果转换为扫码结果数据格式
 */
class BarCodeSearchFlow(
        private val flow: Flow<JsonElement>,
        private val code: String
) : Flow<BarCodeResult> {

    override suspend fun collect(collector: FlowCollector<BarCodeResult>) {
        flow.collect(BarCodeResultMapper(collector, code))
    }

    class BarCodeResultMapper(
            private val downstream: FlowCollector<BarCodeResult>,
            private val code: String
    ) : FlowCollector<JsonElement> {

        override suspend fun emit(value: JsonElement) {
            // A JSON object is read by Gson as WorkOrderInfo, with scanText set to the code. A
            // primitive's string is labelled by the prefix of the code, not of the value. For
            // example, code "STAFF_7" with value "x" gives WorkerResult("x", "STAFF_7"). Arrays,
            // JSON null and unmatched prefixes give UnknownResult.
            val result = when (value) {
                is JsonObject -> BarCodeResult.WorkOrderResult(GsonUtils.getGson().fromJson(value, WorkOrderInfo::class.java).apply { scanText = code }, code, null)
                is JsonPrimitive -> value.asString.let {
                    when {
                        //扫描的是工序码
                        code.startsWith("WORKPROC_") -> BarCodeResult.StepResult(it, code)
                        //扫描的是设备Id
                        code.startsWith("EQUIPMENT_") -> BarCodeResult.DeviceResult(it, code)
                        //扫描的是生产人员Id
                        code.startsWith("STAFF_") -> BarCodeResult.WorkerResult(it, code)
                        else -> BarCodeResult.UnknownResult.INSTANCE
                    }
                }
                else -> BarCodeResult.UnknownResult.INSTANCE
            }
            // Unknown results are emitted too, so downstream sees exactly one result for every
            // upstream element.
            downstream.emit(result)
        }
    }
}
