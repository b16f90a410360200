/*
 * Drives a work-report screen for one scanned work order, from finding the order to submitting the
 * report. A work order is found through a SearchWorkOrderFragment in the end drawer, which calls
 * back into searchCode; when the ReportViewModel's workOrder changes, the scan-result panel is
 * shown or hidden and the order is stored as that panel's view tag. That tag is the shared state:
 * observeWorkOrderDetail and submit both read it back rather than keeping a field. ReportManager's
 * config flow toggles worker chip selection mode and the hours rows. submit turns the panel,
 * chips, device, storage options and reason rows that addReasonView inserts into a flat map with
 * indexed keys, then collects the submit flow into loading and result dialogs.
 */
package com.renberia.module.mes.report

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.databinding.DataBindingUtil
import app.mes.steps.BaseScanActivity
import app.databinding.report.ReworkItemBinding
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import app.network.ApiException
import app.network.Result
import com.renberia.module.mes.common.data.bean.Worker
import com.renberia.module.mes.report.data.bean.ConfigInfo
import com.renberia.module.mes.report.manager.ReportManager
import com.renberia.module.mes.work.data.bean.WorkOrderInfo
import com.renberia.module.scm.supply.data.bean.RepositoryInfo
import com.renberia.report.R
import com.google.android.material.chip.Chip
import databinding.ActivityReportWorkBinding
import app.ui.listeners.DialogHelper
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlinx.coroutines.flow.FlowCollector
import app.loading.LoadingDialogFragment
import app.ui.listdialog.ReasonDialog
import app.mes.ui.DispatchingObserver
import app.mes.ui.ReportWorkClickListener
import app.scan.UiCallback
import app.ui.listeners.ClickActionListener
import app.ui.listeners.ScreenClickListener
import app.mes.ui.SearchWorkOrderFragment
import app.mes.ui.searchCode
import app.report.search.ReasonItem
import app.report.viewmodel.ReportEvent
import app.report.viewmodel.ReportViewModel
import app.report.viewmodel.WareHouseViewModel

/**
 * Implements WorkOrderSearchListener so the drawer's search fragment can hand back a chosen order,
 * a free-text query or a request to close the drawer.
 */
class ReportWorkActivity : BaseScanActivity(), SearchWorkOrderFragment.WorkOrderSearchListener {
    /**
     * Assigned in onCreate; the collectors and addReasonView reach the views through it, so none
     * of them may run before onCreate.
     */
    lateinit var binding: ActivityReportWorkBinding

    val deviceViewModel: ReportViewModel by viewModels()
    val workOrderViewModel: WareHouseViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReportWorkBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivScan.setOnClickListener(ReportWorkClickListener(this, 0))
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
            }

            override fun onDrawerOpened(drawerView: View) {
            }

            // The search fragment is removed every time the drawer closes, so the next tap on
            // tvWorkOrderNum puts a new instance into fl_right. If no fragment is there, nothing
            // is committed.
            override fun onDrawerClosed(drawerView: View) {
                val fragment = supportFragmentManager.findFragmentById(R.id.fl_right) ?: return
                supportFragmentManager.commit {
                    remove(fragment)
                }
            }

            override fun onDrawerStateChanged(newState: Int) {
            }
        })
        binding.tvWorkOrderNum.setOnClickListener {
            // replace keeps at most one search fragment in fl_right even if the field is tapped
            // while one is still attached.
            supportFragmentManager.commit {
                replace(R.id.fl_right, SearchWorkOrderFragment())
            }
            binding.drawerLayout.openDrawer(GravityCompat.END)
        }
        binding.tvSubmit.setOnClickListener { submit() }
        binding.tvDevices.setOnClickListener {
            deviceViewModel.handleEvent(ReportEvent.SelectDevice(this, null))
        }
        binding.tvSteps.setOnClickListener {
            deviceViewModel.handleEvent(ReportEvent.SelectStep(this, null))
        }
        deviceViewModel.workers.observe(this, UiCallback(this, 2))
        deviceViewModel.viewState.observe(this) { state ->
            // 显示选中的设备名称
            binding.tvDevices.text = state?.device?.name
        }
        // launchWhenStarted suspends collection while the activity is stopped, so config changes
        // reach the views only while it is at least started.
        lifecycleScope.launchWhenStarted {
            ReportManager.configState.collect(ConfigCollector(this@ReportWorkActivity))
        }
        // Visibility and tag are set before observeWorkOrderDetail runs, because that method reads
        // the order back from the tag. Reason rows from a previous order are always dropped, and
        // the add-NG and add-rework listeners are only bound when an order is present.
        deviceViewModel.workOrder.observe(this) { workOrder: WorkOrderInfo? ->
            binding.scanResult.root.visibility = if (workOrder != null) View.VISIBLE else View.GONE
            binding.scanResult.root.tag = workOrder
            // 展示工单信息
            binding.scanResult.tvWorkOrderNum.text = workOrder?.identify
            binding.scanResult.llReason.removeAllViews()
            if (workOrder != null) {
                binding.scanResult.tvAddNg.setOnClickListener(ClickActionListener(workOrder, this, 1))
                binding.scanResult.tvAddRe.setOnClickListener(ScreenClickListener(workOrder, this, 1))
            }
            observeWorkOrderDetail()
        }
    }

    /**
     * A picked order sends both its id and identify to searchCode; queryWorkOrder below sends
     * typed text with a null id.
     */
    override fun onWorkOrderSelected(workOrder: WorkOrderInfo) {
        binding.tvWorkOrderNum.setText(workOrder.identify)
        val identify = workOrder.identify
        val id = workOrder.id
        lifecycleScope.launchWhenCreated {
            searchCode(id, this@ReportWorkActivity, identify)
        }
    }

    override fun queryWorkOrder(text: String) {
        lifecycleScope.launchWhenCreated {
            searchCode(null, this@ReportWorkActivity, text)
        }
    }

    override fun close() {
        binding.drawerLayout.closeDrawer(GravityCompat.END)
    }

    /**
     * Runs on each workOrder change; when the order was cleared the tag is null and no warehouse
     * check is started.
     */
    fun observeWorkOrderDetail() {
        val scanResultRoot = binding.scanResult.root
        val info: WorkOrderInfo? =
            scanResultRoot.tag as? WorkOrderInfo
        if (info == null) {
            return
        }
        // On the last step the storage rows are shown when the material passes the warehouse check
        workOrderViewModel.checkWareHouse(info).observe(this, DispatchingObserver(binding.scanResult, this, 0))
    }

    /**
     * Applies the report configuration to the form: multi-worker reporting turns single selection
     * off on chipGroup. Both the work-hours and prepare-hours rows follow isReportWithWorkHours,
     * and the parent ViewGroup is hidden so the whole row disappears, not only the edit text.
     */
    private class ConfigCollector(private val activity: ReportWorkActivity) : FlowCollector<ConfigInfo> {
        override suspend fun emit(value: ConfigInfo) {
            val scanResult = activity.binding.scanResult

            activity.binding.chipGroup.setSingleSelection(!value.isReportMultiWorksEnabled)

            val workHoursParent = scanResult.etWorkHours.getParent()
            if (workHoursParent is ViewGroup) {
                workHoursParent.setVisibility(if (value.isReportWithWorkHours) View.VISIBLE else View.GONE)
            }

            val readyHoursParent = scanResult.etReadyHours.getParent()
            if (readyHoursParent is ViewGroup) {
                readyHoursParent.setVisibility(if (value.isReportWithWorkHours) View.VISIBLE else View.GONE)
            }
        }
    }

    /**
     * Loading shows a non-cancelable loading dialog; Success and Failure both dismiss it first. A
     * Failure whose ApiException code is 200 still shows the success message, but with
     * ConfirmDismissBuilder instead of ConfirmCancelBuilder; any other failure goes to showError.
     */
    private class SubmitResultCollector(private val activity: ReportWorkActivity) : FlowCollector<Result<Any>> {
        override suspend fun emit(value: Result<Any>) {
            when (value) {
                is Result.Success -> {
                    LoadingDialogFragment.helper.dismissInActivity(activity)
                    DialogHelper.INSTANCE.confirm(
                        activity, "提示",
                        "报工成功",
                        "", "确定",
                        ConfirmCancelBuilder(activity) as (DialogHelper.DialogCallbacks) -> Unit
                    )
                }
                is Result.Failure -> {
                    LoadingDialogFragment.helper.dismissInActivity(activity)
                    val error = value.exception
                    if (error is ApiException) {
                        if (error.code == 200) {
                            DialogHelper.INSTANCE.confirm(
                                activity, "提示",
                                "报工成功",
                                "",
                                "确定",
                                ConfirmDismissBuilder(activity) as (DialogHelper.DialogCallbacks) -> Unit
                            )
                        } else {
                            DialogHelper.INSTANCE.showError(activity, value.exception, null)
                        }
                    } else {
                        DialogHelper.INSTANCE.showError(activity, value.exception, null)
                    }
                }
                is Result.Loading -> {
                    LoadingDialogFragment.helper.showNonCancelable(activity)
                }
            }
        }
    }

    /**
     * Returns the screen to its scan-ready state: hides the panel, empties reasons, counts,
     * remarks and hours, and sends Clear to the ViewModel. It then focuses the work order field
     * and opens the keyboard after a 300 ms delay.
     */
    fun resetScanResult() {
        binding.scanResult.root.setVisibility(View.GONE)
        binding.scanResult.llReason.removeAllViews()
        binding.scanResult.etOkCount.setText("")
        binding.scanResult.etOkTips.setText("")
        binding.scanResult.etReadyHours.setText("")
        binding.scanResult.etWorkHours.setText("")
        deviceViewModel.handleEvent(ReportEvent.Clear)
        binding.tvWorkOrderNum.setText("")
        binding.scrollView.smoothScrollTo(0, 300)
        binding.tvWorkOrderNum.requestFocus()
        binding.tvWorkOrderNum.postDelayed({ KeyboardUtils.showSoftInput(this) }, 300)
    }

    /**
     * Checks run in this order and each stops the submit with a message: an order must be tagged
     * on a visible panel, then a machine if required, then a worker if required.
     */
    fun submit() {
        val workOrderInfo = binding.scanResult.root.getTag() as? WorkOrderInfo
        if (workOrderInfo == null || binding.scanResult.root.visibility != View.VISIBLE) {
            DialogHelper.INSTANCE.showMessage(this@ReportWorkActivity, "请先扫码工单二维码", null)
            return
        }

        // Worker ids come from the tags of checked chips; a checked chip whose tag is not a Worker
        // is skipped and does not count toward the worker requirement.
        val checkedChipIdList = binding.chipGroup.getCheckedChipIds()
        val workers: ArrayList<Int> = ArrayList()
        for (chipId in checkedChipIdList) {
            val chip = binding.chipGroup.findViewById<Chip>(chipId)
            val worker = chip.getTag() as? Worker
            if (worker != null) {
                workers.add(worker.id)
            }
        }

        val device = deviceViewModel.viewState.value?.device
        val deviceId = device?.id?.toString()
        val config = ReportManager.config
        // The config fields require a selection only when they equal 1; any other value lets the
        // report go out without one.
        if (config.reportMustSelectMachine == 1 && deviceId.isNullOrBlank()) {
            DialogHelper.INSTANCE.showMessage(this@ReportWorkActivity, "报工必须先选择设备", null)
            return
        }
        if (config.reportMustSelectWorker == 1 && workers.isEmpty()) {
            DialogHelper.INSTANCE.showMessage(this@ReportWorkActivity, "报工必须先选择员工", null)
            return
        }

        // Empty or non-numeric input leaves okFloat at 0; "12" is sent as "12.0" and "abc" as
        // "0.0".
        val okStr = binding.scanResult.etOkCount.text.toString()
        var okFloat = 0f
        try {
            val result = okStr.toFloatOrNull()
            if (result != null) {
                okFloat = result
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        // LinkedHashMap keeps the keys in the order they are put here.
        val params: MutableMap<String, String> = LinkedHashMap<String, String>()

        params["workOrderId"] = workOrderInfo.id
        // Without a selected device the key is still sent, with an empty value.
        params["byMachineId"] = if (deviceId != null) deviceId else ""
        params["stepId"] = workOrderInfo.currentStep?.stepId() ?: ""
        params["createTime"] = binding.scanResult.tvReportTime.text.toString()
        params["ok"] = okFloat.toString()
        params["okRemark"] = binding.scanResult.etOkTips.text.toString()
        params["prepareHours"] = binding.scanResult.etReadyHours.text.toString()
        params["workHours"] = binding.scanResult.etWorkHours.text.toString()
        // Indexed keys follow list order: worker ids [5, 9] become workerIds[0]=5 and
        // workerIds[1]=9.
        for (i in workers.indices) {
            params["workerIds[" + i + "]"] = workers.get(i).toString()
        }

        // Storage fields are only sent while the in-worker row is visible. For each option only
        // the first selection counts, and an absent or EMPTY selection leaves its key out entirely
        // rather than sending a blank.
        if (binding.scanResult.rowInWorker.getVisibility() == View.VISIBLE) {
            params["inUser"] = binding.scanResult.etInWorker.text.toString()
            val houseInfo = binding.scanResult.optionHouse.getSelectedOptions<RepositoryInfo>().firstOrNull()
            if (houseInfo != null && houseInfo != RepositoryInfo.EMPTY) {
                params["repositoryWarehouseId"] = houseInfo.repositoryWarehouseId.toString()
            }
            val areaInfo = binding.scanResult.optionArea.getSelectedOptions<RepositoryInfo>().firstOrNull()
            if (areaInfo != null && areaInfo != RepositoryInfo.EMPTY) {
                params["repositoryAreaId"] = areaInfo.repositoryAreaId.toString()
            }
            val shelvesInfo = binding.scanResult.optionShelves.getSelectedOptions<RepositoryInfo>().firstOrNull()
            if (shelvesInfo != null && shelvesInfo != RepositoryInfo.EMPTY) {
                params["repositoryShelvesId"] = shelvesInfo.repositoryShelvesId.toString()
            }
            val locationInfo = binding.scanResult.optionLocation.getSelectedOptions<RepositoryInfo>().firstOrNull()
            if (locationInfo != null && locationInfo != RepositoryInfo.EMPTY) {
                params["repositoryLocationId"] = locationInfo.repositoryLocationId.toString()
            }
        }

        val substandardContainer: ViewGroup = binding.scanResult.llReason
        val substandardChildCount = substandardContainer.getChildCount()
        // Counts only children that carry a ReasonItem, so the substandard[n] keys stay
        // contiguous. If child 1 has no tag, child 2 is sent as substandard[1].
        var substandardIndex = DEFAULT_INDEX
        for (i in 0..<substandardChildCount) {
            val child = substandardContainer.getChildAt(i)
            // Every child of llReason must have a data binding, as the rows inflated by
            // addReasonView do.
            val itemBinding: ReworkItemBinding = DataBindingUtil.bind(child)!!
            val reason = child.getTag() as? ReasonItem
            if (reason != null) {
                params["substandard[" + substandardIndex + "].name"] = reason.text
                params["substandard[" + substandardIndex + "].num"] =
                    itemBinding.mRemarkEdit.getText().toString()
                // RE marks a rework reason and NG a defect reason, matching the flag that also
                // decides the row's colour.
                params["substandard[" + substandardIndex + "].type"] =
                    if (reason.isRework) "RE" else "NG"
                substandardIndex++
            }
        }


        // The submit flow's Loading, Success and Failure values are collected by
        // SubmitResultCollector.
        lifecycleScope.launchWhenCreated {
            val result = deviceViewModel.submit(params)
            result.collect(SubmitResultCollector(this@ReportWorkActivity))
        }
    }

    companion object {
        /**
         * First index used for the substandard[n] keys in submit.
         */
        const val DEFAULT_INDEX: Int = 0

        /**
         * Returns false only for a duplicate, leaving the dialog open. When the scan panel is
         * hidden it returns true at once, adding no row and not dismissing the dialog.
         */
        fun addReasonView(activity: ReportWorkActivity, item: ReasonItem, dialog: Dialog): Boolean {
            KeyboardUtils.hideSoftInput(dialog.window)
            val binding =
                (if (activity.binding.scanResult.root.isVisible) activity.binding.scanResult else null) ?: return true
            val parent: ViewGroup = binding.llReason
            val childCount = parent.getChildCount()

            // NG rows are kept before rework rows. A rework item goes to the end; an NG item goes
            // after the last NG row, or to 0 if there is none. With rows [NG a, NG b, RE c], a new
            // NG lands at index 2 and a new rework at 3.
            var index = if (item.isRework) childCount else 0
            for (childIndex in 0..<childCount) {
                val tag: ReasonItem? = (parent.getChildAt(childIndex).getTag() as? ReasonItem)
                if (tag != null) {
                    // NG 项排在已有的 NG 项之后，返工项排到最后
                    if (!item.isRework && !tag.isRework) {
                        index = childIndex + 1
                    }

                    // Duplicates are found by equality with an existing row's ReasonItem, not by
                    // name alone.
                    if (item == tag) {
                        DialogHelper.INSTANCE.confirm(
                            activity,
                            "提示",
                            "【" + item.text + "】已经存在，不需要重复添加",
                            "取消",
                            "确定",
                            null
                        )
                        return false
                    }
                }
            }
            // The dialog is closed only once the duplicate check has passed.
            dialog.dismiss()

            val layout: View =
                activity.getLayoutInflater()
                    .inflate(R.layout.item_repair_reason, parent, false)

            val itemBinding: ReworkItemBinding = DataBindingUtil.bind(layout)!!
            // The row's data binding shows the item; without one, its first rebind clears the
            // texts set below.
            itemBinding.setItem(item)
            parent.addView(layout, index)
            // submit reads this tag to build the substandard entries, so a row without it is never
            // sent.
            layout.setTag(item)
            // Rework rows use the orange colour and NG rows the red one.
            itemBinding.mReasonText.setTextColor(
                ColorUtils.getColor(
                    if (item.isRework) R.color.orange_rework else R.color.red_ng
                )
            )
            // The label is the status text from buildStatusLabel, then the reason text, then a
            // full-width colon.
            itemBinding.mReasonText.text = SpanUtils()
                .append(ReasonDialog.INSTANCE.buildStatusLabel(item.isRework, 0))
                .append(item.text)
                .append("：")
                .create()
            itemBinding.mRemarkEdit.setText(item.count.get())
            // Puts the cursor after the first character of the prefilled count.
            itemBinding.mRemarkEdit.setSelection(1)
            itemBinding.mRemarkEdit.requestFocus()
            itemBinding.mRemarkEdit.requestFocusFromTouch()
            itemBinding.mRemarkEdit.postDelayed(
                { KeyboardUtils.showSoftInput(itemBinding.mRemarkEdit) },
                300
            )
            // A deleted row is no longer sent by submit, and the rows after it move down one
            // substandard index, since that index only counts rows still present.
            itemBinding.mDeleteButton.setOnClickListener { v: View? ->
                parent.removeView(layout)
            }
            return true
        }
    }
}
