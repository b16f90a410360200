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
import androidx.lifecycle.SavedStateHandle
import app.workorder.getMiroZaList
import app.workorder.getReportStatistics
import app.workorder.viewmodel.TaskViewModel
import com.renberia.module.mes.report.data.bean.ReportStatisticsInfo
import com.renberia.report.data.bean.MiroZa
import com.renberia.report.data.bean.QueryParam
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

    /** J26: the task view model loads the assigned orders (default filter 已下达) and the pending total. */
    @Test fun myAssignedTasks() {
        val vm = TaskViewModel(SavedStateHandle(mapOf("key_query" to arrayListOf(QueryParam("assignStatus", "已下达", "2")))))
        vm.nextPage(true)
        Env.waitFor("task list") { vm.result.value is Result.Success }
        assertEquals(listOf("WO-2024001", "WO-2024002"), (vm.result.value as Result.Success).data.map { it.identify })
        assertFalse(vm.keyword.value.isNullOrEmpty())
    }

    /** J30: an assigned task is completed once, then un-completed. */
    @Test fun completeAndReopenTask() {
        val api = WorkOrderApi.getInstance()
        val id = order("WO-2024003").id
        runBlocking {
            assertEquals(200, api.assignComplete(id, "2").code)
            assertEquals("任务已完成", api.assignComplete(id, "2").msg)
            assertEquals(200, api.assignCancel(id, "2").code)
        }
    }

    /** J32: the add-work-order form gets its extended fields, and the order it sends can then be scanned. */
    @Test fun addWorkOrder() {
        val vm = viewmodels.LiveDataViewModel()
        assertEquals(listOf("颜色", "炉号"), Env.data(vm.extendFields).map { it.name })
        Env.data(vm.addWorkOrder(mapOf("identify" to "WO-NEW-1", "drawingName" to "支架", "customer" to "客户A",
            "planQuantity" to 10, "planCompleteDate" to "2025-01-01", "paramsMap" to mapOf("extendField_1" to "红"))))
        val added = order("WO-NEW-1")
        assertEquals("支架", added.drawingName)
        assertEquals("红", added.paramsMap?.get("extendField_1"))
    }

    /** J29: the report dialog's model shows the remaining count of the step it was last asked for. */
    @Test fun reportDialogRemainCount() {
        val wo = order("WO-2024003")
        val vm = app.report.viewmodel.ReportWorkDialogViewModel(SavedStateHandle())
        vm.fetchRemainCount("1", wo.id)
        vm.fetchRemainCount("2", wo.id)
        val expected = Env.data(ReportRepository.getRemainFlow("2", wo.id))
        assertTrue(expected > 0f)
        Env.waitFor("remaining count") { vm.remainCount.value == expected }
    }

    /** J44: the report configuration arrives as ConfigInfo. */
    @Test fun reportConfig() {
        val c: ConfigInfo = Env.data(ReportRepository.getConfig())
        assertTrue(c.isReportMultiWorksEnabled)
        assertFalse(c.isReportDirectSubmit)
    }
}
