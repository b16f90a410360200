package com.renberia.report

import app.network.Result
import app.report.data.*
import app.workorder.api.WorkOrderApi
import com.renberia.report.data.bean.BarCodeResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import work.repo.WorkRepository
import app.workorder.getMiroZaList
import app.workorder.getReportStatistics
import com.renberia.module.mes.report.data.bean.ReportStatisticsInfo
import com.renberia.report.data.bean.MiroZa
import viewmodel.SearchWorkOrderViewModel

@RunWith(RobolectricTestRunner::class)
class MesTest {
    @Before fun login() = assertNull(Env.login())

    private fun order(code: String) =
        (Env.data(runBlocking { WorkRepository.searchBarCode(code) }) as BarCodeResult.WorkOrderResult).data

    /** J20: a report on a checked step waits in the check list until it is approved. */
    @Test fun qualityApproval() {
        val api = WorkOrderApi.getInstance()
        val wo = order("WO-2024002")
        Env.emitted<Any?> { ReportWorkLambda(mapOf("workOrderId" to wo.id, "stepId" to "3", "byMachineId" to "3", "ok" to "2", "workerIds[0]" to "9")) }
        runBlocking {
            val waiting = api.getCheckList(Env.token, wo.id, "铣削", -1).data!!
            assertEquals(1, waiting.size)
            assertEquals(200, api.reportApprove(Env.token, mapOf("list[0].approval" to "1", "list[0].id" to waiting[0].id)).code)
            assertTrue(api.getCheckList(Env.token, wo.id, "铣削", -1).data!!.isEmpty())
        }
    }

    /** J21: the lookup view model gives the order with its drawings, shipments and reports; a worker code is not an order. */
    @Test fun workOrderLookup() {
        val vm = SearchWorkOrderViewModel()
        val info = Env.data(vm.getWorkOrderInfo("WO-2024001"))
        assertEquals("WO-2024001", info.identify)
        assertEquals(1, info.outGoodsHistory!!.size)
        assertNotNull(info.cadImages)
        val bad = Env.result(vm.getWorkOrderInfo("STAFF_7")) as Result.Failure
        assertEquals("请扫描工单二维码", bad.exception.message)
    }

    /** J22, J23, J24: a report with an NG reason shows in the statistics, the scrap/rework list and the defect reasons. */
    @Test fun statistics() {
        val wo = order("WO-2024003")
        Env.emitted<Any?> { ReportWorkLambda(mapOf("workOrderId" to wo.id, "stepId" to "1", "byMachineId" to "4", "ok" to "3", "workerIds[0]" to "9",
            "substandard[0].name" to "材料缺陷", "substandard[0].num" to "2", "substandard[0].type" to "NG")) }
        val filter = mapOf("identify" to "WO-2024003")
        @Suppress("UNCHECKED_CAST")
        val stats = Env.emitted<Any?> { GetReportStatisticsLambda(filter) } as List<ReportStatisticsInfo>
        assertEquals(2f, stats.single { it.workerId == 9 }.ngCount, 0f)
        assertEquals(3f, Env.emitted<List<com.renberia.report.data.bean.ReportStatisticsInfo>> { getReportStatistics(filter) }.single { it.workerId == 9 }.okCount, 0f)
        assertEquals(2, Env.emitted<List<MiroZa>> { getMiroZaList(filter) }.single { it.reason == "材料缺陷" }.count)
    }
}
