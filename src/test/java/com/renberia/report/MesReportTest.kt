/*
 * Drives the MES reporting screens end to end under Robolectric. Each test opens a tile from the
 * main screen and fills the form by typing, picking from lists, ticking worker chips and scanning.
 * It then submits and checks the dialog text exactly, and where it matters also checks the server
 * side through ReportRepository flows, the emitted lambdas or the stub server's own fields. Steps
 * rely on order: the work order is found before a step, device or worker is chosen, and baselines
 * such as remain or stock are read before the submit they are compared against.
 * deviceRequiredByConfig edits the live stub server data in place and puts it back in a finally
 * block.
 */
package com.renberia.report

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.report.adapter.ReportBackAdapter
import app.report.data.CancelWorkLambda
import app.report.data.GetMyReportWordListLambda
import app.report.data.ReportWorkLambda
import app.report.data.ReportRepository
import app.report.data.StartWorkLambda
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.getRecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.huawei.hms.hmsscankit.RemoteView
import com.renberia.lib.network.ApiResult
import com.renberia.lib.scan.ScanActivity
import com.renberia.module.mes.report.manager.ReportManager
import com.renberia.module.mes.work.data.bean.ReportWorkInfo
import com.renberia.report.data.bean.BarCodeResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import work.repo.WorkRepository

@RunWith(RobolectricTestRunner::class)
class MesReportTest {
    /**
     * getRemainFlow takes the step first and the order id second, the reverse of this helper's
     * parameters; the value comes back as a Float, compared with a 0.01 tolerance in reportWork.
     */
    private fun remain(woId: String, step: String) = Env.data(ReportRepository.getRemainFlow(step, woId))

    /**
     * Requires isShown, so text inside a hidden card or under a gone parent does not count; holds
     * below skips that check and is used for list rows.
     */
    private fun shows(view: View, text: String) = views(view).any { it.isShown && it is TextView && it.text.toString() == text }

    private fun holds(view: View, text: String) = views(view).any { it is TextView && it.text.toString() == text }

    /**
     * The whole dialog text must equal [text], so a message with anything added to it never
     * satisfies the wait.
     */
    private fun waitDialog(text: String) = Env.waitFor("dialog $text") { dialogText() == text }

    private fun click(screen: Activity, id: Int) = screen.findViewById<View>(id).performClick()

    private fun search(input: EditText, text: String) {
        // The text is set before the search action is sent as if from the keyboard, so the
        // screen's editor-action listener reads the filled field.
        input.setText(text)
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /** Ticks the worker chips whose text starts with each of [names]. */
    private fun tick(group: ChipGroup, vararg names: String) {
        // Without this wait, first below would throw NoSuchElementException on a group that has no
        // chips yet.
        Env.waitFor("worker chips") { group.childCount > 0 }
        // Each name matches by prefix and the first matching chip wins; a click toggles a
        // checkable chip, so ticking one that is already checked would uncheck it.
        names.forEach { n -> (0 until group.childCount).map { group.getChildAt(it) as Chip }.first { it.text.startsWith(n) }.performClick() }
    }

    /** The scan icon [icon] of [screen] opens the scan screen, which reads [value] and hands it back. */
    private fun scan(screen: Activity, icon: View, value: String) {
        // The icon must start ScanActivity for a result; the test builds that activity from the
        // same intent, feeds [value] to the RemoteView at the root of its content, and hands the
        // result back to [screen].
        icon.performClick()
        // Reading nextStartedActivityForResult consumes the recorded start, so each scan call sees
        // only the request its own click made.
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(ScanActivity::class.java.name, request.intent.component!!.className)
        val scanner = Robolectric.buildActivity(ScanActivity::class.java, request.intent).setup().get()
        (scanner.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as RemoteView).onScanned(value)
        assertTrue(scanner.isFinishing)
        assertEquals(value, shadowOf(scanner).resultIntent.getStringExtra("scanResult"))
        // The request intent, result code and result intent are passed back so the screen's result
        // handling sees exactly what the scan screen set.
        shadowOf(screen).receiveResult(request.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        Env.settle()
    }

    /** Picks [reason] in the reason drawer of [screen] and gives its new row the count [count]. */
    private fun pickReason(screen: Activity, reason: String, count: String) {
        // The reason list sits in the latest dialog, not in [screen]'s own layout.
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler_view)
        Env.waitFor("reason $reason") { holds(list, reason) }
        (0 until list.childCount).map { list.getChildAt(it) }.first { holds(it, reason) }.performClick()
        Env.settle()
        val rows = screen.findViewById<ViewGroup>(R.id.ll_reason)
        // EditText is excluded because it is itself a TextView, and the count field must not be
        // mistaken for the label; single fails if zero or several rows show the reason.
        val row = (0 until rows.childCount).map { rows.getChildAt(it) }.single { r -> views(r).any { it is TextView && it !is EditText && it.text.contains(reason) } }
        row.findViewById<EditText>(R.id.et_reason_count).setText(count)
    }

    /**
     * The emitted value is cast without a check; data!! throws if the result carries no list.
     */
    @Suppress("UNCHECKED_CAST")
    private fun myReports(woId: String, step: String) =
        (Env.emitted<Any?> { GetMyReportWordListLambda(woId, step) } as ApiResult<List<ReportWorkInfo>>).data!!

    /** The stub server's own data, for a configuration the seed does not hold. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> serverData(name: String): T {
        // Reflection reads the private db of the server held by Env.server, then the named field
        // of db; the object returned is the live one, not a copy, so changing it changes what the
        // server serves.
        val db = StubServer::class.java.getDeclaredField("db").apply { isAccessible = true }.get(Env.server)
        return db.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(db) as T
    }

    /**
     * getDeclaredField only sees fields declared on the object's own class, not inherited ones.
     */
    private fun field(o: Any, name: String): Any? = o.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(o)

    /**
     * Sums qty over every stock entry whose materialCode matches; entries of 5.0 and 2.0 give 7.0,
     * and no entries give 0.0.
     */
    private fun stock(material: String) = serverData<List<Any>>("stock").filter { field(it, "materialCode") == material }.sumOf { field(it, "qty") as Double }

    /** A typed work order, a step, a device and two workers start work; without an order the screen asks for one. */
    @Test fun startWork() {
        val screen = Env.openTile(Env.main(), "工序上工")
        // Submitting before any order is entered must bring up the prompt for one.
        click(screen, R.id.tv_submit)
        waitDialog("请先扫描或者输入工单")
        search(screen.findViewById(R.id.et_work_order), "WO-2024002")
        Env.waitFor("work order card") { shows(screen.findViewById(R.id.scan_result), "WO-2024002") }
        click(screen, R.id.tv_steps)
        pick("车削")
        click(screen, R.id.tv_devices)
        pick("CNC-02")
        tick(screen.findViewById(R.id.chip_group), "李四", "王五")
        click(screen, R.id.tv_submit)
        waitDialog("工序【车削】开始上工成功")
        val wo = order("WO-2024002")
        // Cancelling step "2" directly through the lambda returns 200 only if the start made on
        // screen reached the server.
        assertEquals(200, (Env.emitted<Any?> { CancelWorkLambda(wo.id, "2") } as ApiResult<*>).code)
    }

    /** A started step is cancelled from the screen; a second cancel shows the server's refusal. */
    @Test fun cancelWork() {
        val main = Env.main()
        val wo = order("WO-2024001")
        // Step "3" is started directly with one worker so that the cancel screen has something to
        // cancel.
        Env.emitted<ApiResult<Any>> { StartWorkLambda(mapOf("workOrderId" to wo.id, "stepId" to "3", "byMachineId" to "3", "workerIds[0]" to "8"))(this) }
        val screen = Env.openTile(main, "取消上工")
        search(screen.findViewById(R.id.et_work_order), "WO-2024001")
        Env.waitFor("work order card") { shows(screen.findViewById(R.id.card_result), "WO-2024001") }
        click(screen, R.id.option_steps)
        pick("铣削")
        click(screen, R.id.tv_submit)
        waitDialog("工序【铣削】取消上工成功")
        // The first dialog is dismissed so the second wait reads the refusal and not the success
        // message left on top.
        ShadowDialog.getLatestDialog().dismiss()
        click(screen, R.id.tv_submit)
        waitDialog("该工序没有上工记录")
    }

    /** A scanned order is reported with NG and RE reasons; the step's remaining count drops by the OK and NG counts. */
    @Test fun reportWork() {
        val main = Env.main()
        val wo = order("WO-2024001")
        val screen = Env.openTile(main, "扫码报工")
        click(screen, R.id.tv_submit)
        waitDialog("请先扫码工单二维码")
        ShadowDialog.getLatestDialog().dismiss()
        scan(screen, screen.findViewById(R.id.iv_scan), "WO-2024001")
        val form = screen.findViewById<View>(R.id.scan_result)
        Env.waitFor("report form") { form.isShown }
        click(screen, R.id.tv_devices)
        pick("CNC-01")
        click(screen, R.id.tv_steps)
        pick("下料")
        // The baseline is read after the step is chosen and before anything is submitted.
        val before = remain(wo.id, "1")
        Env.settle()
        tick(screen.findViewById(R.id.chip_group), "张三", "王五")
        click(screen, R.id.tv_add_ng)
        pickReason(screen, "尺寸超差", "2")
        click(screen, R.id.tv_add_re)
        pickReason(screen, "毛刺", "1")
        screen.findViewById<EditText>(R.id.et_ok_count).setText("5")
        click(screen, R.id.tv_submit)
        waitDialog("报工成功")
        // OK 5 plus NG 2 lowers the remaining count by 7, so a baseline of 100 becomes 93; the RE
        // count of 1 does not count.
        assertEquals(before - 7f, remain(wo.id, "1"), 0.01f)
    }

    /** An order picked in the search drawer, on its last step, is reported into the warehouse chain the form asks for; the stock grows. */
    @Test fun reportLastStepIntoStock() {
        val before = stock("P-100")
        val screen = Env.openTile(Env.main(), "扫码报工")
        click(screen, R.id.tv_work_order_num)
        val drawer = screen.findViewById<View>(R.id.fl_right)
        Env.waitFor("search drawer") { drawer.findViewById<EditText>(R.id.et_input) != null }
        search(drawer.findViewById(R.id.et_input), "2024003")
        val list = drawer.findViewById<RecyclerView>(R.id.recycler_view)
        Env.waitFor("search result") { holds(list, "WO-2024003") }
        (0 until list.childCount).map { list.getChildAt(it) }.first { holds(it, "WO-2024003") }.performClick()
        val form = screen.findViewById<View>(R.id.scan_result)
        Env.waitFor("report form") { form.isShown }
        click(screen, R.id.tv_steps)
        pick("车削")
        Env.waitFor("inbound rows") { screen.findViewById<View>(R.id.row_in_worker).isShown }
        // The house, area, shelves and location are picked in this order, with a settle before
        // each click.
        for ((option, place) in listOf(R.id.option_house to "成品仓", R.id.option_area to "A区", R.id.option_shelves to "A-01", R.id.option_location to "A-01-02")) {
            Env.settle()
            click(screen, option)
            pick(place)
        }
        tick(screen.findViewById(R.id.chip_group), "李四")
        screen.findViewById<EditText>(R.id.et_ok_count).setText("3")
        click(screen, R.id.tv_submit)
        waitDialog("报工成功")
        // Reporting 3 OK pieces on the last step adds 3 to the P-100 stock, for example 10.0
        // becomes 13.0.
        assertEquals(before + 3, stock("P-100"), 0.01)
    }

    /** The records of a scanned order's step are ticked and rolled back; submit is enabled only while one is ticked. */
    @Test fun backWork() {
        val main = Env.main()
        val wo = order("WO-2024003")
        // A report of 4 pieces on step "2" is made directly so the screen has at least one record
        // to roll back.
        Env.emitted<Any?> { ReportWorkLambda(mapOf("workOrderId" to wo.id, "stepId" to "2", "byMachineId" to "5", "ok" to "4", "workerIds[0]" to "8")) }
        val screen = Env.openTile(main, "回退报工")
        scan(screen, screen.findViewById(R.id.iv_scan), "WO-2024003")
        Env.waitFor("work order card") { shows(screen.findViewById(R.id.card_work), "WO-2024003") }
        click(screen, R.id.tv_steps)
        pick("车削")
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        val adapter = list.adapter as ReportBackAdapter
        // The expected number of records comes from the server, not a fixed count.
        val records = myReports(wo.id, "2").size
        Env.waitFor("report records") { adapter.data.size == records }
        val submit = screen.findViewById<View>(R.id.tv_submit)
        assertFalse(submit.isEnabled)
        // Adapter positions are shifted by the header count; each row is scrolled into view and
        // waited for, so its view holder exists before its checkbox is clicked.
        for (at in adapter.data.indices.map { it + adapter.headerLayoutCount }) {
            list.scrollToPosition(at)
            Env.waitFor("record $at") { list.findViewHolderForAdapterPosition(at) != null }
            list.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<CheckBox>(R.id.checkbox).performClick()
        }
        assertTrue(submit.isEnabled)
        submit.performClick()
        waitDialog("回退工单成功")
        Env.waitFor("list empties") { adapter.data.isEmpty() }
        // After the rollback the server must list no reports for that step.
        assertTrue(myReports(wo.id, "2").isEmpty())
    }

    /** A scanned order's step is completed (a second completion is refused), then its completion is undone. */
    @Test fun completeAndUndoStep() {
        val main = Env.main()
        // Both tiles run the same flow; the first completes the step and the second undoes it, so
        // the order of the pairs matters.
        for ((tile, message) in listOf("工序完成" to "完成成功", "取消完成" to "取消完成成功")) {
            val screen = Env.openTile(main, tile)
            val submit = screen.findViewById<TextView>(R.id.tv_submit)
            // Before an order is loaded the button is the query button; the wait below also
            // requires its label to change, showing the screen has moved to the submit state.
            assertEquals("查 询", submit.text.toString())
            screen.findViewById<EditText>(R.id.et_input).setText("WO-2024002")
            submit.performClick()
            Env.waitFor("work order card") { shows(screen.findViewById(android.R.id.content), "WO-2024002") && submit.text.toString() != "查 询" }
            click(screen, R.id.option_step)
            pick("车削")
            submit.performClick()
            waitDialog("工序【车削】$message")
            ShadowDialog.getLatestDialog().dismiss()
            submit.performClick()
            // A second submit is refused with a message that depends on the tile.
            waitDialog(if (tile == "工序完成") "该工序已完成" else "该工序未完成")
        }
    }

    /** The scan screen hands back the value; a link gives its code; step, device and worker codes pick them on the start form. */
    @Test fun scanCodes() {
        val screen = Env.openTile(Env.main(), "工序上工")
        val icon = screen.findViewById<View>(R.id.iv_scan)
        // A link carrying a code query parameter fills the order field with that code alone.
        scan(screen, icon, "http://qr.example/mes?code=WO-2024001")
        Env.waitFor("work order") { screen.findViewById<EditText>(R.id.et_work_order).text.toString() == "WO-2024001" }
        // Prefixed codes select a step, a device or a worker on the form that is already open.
        scan(screen, icon, "WORKPROC_3")
        Env.waitFor("step") { screen.findViewById<TextView>(R.id.tv_steps).text.toString() == "铣削" }
        scan(screen, icon, "EQUIPMENT_5")
        Env.waitFor("device") { screen.findViewById<TextView>(R.id.tv_devices).text.toString() == "装配线-1" }
        scan(screen, icon, "STAFF_9")
        val group = screen.findViewById<ChipGroup>(R.id.chip_group)
        // Exactly one chip may be checked and it must be 王五; single throws if none or several are
        // checked.
        Env.waitFor("worker") { (0 until group.childCount).map { group.getChildAt(it) as Chip }.single { it.isChecked }.text.startsWith("王五") }
    }

    /** With the server requiring a device and having none, a start without a device is refused. */
    @Test fun deviceRequiredByConfig() {
        // These are the server's live config map and machine list, so the edits below take effect
        // without restarting anything.
        val config = serverData<MutableMap<String, Any>>("config")
        val machines = serverData<MutableList<Any>>("machines")
        // A copy is kept because clear empties the very list that has to be restored.
        val kept = ArrayList(machines)
        config["reportMustSelectMachine"] = 1
        machines.clear()
        try {
            val screen = Env.openTile(Env.main(), "工序上工")
            // The screen must have loaded the changed config before the submit, or the device
            // check would not apply.
            Env.waitFor("config") { ReportManager.config.reportMustSelectMachine == 1 }
            search(screen.findViewById(R.id.et_work_order), "WO-2024003")
            Env.waitFor("work order card") { shows(screen.findViewById(R.id.scan_result), "WO-2024003") }
            tick(screen.findViewById(R.id.chip_group), "张三")
            click(screen, R.id.tv_submit)
            waitDialog("上工必须先选择设备")
        } finally {
            // The finally block restores the flag and the machines even when an assertion fails,
            // so later tests see the seed data.
            config["reportMustSelectMachine"] = 0
            machines.addAll(kept)
        }
    }
}
