package com.renberia.report

import app.network.Result
import app.report.data.*
import app.workorder.api.WorkOrderApi
import com.renberia.lib.network.ApiResult
import com.renberia.module.mes.report.data.bean.ConfigInfo
import com.renberia.module.mes.work.data.bean.ReportWorkInfo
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

    private fun start(woId: String, step: String, worker: String) =
        Env.emitted<ApiResult<Any>> { StartWorkLambda(mapOf("workOrderId" to woId, "stepId" to step, "byMachineId" to "3", "workerIds[0]" to worker))(this) }

    @Suppress("UNCHECKED_CAST")
    private fun myReports(woId: String, step: String) =
        (Env.emitted<Any?> { GetMyReportWordListLambda(woId, step) } as ApiResult<List<ReportWorkInfo>>).data!!

    /** J14, J16, J17: start a step, report on it (remaining count drops), then roll the report back. */
    @Test fun startReportAndRollBack() {
        val wo = order("WO-2024001")
        assertEquals("WO-2024001", wo.identify)
        assertEquals(200, start(wo.id, "1", "7").code)
        val before = Env.data(ReportRepository.getRemainFlow("1", wo.id))
        val report = Env.emitted<Any?> { ReportWorkLambda(mapOf("workOrderId" to wo.id, "stepId" to "1", "byMachineId" to "3",
            "ok" to "5", "workerIds[0]" to "7", "substandard[0].name" to "毛刺", "substandard[0].num" to "1", "substandard[0].type" to "RE")) }
        assertEquals(200, (report as ApiResult<*>).code)
        assertEquals(before - 5f, Env.data(ReportRepository.getRemainFlow("1", wo.id)), 0.01f)
        val lines = myReports(wo.id, "1")
        assertEquals(2, lines.size)
        val back = Env.emitted<Any?> { BackGxLambda(lines.joinToString(",") { it.id.toString() }) }
        assertEquals(200, (back as ApiResult<*>).code)
        assertTrue(myReports(wo.id, "1").isEmpty())
    }

    /** J15: a started step can be cancelled once; a second cancel is refused with the server's message. */
    @Test fun cancelStartedWork() {
        val wo = order("WO-2024002")
        assertEquals(200, start(wo.id, "2", "8").code)
        assertEquals(200, (Env.emitted<Any?> { CancelWorkLambda(wo.id, "2") } as ApiResult<*>).code)
        val again = Env.emitted<Any?> { CancelWorkLambda(wo.id, "2") } as ApiResult<*>
        assertNotEquals(200, again.code)
        assertEquals("该工序没有上工记录", again.msg)
    }

    /** J43 prefixes: scanned step/device/worker codes come back typed; an unknown code fails. */
    @Test fun scannedCodesAreTyped() {
        assertEquals("2", (Env.data(runBlocking { WorkRepository.searchBarCode("WORKPROC_2") }) as BarCodeResult.StepResult).id)
        assertEquals("8", (Env.data(runBlocking { WorkRepository.searchBarCode("STAFF_8") }) as BarCodeResult.WorkerResult).id)
        assertTrue(Env.result(runBlocking { WorkRepository.searchBarCode("NO-SUCH") }) is Result.Failure)
    }

    /** J18, J19: a step is completed, cannot be completed twice, and completion can be undone. */
    @Test fun completeAndUndoStep() {
        val api = WorkOrderApi.getInstance()
        val wo = order("WO-2024003")
        val id = wo.id + "-2"
        runBlocking {
            assertEquals(200, api.stepComplete(Env.token, id).code)
            assertEquals("该工序已完成", api.stepComplete(Env.token, id).msg)
            assertEquals(200, api.stepCancel(Env.token, id).code)
        }
    }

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

    /** J44: the report configuration arrives as ConfigInfo. */
    @Test fun reportConfig() {
        val c: ConfigInfo = Env.data(ReportRepository.getConfig())
        assertTrue(c.isReportMultiWorksEnabled)
        assertFalse(c.isReportDirectSubmit)
    }
}
