package com.renberia.report

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.AddWorkOrderItemBinding
import app.mes.ui.ReportWorkDialogFragment
import app.mes.ui.StartWorkDialogFragment
import app.report.data.ReportRepository
import app.work.tasks.WorkOrderListFragment
import com.renberia.lib.widget.ScanInputLayout
import com.renberia.module.mes.common.data.bean.Worker
import com.renberia.module.mes.work.AddWorkOrderActivity
import com.renberia.module.mes.work.WorkOderDetailActivity
import com.renberia.module.mes.work.data.bean.WorkOrderInfo
import com.renberia.report.ui.workorder.MyTaskActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MesTaskTest {
    /** The tile lists the assigned orders (已下达, 20 a page, each customer under its own column) under 待加工总数; scrolling loads the next page, a pull
     *  reloads the first; the filter sheet adds a tag that narrows the list, and removing the tag reloads it. */
    @Test fun taskList() {
        val screen = openTasks()
        assertTrue(Regex("待加工总数:[\\d.]+").matches(screen.findViewById<TextView>(R.id.tv_count).text))
        assertEquals(20, rows(screen).size)
        val header = list(screen).adapter.headerLayout!!.getChildAt(0) as ViewGroup
        val row = list(screen).recyclerView!!.findViewHolderForAdapterPosition(1)!!.itemView as ViewGroup
        fun under(label: String) = (row.getChildAt((0 until header.childCount).first { (header.getChildAt(it) as TextView).text == label }) as TextView).text
        val first = list(screen).adapter.data[0] as WorkOrderInfo
        assertEquals(listOf(first.customer, first.customerNo), listOf(under("客户名称"), under("客户编号")).map { it.toString() })
        list(screen).recyclerView!!.scrollToPosition(list(screen).adapter.itemCount - 1)
        Env.waitFor("next page") { rows(screen).size == 22 }
        val swipe = screen.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        // the pull: the refresh listener that a drag past the threshold calls
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        Env.waitFor("first page again") { rows(screen).size == 20 && !swipe.isRefreshing }
        screen.findViewById<View>(R.id.tv_filter).performClick()
        Env.settle()
        val sheet = screen.supportFragmentManager.findFragmentByTag("filter")!!.requireView()
        sheet.findViewById<EditText>(R.id.et_work_order).setText("WO-2024002")
        sheet.findViewById<View>(R.id.tv_search).performClick()
        Env.waitFor("filtered") { rows(screen) == listOf("WO-2024002") }
        assertEquals(listOf("已下达", "WO-2024002"), tags(screen))
        removeTag(screen, "WO-2024002")
        Env.waitFor("unfiltered") { rows(screen).size == 20 }
        assertEquals(listOf("已下达"), tags(screen))
    }

    /** 详情 opens the detail with the dispatch and order fields, steps, drawing and shipments; the drawing opens the
     *  photo viewer. Without an id the screen says 工单id为空. */
    @Test fun taskDetail() {
        val screen = openTasks()
        tapAction(screen, "WO-2024001", "详情")
        val detail = Env.start(shadowOf(screen).nextStartedActivity) as WorkOderDetailActivity
        val header = detail.headerBinding
        Env.waitFor("detail") { header.tableLayout.childCount > 0 }
        assertTrue(texts(header.tableLayout).containsAll(listOf("派工单号:", "派工状态:", "已下达", "工单号:", "WO-2024001", "传动轴", "在产")))
        assertEquals(3, header.stepList.adapter!!.itemCount)
        assertEquals(listOf("首批发货"), detail.adapter.data.mapNotNull { (it as app.reportwork.ListEntry).outGoodsInfo?.remark })
        header.imageContainer.getChildAt(0).performClick()
        val photo = shadowOf(detail).nextStartedActivity
        assertEquals("com.renberia.lib.tools.PhotoActivity", photo.component!!.className)
        assertTrue(photo.getStringArrayExtra("image_List")!!.single().endsWith(".png"))
        assertEquals(0, photo.getIntExtra("image_index", -1))

        Env.start(android.content.Intent(RuntimeEnvironment.getApplication(), WorkOderDetailActivity::class.java))
        assertEquals("工单id为空", toast())
    }

    /** 上工 opens the start sheet on the order's current step; submitting starts it on the server. The sheet keeps its order when it is remade. */
    @Test fun startFromTask() {
        val screen = openTasks()
        tapAction(screen, "BATCH-01", "上工")
        val sheet = screen.supportFragmentManager.findFragmentByTag("StartWorkDialogFragment") as StartWorkDialogFragment
        val form = sheet.binding!!
        Env.waitFor("step") { form.secondOption.getSelectedOptions<Any>().isNotEmpty() }
        form.thirdOption.performClick()
        form.firstOption.performClick()
        Env.waitFor("worker and device") { form.thirdOption.getSelectedOptions<Any>().isNotEmpty() && form.firstOption.getSelectedOptions<Any>().isNotEmpty() }
        form.unitView.performClick()
        Env.waitFor("started") { dialogText() == "工序【车削】开始上工成功" }
        assertNotNull(order("BATCH-01").currentStep!!.clockTime)
        assertEquals("BATCH-01", remade(screen, sheet).binding!!.remarkView.text.toString())
    }

    /** 报工 opens the report sheet with the step's remaining count; submitting reports (报工成功) and the count drops. The sheet keeps
     *  its order when it is remade. */
    @Test fun reportFromTask() {
        val screen = openTasks()
        tapAction(screen, "BATCH-02", "报工")
        val sheet = screen.supportFragmentManager.findFragmentByTag("ReportWorkDialogFragment") as ReportWorkDialogFragment
        val form = sheet.binding
        Env.waitFor("remaining count and worker") { form.codeInput.text.toString() == "10" && form.priorityOption.getSelectedOptions<Worker>().isNotEmpty() }
        form.codeInput.setText("4")
        form.tipView.performClick()
        Env.waitFor("reported") { dialogText() == "报工成功" }
        assertEquals(6f, Env.data(ReportRepository.getRemainFlow("2", order("BATCH-02").id)), 0f)
        assertEquals("BATCH-02", remade(screen, sheet).binding.errorView.text.toString())
    }

    /** 完成任务 (confirmed) completes the task and the 已下达 list drops it; without the tag it shows as done, and
     *  取消完成 (confirmed) makes it 已下达 again. */
    @Test fun completeAndReopenTask() {
        val screen = openTasks()
        tapAction(screen, "BATCH-03", "完成任务")
        confirm("是否确定完成任务？")
        Env.waitFor("dropped") { "BATCH-03" !in rows(screen) }
        removeTag(screen, "已下达")
        Env.waitFor("all statuses") { status(screen, "BATCH-03") == 3 }
        tapAction(screen, "BATCH-03", "取消完成")
        confirm("是否确定取消完成任务？")
        Env.waitFor("reopened") { status(screen, "BATCH-03") == 2 }
    }

    /** 工单查询's toolbar action opens 添加工单; an empty 工单号 is refused, a filled form with its extended fields is
     *  added, and 工单查询 then finds the order. */
    @Test fun addWorkOrder() {
        val search = Env.openTile(Env.main(), "工单查询")
        Env.waitFor("toolbar action") { find(search.findViewById<Toolbar>(R.id.toolbar), "添加工单") != null }
        find(search.findViewById<Toolbar>(R.id.toolbar), "添加工单")!!.performClick()
        val form = Env.start(shadowOf(search).nextStartedActivity) as AddWorkOrderActivity
        val b = form.binding
        Env.waitFor("extended fields") { b.llList.childCount == 2 }
        b.tvSubmit.performClick()
        assertEquals("工单号必填", dialogText())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_ok).performClick()
        b.etWorkOrder.setText("WO-NEW-2")
        b.etDrawingName.setText("支架")
        b.etCustomer.setText("客户A")
        b.etPlanQuantity.setText("10")
        AddWorkOrderItemBinding.bind(b.llList.getChildAt(0)).etValue.setText("红")
        b.tvSubmit.performClick()
        Env.waitFor("added") { dialogText() == "添加工单成功" }

        search.findViewById<ScanInputLayout>(R.id.scan_input).inputText.setText("WO-NEW-2")
        search.findViewById<View>(R.id.tv_search).performClick()
        Env.waitFor("found") { texts(search.window.decorView).containsAll(listOf("支架", "红")) }
    }

    private fun openTasks(): MyTaskActivity {
        val screen = Env.openTile(Env.main(), "工单任务") as MyTaskActivity
        Env.waitFor("task list") { rows(screen).isNotEmpty() }
        Env.settle()
        return screen
    }

    /** A copy of [sheet] made as Android remakes it after a turn of the device: by its no-argument constructor, from its saved state. */
    private fun <T : DialogFragment> remade(screen: MyTaskActivity, sheet: T): T {
        val copy = sheet.javaClass.getDeclaredConstructor().newInstance()
        copy.setInitialSavedState(screen.supportFragmentManager.saveFragmentInstanceState(sheet))
        copy.show(screen.supportFragmentManager, "remade")
        Env.settle()
        return copy
    }

    private fun list(screen: MyTaskActivity) = screen.supportFragmentManager.findFragmentByTag("list") as WorkOrderListFragment

    private fun rows(screen: MyTaskActivity) = list(screen).adapter.data.map { (it as WorkOrderInfo).identify }

    private fun status(screen: MyTaskActivity, identify: String) =
        list(screen).adapter.data.map { it as WorkOrderInfo }.firstOrNull { it.identify == identify }?.assignStatus

    private fun tags(screen: MyTaskActivity) = (0 until screen.tagLayout.childCount).map { screen.tagLayout.getChildAt(it) }
        .filter { it.visibility == View.VISIBLE }.map { it.findViewById<TextView>(R.id.tv_name).text.toString() }

    private fun removeTag(screen: MyTaskActivity, name: String) {
        (0 until screen.tagLayout.childCount).map { screen.tagLayout.getChildAt(it) }
            .first { it.visibility == View.VISIBLE && it.findViewById<TextView>(R.id.tv_name).text.toString() == name }
            .findViewById<View>(R.id.iv_delete).performClick()
    }

    /** Long-presses the first step of [identify]'s row and taps [action] in the popup that opens. */
    private fun tapAction(screen: MyTaskActivity, identify: String, action: String) {
        val list = list(screen)
        val at = rows(screen).indexOf(identify) + list.adapter.headerLayoutCount
        list.recyclerView!!.scrollToPosition(at)
        fun steps() = list.recyclerView!!.findViewHolderForAdapterPosition(at)?.itemView?.findViewById<RecyclerView>(R.id.recycler_view_step)
        Env.waitFor("row $identify") { (steps()?.childCount ?: 0) > 0 }
        val before = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        steps()!!.getChildAt(0).performLongClick()
        fun popup() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow?.takeIf { it !== before }?.contentView
        Env.waitFor("popup") { popup()?.let { find(it, "详情") } != null }
        // The popup shows as many actions as fit; the user scrolls its strip to the one wanted.
        val strip = find(popup()!!, RecyclerView::class.java) as RecyclerView
        var v = (0 until strip.adapter!!.itemCount).firstNotNullOf { strip.scrollToPosition(it); Env.settle(); find(strip, action) }
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        Env.settle()
    }

    private fun confirm(question: String) {
        assertEquals(question, dialogText())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_ok).performClick()
        Env.settle()
    }

    private fun toast() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    private fun find(v: View, text: String): View? = views(v).firstOrNull { it is TextView && it.text.toString() == text }

    private fun find(v: View, type: Class<*>): View? = views(v).firstOrNull { type.isInstance(it) }
}
