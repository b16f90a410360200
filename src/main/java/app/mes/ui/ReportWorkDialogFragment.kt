/*
 * Shows a bottom-sheet form for reporting work on one work order. The host assigns workOrder
 * before showing the sheet, and onViewCreated passes it to ReportWorkDialogViewModel and fills the
 * header, report time, quantity and the step, worker and device options from the view model's
 * state flows. ReportManager.configState sets single or multiple worker choice and the visibility
 * of the two hour inputs, and each of its emissions checks warehouse data again through
 * WareHouseViewModel. workOrder goes into saved state as Gson JSON, so a recreated dialog restores
 * it in onCreate before the view reads it.
 */
package app.mes.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.binding.ExtendedFormBinding
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import app.gallery.ClickDispatcher
import app.mes.steps.ClickHandler
import app.mes.steps.BaseCommonViewModel.SearchResultUiState
import app.mes.steps.StateCollector
import app.report.click.ActionClickListener
import app.report.search.ReasonItem
import app.report.viewmodel.ReportWorkDialogViewModel
import app.report.viewmodel.WareHouseViewModel
import app.ui.helper.NumberFormatter
import app.ui.listdialog.ReasonDialog
import app.ui.listeners.ClickActionListener
import app.ui.listeners.DialogHelper
import app.ui.listeners.DispatchClickListener
import app.ui.listeners.ScreenClickListener
import app.upgrade.ViewClickHandler
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.KeyboardUtils
import app.work.manager.WorkOrderExtraFields
import com.renberia.module.mes.common.data.bean.DeviceInfo
import com.renberia.module.mes.common.data.bean.Step
import com.renberia.module.mes.common.data.bean.Worker
import com.renberia.module.mes.common.widget.option.OptionLayout
import com.renberia.module.mes.report.manager.ReportManager
import com.renberia.module.mes.work.data.bean.WorkOrderInfo
import com.renberia.report.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import solver.ReasonItemBinding
import java.util.Date

/**
 * 报工提交对话框
 */
class ReportWorkDialogFragment : BottomSheetDialogFragment() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    // 绑定视图
    lateinit var binding: ExtendedFormBinding
    // 报工逻辑
    val reportViewModel: ReportWorkDialogViewModel by viewModels()
    // 仓库数据
    val configViewModel: WareHouseViewModel by viewModels()

    // 待报工工单
    lateinit var workOrder: WorkOrderInfo
    // 对话框回调
    var listener: DismissCallback? = null

    /**
     * 创建视图并绑定
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, saved: Bundle?): View {
        // 绑定布局
        val contentView = inflater.inflate(R.layout.fragment_dialog_report_work, container, false)
        // 对话框填充
        binding = ExtendedFormBinding.bind(contentView)
        // binding is assigned only here, so reading it before onCreateView has run throws
        // UninitializedPropertyAccessException.
        return binding.root
    }

    /**
     * 视图创建完毕后初始化数据和监听
     */
    override fun onViewCreated(view: View, saved: Bundle?) {
        // This is set in onViewCreated, which runs before DialogFragment shows the dialog in
        // onStart, so the show callback is ready for the first display.
        dialog?.setOnShowListener(BottomSheetShowListener(this))
        // workOrder is lateinit and is read from here on, so the caller must assign it (or
        // onCreate must restore it) before the view is created, or the first read throws.
        binding.apply {
            // 第一步，写入工单
            reportViewModel.setWorkOrder(workOrder)
            // 工单编号
            errorView.text = workOrder.identify
            // 图纸名称
            titleView.text = workOrder.drawingName
            // 扩展字段
            WorkOrderExtraFields.instance.withExtraParams(workOrder)
            // 根据条件渲染扩展字段
            WorkOrderExtraFields.instance.fillExtraFieldRows(sizeRow, workOrder)
            // 报工时间默认为当前时间
            hintView.text = TimeUtils.date2String(Date(), "yyyy-MM-dd HH:mm:ss")
            // The field starts at the current time, formatted with seconds; tapping it hands the
            // fragment, the binding and a code to ScreenClickListener.
            hintView.setOnClickListener(ScreenClickListener(this@ReportWorkDialogFragment, this, 2))
            // 默认填充待报数量
            codeInput.setText(NumberFormatter.format(workOrder.currentStep?.remain))
            // Each clickable view gets its own listener object, which receives this fragment, and
            // in some cases the binding, plus a number.
            footerView.setOnClickListener(ClickActionListener(this@ReportWorkDialogFragment, this, 3))
            subtitleView.setOnClickListener(DispatchClickListener(this@ReportWorkDialogFragment, this, 1))
            // 工艺选项
            statusOption.setOptionComparator(object : OptionLayout.OptionComparator<Step> {
                override fun label(value: Step) = value.stepName
                // Steps match by stepId(), so two Step instances with the same id count as one
                // option even if other fields differ.
                override fun compare(left: Step, right: Step) = left.stepId() == right.stepId()
            })
            // 拉取可选工艺
            StateCollector(reportViewModel.uiState.stateFlow(), viewLifecycleOwner, Lifecycle.State.STARTED).collectPartial(SearchResultUiState::stepList, StepListHandler(this@ReportWorkDialogFragment, this) as (List<Step>) -> Unit)
            // WorkerVisibilityObserver is used both as this choice listener and as the LiveData
            // observer in loadReportConfig.
            statusOption.choiceListener = WorkerVisibilityObserver(this@ReportWorkDialogFragment)
            statusOption.setOnClickListener(ClickDispatcher(this@ReportWorkDialogFragment, 4))
            // 同步待报数量
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                // Every emission of remainCount replaces codeInput's text, including a value the
                // user typed. Until the first emission, the default from currentStep?.remain set
                // above stays visible; launchWhenStarted pauses collection while the view is below
                // STARTED.
                reportViewModel.remainCount.collect { codeInput.setText(NumberFormatter.format(it)) }
            }
            // 人员选项
            priorityOption.setOptionComparator(object : OptionLayout.OptionComparator<Worker> {
                override fun label(value: Worker) = value.name
                // Workers match by id only, and devices below do the same, so the selection keeps
                // the same entries when the lists are reloaded with new objects.
                override fun compare(left: Worker, right: Worker) = left.id == right.id
            })
            // 拉取人员
            StateCollector(reportViewModel.uiState.stateFlow(), viewLifecycleOwner, Lifecycle.State.STARTED).collectPartial(SearchResultUiState::workerList, OptionsListLambda(this@ReportWorkDialogFragment) as (List<Worker>) -> Unit)
            priorityOption.setOnClickListener(ClickHandler(this@ReportWorkDialogFragment, 0x03))

            // 设备选项
            sizeOption.setOptionComparator(object : OptionLayout.OptionComparator<DeviceInfo> {
                override fun label(value: DeviceInfo) = value.name
                override fun compare(left: DeviceInfo, right: DeviceInfo) = left.id == right.id
            })
            // 拉取设备信息
            StateCollector(reportViewModel.uiState.stateFlow(), viewLifecycleOwner, Lifecycle.State.STARTED).collectPartial(SearchResultUiState::deviceList, ChoiceListLambda(this@ReportWorkDialogFragment) as (List<DeviceInfo>) -> Unit)
            sizeOption.setOnClickListener(ViewClickHandler(this@ReportWorkDialogFragment, 0x03))

            // 提交
            tipView.setOnClickListener(ActionClickListener(this@ReportWorkDialogFragment, 0x08))
            // 监听配置信息
            lifecycleScope.launchWhenStarted {
                // Each config emission runs the whole block, and each run calls loadReportConfig,
                // which observes a new LiveData from checkWareHouse.
                ReportManager.configState.collect {
                    // 是否允许多人报工
                    priorityOption.setSingleChoice(!it.isReportMultiWorksEnabled)
                    // 工时输入是否显示
                    priceInput.parent.let{ parentView -> if (parentView is ViewGroup) parentView.visibility = if (it.isReportWithWorkHours) View.VISIBLE else View.GONE }
                    remarkInput.parent.let{ parentView -> if (parentView is ViewGroup) parentView.visibility = if (it.isReportWithWorkHours) View.VISIBLE else View.GONE }
                    // 读取仓库数据
                    loadReportConfig()
                }
            }
        }
    }

    /**
     * 重算弹窗高度
     */
    fun updateSheetHeight() {
        // A detached fragment skips the resize entirely.
        if (isDetached) return
        (dialog as? BottomSheetDialog)?.let{ dialog ->
            // 内容视图
            val view = dialog.findViewById<View>(R.id.ll_content) ?: return
            // 获取容器控件
            val base = dialog.findViewById<View>(R.id.design_bottom_sheet) ?: return
            // 如果 ContentView 内容高度小于等于屏幕高度的 80% 则自适应，否则限制为 80%
            if (view.measuredHeight <= ScreenUtils.getScreenHeight() * 0.8f) {
                base.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                // Example with a screen height of 2000: content measuring 1500 wraps, and content
                // measuring 1700 is capped at 1600. A view not yet measured has measuredHeight 0,
                // so it falls into the wrap branch.
                base.layoutParams?.height = (ScreenUtils.getScreenHeight() * 0.8f).toInt()
            }
            // 重新布局
            base.parent.parent.requestLayout()
        }
    }

    /**
     * 加载报工配置
     */
    fun loadReportConfig() {
        // 检查仓库数据
        configViewModel.checkWareHouse(workOrder).observe(this, WorkerVisibilityObserver(this))
    }

    /**
     * 重建时从保存的状态取回工单
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation savedInstanceState is null, so the workOrder assigned by the caller is
        // kept. After recreation it is parsed back from JSON before onCreateView runs.
        savedInstanceState?.getString("key_work_order")?.let { workOrder = GsonUtils.fromJson(it, WorkOrderInfo::class.java) }
    }

    /**
     * 保存工单，供重建后的对话框使用
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Reading workOrder here throws if it was never assigned.
        outState.putString("key_work_order", GsonUtils.toJson(workOrder))
    }

    /**
     * 宿主 Activity 实现回调时记录下来
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the activity does not implement DismissCallback, listener stays null and both
        // callbacks below become no-ops; a listener set by the caller before attach is
        // overwritten.
        listener = activity as? DismissCallback
    }

    /**
     * 对话框取消时回调
     */
    override fun onCancel(dialog: DialogInterface) {
        // A cancel (back press or outside touch) reports onConfirm; the dialog then dismisses, so
        // the host also gets onDismiss.
        listener?.onConfirm()
    }

    /**
     * 对话框关闭时回调
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }

    /**
     * 弹窗选择不良原因/返工原因
     */
    fun showReasonPicker(step: Step?, rework: Boolean) {
        // Returns when the fragment is not attached, because the picker needs a Context.
        if (context == null) return
        if (step == null) {
            // With no step chosen, only a message is shown and no picker opens.
            DialogHelper.INSTANCE.showFragmentMessage(this, "请先选择工艺", null)
            return
        }
        // The rework flag selects which list of the step the picker shows: reReasons or ngReasons.
        val reasons = if (rework) step.reReasons else step.ngReasons
        ReasonDialog.INSTANCE.showReasonDialog(context!!, reasons, rework) { reason, dialog ->
            if (context != null) {
                KeyboardUtils.hideSoftInput(dialog.window)
                val current = binding.takeIf { binding.root.visibility == View.VISIBLE }
                if (current != null) {
                    val llReason = current.contentLayout
                    val childCount = llReason.childCount
                    // 返工原因追加在末尾，不良原因排在已有不良原因之后
                    var index = if (reason.isRework) childCount else 0
                    for (i in 0 until childCount) {
                        val tag = llReason.getChildAt(i).tag as? ReasonItem
                        if (tag != null) {
                            if (!reason.isRework && !tag.isRework) {
                                index = i + 1
                            }
                            // Duplicates are found with ReasonItem's equals. The confirm message
                            // is shown and the picker stays open without adding a row.
                            if (reason == tag) {
                                DialogHelper.INSTANCE.confirm(context!!, "提示", "【${reason.text}】已经存在，不需要重复添加", "取消", "确定", null)
                                return@showReasonDialog
                            }
                        }
                    }
                    // The picker closes only after the duplicate check passes.
                    dialog.dismiss()
                    val item = ReasonItemBinding.bind(layoutInflater.inflate(R.layout.item_repair_reason, llReason, false))
                    llReason.addView(item.root, index)
                    llReason.postDelayed(FragmentRefreshRunnable(this, 0), 200L)
                    // The tag is what the loop above reads, so rows without a ReasonItem tag are
                    // ignored when placing and deduplicating.
                    item.root.tag = reason
                    // Rework rows are orange and bad-quality rows are red; the label text comes
                    // from buildStatusLabel, then the reason text, then a full-width colon.
                    item.nameView.setTextColor(ColorUtils.getColor(if (reason.isRework) R.color.orange_rework else R.color.red_ng))
                    val builder = SpanUtils()
                    builder.append(ReasonDialog.INSTANCE.buildStatusLabel(reason.isRework, 0))
                    builder.append(reason.text)
                    builder.append("：")
                    item.nameView.text = builder.create()
                    item.countInput.setText(reason.count.get())
                    // count.get() always yields at least one character, so offset 1 stays
                    // inside the text.
                    item.countInput.setSelection(1)
                    // The count field gets focus at once, but the soft keyboard is requested 300
                    // ms later, after the picker has closed and hidden its own keyboard.
                    item.countInput.requestFocus()
                    item.countInput.requestFocusFromTouch()
                    // 延迟弹出软键盘
                    item.countInput.postDelayed({
                        val manager = item.countInput.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                        manager?.showSoftInput(item.countInput, InputMethodManager.SHOW_IMPLICIT)
                    }, 300L)
                    // The delete handler gets the container, the row binding and this fragment.
                    item.deleteView.setOnClickListener(RemoveViewClickListener(llReason, item, this))
                }
            }
        }
    }

}
