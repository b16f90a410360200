/*
 * Turns each scan result from the upstream flow into exactly one search result, in upstream order.
 * A successful scan becomes a work order tagged with the scanned barcode, a text scan is classed
 * by the barcode's prefix, and anything else yields NotMatched. The flow is cold, so each collect
 * runs the upstream again.
 */
package app.mes.steps

import app.mes.scan.ScanResult
import app.mes.scan.ScanSuccess
import app.mes.scan.ScanText
import app.mes.search.SearchResult
import app.util.JsonConverter
import app.work.manager.WorkOrderExtraFields
import com.renberia.module.mes.work.data.bean.WorkOrderInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BarcodeSearchFlow(
    private val upstream: Flow<ScanResult>,
    private val barcode: String
) : Flow<SearchResult> {

    override suspend fun collect(collector: FlowCollector<SearchResult>) {
        upstream.collect(object : FlowCollector<ScanResult> {
            override suspend fun emit(value: ScanResult) {
                val result = when (value) {
                    is ScanSuccess -> {
                        // The cast throws ClassCastException if the converter returns another
                        // type, and that exception ends the collection.
                        val workOrder = JsonConverter.get().fromJson(value) as WorkOrderInfo
                        workOrder.scanText = barcode
                        WorkOrderExtraFields.withExtraParams(workOrder)
                        SearchResult.WorkOrder(workOrder, barcode, null)
                    }
                    is ScanText -> {
                        val code = value.text
                        // The barcode prefix alone picks the case, and the scanned text becomes
                        // the code: barcode "STAFF_7" with text "7" gives Staff("7", "STAFF_7").
                        when {
                            barcode.startsWith("WORKPROC_") ->
                                SearchResult.WorkProcess(code, barcode)
                            barcode.startsWith("EQUIPMENT_") ->
                                SearchResult.Equipment(code, barcode)
                            barcode.startsWith("STAFF_") ->
                                SearchResult.Staff(code, barcode)
                            else -> SearchResult.NotMatched
                        }
                    }
                    else -> SearchResult.NotMatched
                }
                collector.emit(result)
            }
        })
    }
}
