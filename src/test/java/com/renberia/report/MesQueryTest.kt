package com.renberia.report

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.miroza.ItemViewHolder
import app.report.data.ReportWorkLambda
import app.workorder.api.WorkOrderApi
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.getRecyclerView
import com.contrarywind.view.WheelView
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.charts.PieChart
import com.qmuiteam.qmui.recyclerView.QMUIRVItemSwipeAction
import com.renberia.lib.network.ApiResult
import com.renberia.lib.tools.PhotoActivity
import com.renberia.lib.widget.ScanInputLayout
import com.renberia.module.mes.work.SearchWorkOrderActivity
import com.renberia.report.data.bean.BarCodeResult
import com.renberia.report.ui.quality.QualityTestingActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import work.repo.WorkRepository

@RunWith(RobolectricTestRunner::class)
class MesQueryTest {
    /** A report made through the app's own report call. */
    private fun report(woId: String, step: String, worker: String, ok: String, remark: String, vararg bad: Triple<String, String, String>) {
        val params = mutableMapOf("workOrderId" to woId, "stepId" to step, "byMachineId" to "3", "ok" to ok, "okRemark" to remark, "workerIds[0]" to worker)
        bad.forEachIndexed { i, (type, name, num) -> params += mapOf("substandard[$i].type" to type, "substandard[$i].name" to name, "substandard[$i].num" to num) }
        assertEquals(200, (Env.emitted<Any?> { ReportWorkLambda(params) } as ApiResult<*>).code)
    }

    private fun shownTexts(view: View) = views(view).filter { it.isShown && it is TextView }.map { (it as TextView).text.toString() }

    private fun shows(view: View, text: String) = shownTexts(view).any { it.contains(text) }

    /** Waits for the message [text] and taps its 确定. */
    private fun answer(text: String) {
        Env.waitFor("dialog $text") { dialogText() == text }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_ok).performClick()
        Env.settle()
    }

    private fun search(input: EditText, text: String) {
        input.setText(text)
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    /** Picks [reason] in the reason drawer that is showing. */
    private fun pickReason(reason: String) {
        Env.settle()
        val reasons = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recycler_view)
        Env.waitFor("reason $reason") { rows(reasons, reason).isNotEmpty() }
        rows(reasons, reason).single().performClick()
        Env.settle()
    }

    /** Confirms today in the date picker that is showing. */
    private fun pickToday() {
        Env.settle()
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        Env.waitFor("date picker") { views(root).any { it is WheelView } }
        views(root).first { it is TextView && it.text.toString() == "确定" }.performClick()
        Env.settle()
    }

    /** Waits until [list] shows a row with each of [want]; a failure names what the list and the dialog show. */
    private fun waitRows(list: RecyclerView, vararg want: String) = try {
        Env.waitFor(want.joinToString()) { want.all { rows(list, it).isNotEmpty() } }
    } catch (e: AssertionError) {
        throw AssertionError("${e.message}; list: ${(0 until list.childCount).map { shownTexts(list.getChildAt(it)) }}; dialog: ${dialogText()}")
    }

    /** The rows of [list] (laid out) whose texts contain [text]. */
    private fun rows(list: RecyclerView, text: String): List<View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 20000)
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { shows(it, text) }
    }

    /**
     * On 报工质检 the user scans an order and picks 装配, whose reports wait for the check; passes
     * two ticked records, rejects one with a reason and checks the last one on its own with an OK count
     * and an NG reason (the check dialog's ✕ closes it, a reason row's ✕ removes the row). Each shows its
     * success message, the list comes back without the handled records and the server keeps the
     * outcomes. Pass with nothing ticked asks for a selection.
     */
    @Test fun qualityCheck() {
        val main = Env.main()
        val wo = order("WO-2024002")
        // four reports on 装配, told apart by their OK counts; each waits for the check
        val marks = (11..14).map { "合格:$it" }
        (11..14).forEach { report(wo.id, "4", "9", "$it", "J20") }
        val screen = Env.openTile(main, "报工质检") as QualityTestingActivity
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        search(screen.findViewById<ScanInputLayout>(R.id.scan_input).inputText, "WO-2024002")
        Env.waitFor("card") { screen.binding?.root?.isShown == true }
        screen.findViewById<View>(R.id.option_step).performClick()
        pick("装配")
        waitRows(list, *marks.toTypedArray())
        screen.findViewById<View>(R.id.tv_pass).performClick()
        answer("请选择要【审批通过】的报工记录")

        marks.take(2).forEach { m -> rows(list, m).single().findViewById<CheckBox>(R.id.checkbox).performClick() }
        screen.findViewById<View>(R.id.tv_pass).performClick()
        answer("确定要审批通过选中的报工记录吗？")
        answer("报工审批通过成功")
        Env.waitFor("passed records gone") { marks.take(2).none { rows(list, it).isNotEmpty() } && rows(list, marks[2]).isNotEmpty() }

        rows(list, marks[2]).single().findViewById<CheckBox>(R.id.checkbox).performClick()
        screen.findViewById<View>(R.id.tv_reject).performClick()
        Env.waitFor("reject dialog") { ShadowDialog.getLatestDialog()?.findViewById<EditText>(R.id.input) != null }
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.input).setText("毛刺过多")
        answer("确定要审批驳回选中的报工记录吗？")
        answer("报工审批驳回成功")
        Env.waitFor("rejected record gone") { rows(list, marks[2]).isEmpty() && rows(list, marks[3]).isNotEmpty() }

        // the row's swipe action 质检, as the swipe helper hands it to the screen
        val holder = list.getChildViewHolder(rows(list, marks[3]).single()) as ItemViewHolder
        val swipe = (0 until list.itemDecorationCount).map { list.getItemDecorationAt(it) }.filterIsInstance<QMUIRVItemSwipeAction>().single()
        val callback = QMUIRVItemSwipeAction::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(swipe) as QMUIRVItemSwipeAction.Callback
        fun check() = callback.onClickAction(swipe, holder, screen.listAdapter.listAdapter.ngAction).also { Env.settle() }
        check()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.iv_delete).performClick()
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        check()
        val dialog = ShadowDialog.getLatestDialog()
        val reasonRows = dialog.findViewById<ViewGroup>(R.id.ll_reason)
        dialog.findViewById<EditText>(R.id.et_ok_count).setText("1")
        dialog.findViewById<View>(R.id.tv_rework).performClick()
        pickReason("装配不良")
        reasonRows.getChildAt(0).findViewById<View>(R.id.iv_delete).performClick()
        assertEquals(0, reasonRows.childCount)
        dialog.findViewById<View>(R.id.tv_ng).performClick()
        pickReason("零件损坏")
        reasonRows.getChildAt(0).findViewById<EditText>(R.id.et_reason_count).setText("1")
        dialog.findViewById<View>(R.id.tv_submit).performClick()
        answer("报工审批质检成功")
        Env.waitFor("checked record gone") { marks.none { rows(list, it).isNotEmpty() } }
        // the server keeps the outcomes: 11 and 12 passed, 13 rejected, 14 restated as 1 OK and 1 NG 零件损坏
        val lines = Env.data(viewmodel.SearchWorkOrderViewModel().getWorkOrderInfo("WO-2024002")).reportList!!.filter { it.gx == "装配" && it.worker == "王五" }
        assertEquals(listOf("通过", "通过", "驳回"), (11..13).map { q -> lines.single { it.quantity == q.toFloat() }.approvalResult })
        assertTrue(lines.any { it.remark == "零件损坏" && it.quantity == 1f && it.approvalResult == "通过" })
    }

    /**
     * On 工单查询 a typed work-order code and 搜索 show the card, the step timeline, the
     * CAD images, the QR code and the history; tapping the material image or a CAD image opens the
     * photo viewer at it, a swipe shows the next one and a tap closes it. A worker code or an unknown
     * code shows the failure.
     */
    @Test fun workOrderLookupAndPhotos() {
        val main = Env.main()
        val wo = order("WO-2024001")
        report(wo.id, "2", "7", "1", "J21")
        val screen = Env.openTile(main, "工单查询") as SearchWorkOrderActivity
        val input = screen.findViewById<ScanInputLayout>(R.id.scan_input)
        input.setText("WO-2024001")
        screen.findViewById<View>(R.id.tv_search).performClick()
        Env.waitFor("card") { screen.resultBinding?.root?.isAttachedToWindow == true }
        val card = screen.resultBinding!!
        assertTrue(shows(card.scanResult.root, "WO-2024001"))
        assertEquals(3, card.stepRecycler.adapter!!.itemCount)
        assertEquals(View.VISIBLE, card.qrImage.visibility)
        assertNotNull((card.qrImage as ImageView).drawable)
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        Env.waitFor("history") { rows(list, "J21").isNotEmpty() && rows(list, "FH-0001").isNotEmpty() }

        val material = (card.scanResult as app.binding.ScanResultBindingImpl).imageView
        assertTrue(material.isShown)
        material.performClick()
        val shown = shadowOf(screen).nextStartedActivity
        assertEquals(PhotoActivity::class.java.name, shown.component!!.className)
        assertTrue(shown.getStringArrayExtra("image_List")!!.single().endsWith("material-P-100.png"))

        assertEquals(View.VISIBLE, card.cadLayout.visibility)
        assertEquals(1, card.imageLayout.childCount)
        // WO-2024002 has two drawings: the first opens the viewer, a swipe shows the second
        input.setText("WO-2024002")
        screen.findViewById<View>(R.id.tv_search).performClick()
        Env.waitFor("second order") { shows(card.scanResult.root, "WO-2024002") }
        assertEquals(2, card.imageLayout.childCount)
        card.imageLayout.getChildAt(0).performClick()
        val intent = shadowOf(screen).nextStartedActivity
        assertEquals(PhotoActivity::class.java.name, intent.component!!.className)
        val photos = Env.start(intent)
        val pager = photos.findViewById<ViewPager2>(R.id.view_pager)
        assertEquals(0, pager.currentItem)
        pager.beginFakeDrag()
        pager.fakeDragBy(-pager.width * 0.8f)
        pager.endFakeDrag()
        Env.waitFor("next photo") { pager.currentItem == 1 }
        photos.findViewById<View>(R.id.tv_close).performClick()
        assertTrue(photos.isFinishing)

        input.setText("STAFF_7")
        screen.findViewById<View>(R.id.tv_search).performClick()
        answer("请扫描工单二维码")
        input.setText("NO-SUCH")
        screen.findViewById<View>(R.id.tv_search).performClick()
        answer("未找到对应的工单")
    }

    /**
     * On 报工统计 the user sets the range to today, picks the step 车削 and the order, and taps 搜索:
     * the summary and the detail rows are the server's figures for those reports.
     */
    @Test fun reportStatistics() {
        val main = Env.main()
        val wo = order("WO-2024003")
        report(wo.id, "2", "7", "4", "J22", Triple("NG", "表面划伤", "1"))
        val screen = Env.openTile(main, "报工统计")
        screen.findViewById<View>(R.id.tv_time_start).performClick()
        pickToday()
        screen.findViewById<View>(R.id.tv_time_end).performClick()
        pickToday()
        screen.findViewById<View>(R.id.tv_step).performClick()
        pick("车削")
        ShadowDialog.getLatestDialog().dismiss()
        screen.findViewById<EditText>(R.id.et_work_order).setText("WO-2024003")
        Env.sent.clear()
        screen.findViewById<View>(R.id.tv_search).performClick()
        Env.waitFor("statistics request") { Env.sent.any { it.url.encodedPath.endsWith("report/statistics") } }
        // the summary row of 张三 (the default worker) holds the server's figure for the request the screen sent
        val sent = Env.sent.last { it.url.encodedPath.endsWith("report/statistics") }
        val today = com.blankj.utilcode.util.TimeUtils.getNowString(java.text.SimpleDateFormat("yyyy-MM-dd"))
        assertEquals(sent.url.toString(), listOf(today, today, "1", "2", "WO-2024003", "-1", "1"),
            listOf("dateRange[0]", "dateRange[1]", "steps[0]", "steps[1]", "identify", "approveStatus[0]", "approveStatus[1]").map { sent.url.queryParameter(it) })
        val answer = com.google.gson.JsonParser.parseString(okhttp3.OkHttpClient().newCall(sent).execute().body!!.string())
        val ok = answer.asJsonObject["data"].asJsonArray.map { it.asJsonObject }.singleOrNull { it["workerId"].asInt == 7 }?.get("okCount")?.asFloat ?: error("${sent.url} gave $answer")
        assertTrue(ok >= 4f)
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        waitRows(list, "报工明细", "J22")
        val row = rows(list, "张三").first { !shows(it, "WO-2024003") }
        assertTrue(shownTexts(row).toString(), shows(row, app.ui.helper.NumberFormatter.format(ok)))
    }

    /**
     * NG and RE reports made through the report call show on 报废返修 (list and summary for
     * the step and worker) and on 不良原因 (bar charts, and pie charts after the chart switch).
     * Both screens open on the month up to today.
     */
    @Test fun scrapAndDefectReasons() {
        val main = Env.main()
        fun range(screen: Activity) = listOf(R.id.tv_time_start, R.id.tv_time_end).map { screen.findViewById<TextView>(it).text.toString() }
        val wo = order("WO-2024001")
        report(wo.id, "2", "8", "3", "J23", Triple("NG", "表面划伤", "2"), Triple("RE", "尺寸偏大", "1"))
        val bad = Env.openTile(main, "报废返修")
        assertTrue(range(bad).let { it[0] < it[1] })
        bad.findViewById<View>(R.id.option_step).performClick()
        pick("车削")
        bad.findViewById<View>(R.id.option_worker).performClick()
        pick("李四")
        bad.findViewById<View>(R.id.tv_search).performClick()
        val list = bad.findViewById<RecyclerView>(R.id.recycler_view)
        waitRows(list, "【车削】报废返修查询列表", "【车削】报废返修查询统计")
        // the rates shown are the row's RE and NG shares of its total, as percentages
        val (ok, re, ng, reRate, ngRate) = shownTexts(rows(list, "李四").single()).drop(1)
        fun percent(n: String) = 100 * n.toDouble() / (ok.toDouble() + re.toDouble() + ng.toDouble())
        assertEquals(percent(ng), ngRate.removeSuffix("%").toDouble(), 0.005)
        assertEquals(percent(re), reRate.removeSuffix("%").toDouble(), 0.005)
        // a step list that comes back empty drops the shown step for the hint
        val steps = bad.findViewById<com.renberia.lib.widget.option.OptionLayout>(R.id.option_step)
        steps.setOptions(emptyList<Any>())
        assertEquals(View.VISIBLE, steps.findViewById<View>(R.id.tv_hint).visibility)

        val reasons = Env.openTile(main, "不良原因")
        assertTrue(range(reasons).let { it[0] < it[1] })
        reasons.findViewById<EditText>(R.id.et_work_order).setText("WO-2024001")
        reasons.findViewById<View>(R.id.option_step).performClick()
        pick("车削")
        reasons.findViewById<View>(R.id.tv_search).performClick()
        val charts = reasons.findViewById<RecyclerView>(R.id.recycler_view)
        waitRows(charts, "【报废】不良原因统计", "【返修】不良原因统计")
        val bars = rows(charts, "【报废】不良原因统计").single().let { views(it) }.filterIsInstance<HorizontalBarChart>().single()
        assertTrue(bars.data.getDataSetByIndex(0).entryCount > 0)
        reasons.findViewById<CompoundButton>(R.id.switch_chart).performClick()
        Env.waitFor("pie charts") { rows(charts, "【返修】不良原因统计").any { row -> views(row).any { it is PieChart } } }
    }
}
