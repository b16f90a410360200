/*
 * Runs a quality-approval screen: a scan result and a selected work step together decide which
 * approval records are loaded into a list. The scan callback fills a result card, inflated once
 * from a ViewStub in the list header, and then calls searchApproveList, which loads records for
 * the card's id and the selected step. Changing the step reloads only while that card is visible.
 * List items and the bottom buttons lead to handleApprove, whose dialogs end in approve for
 * submission or addReason for building a reason list.
 */
package com.renberia.report.ui.quality

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.EditText
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.qmuiteam.qmui.recyclerView.QMUIRVItemSwipeAction

import app.databinding.report.ReworkItemBindingBase
import app.databinding.report.ScanResultCardBinding

import app.miroza.ApproveSelectionAdapter
import app.miroza.SwipeActionCallback

import app.report.search.ApproveConfirmBuilder
import app.report.search.ApproveRejectAction
import app.report.search.ApproveSubmitClickListener
import app.report.search.ReReasonClickListener
import app.report.search.ReasonItem

import app.network.Result

import app.report.click.ActionClickListener
import app.base.ClickActionListener
import app.ui.listeners.DialogHelper

import app.base.BaseActivity
import app.ui.listeners.DispatchClickListener
import app.upgrade.ViewClickHandler
import app.gallery.ClickDispatcher
import app.loading.LoadingDialogFragment
import app.supply.adapter.RowClickListener
import com.blankj.utilcode.util.KeyboardUtils
import viewmodel.QualityTestingViewModel
import report.base.bindResult
import report.base.bindWorkStep

import com.renberia.lib.widget.ScanInputLayout
import com.renberia.lib.widget.option.OptionLayout
import com.renberia.module.mes.common.data.bean.Step
import com.renberia.report.data.bean.ApproveInfo
import com.renberia.report.R
import com.renberia.report.ui.quality.adapter.QualityLayoutManager

import java.util.LinkedHashMap

class QualityTestingActivity : BaseActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    val viewModel: QualityTestingViewModel by viewModels()
    /**
     * Null until the first non-null scan result inflates the ViewStub; after that the same binding
     * is reused, because a ViewStub can only be inflated once.
     */
    @JvmField
    var binding: ScanResultCardBinding? = null
    lateinit var listAdapter: ApproveSelectionAdapter
    /**
     * These lazy views are all looked up inside headerView, so the first access to any of them
     * inflates the header.
     */
    private val stepOptionLayout: OptionLayout by lazy {
        headerView.findViewById(R.id.option_step)
    }

    private val listTitleTv: TextView by lazy {
        headerView.findViewById(R.id.tv_list_title)
    }

    private val input by lazy {
        headerView.findViewById<ScanInputLayout>(R.id.scan_input)
    }

    /**
     * Inflated with no parent; the adapter built in onCreate receives it as its header.
     */
    private val headerView: View by lazy {
        layoutInflater.inflate(R.layout.header_quality_testing, null, false)
    }

    private val emptyLayout: View by lazy {
        headerView.findViewById(R.id.tv_empty)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quality_testing)

        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        // With no item animator, list changes from submitSelection show at once, without
        // animation.
        recyclerView.itemAnimator = null

        // Inside also, the name still refers to the lateinit property, which gets assigned here;
        // after this line the local of the same name shadows it.
        val listAdapter = ApproveSelectionAdapter(headerView).also {
            listAdapter = it
        }
        // The RecyclerView is given the adapter's concatAdapter, not the selection adapter itself.
        recyclerView.adapter = listAdapter.concatAdapter
        val mSwipeActionHelper = QMUIRVItemSwipeAction(false, SwipeActionCallback(listAdapter))
        mSwipeActionHelper.attachToRecyclerView(recyclerView)
        recyclerView.layoutManager = QualityLayoutManager(recyclerView.context)
        setTitleBar {}

        // Reloads on a step change only when a card exists and is visible, which is the same guard
        // searchApproveList checks.
        viewModel.bindWorkStep(this, stepOptionLayout) {
            binding?.takeIf { it.root.isVisible }?.let { searchApproveList() }
        }

        viewModel.bindResult(this, input) {
            // The input's tag keeps the latest result, which can be null.
            input.tag = it

            // A null result clears the card's data, the selection, the list title and the empty
            // view, and skips any search.
            if (it == null) {
                binding?.let {
                    it.workOrderInfo = null
                    it.executePendingBindings()
                }
                listAdapter.submitSelection(null)
                listTitleTv.isVisible = false
                emptyLayout.isVisible = false
                return@bindResult
            }
            // Uses the cached binding if there is one; otherwise inflates the stub and stores the
            // new binding in the field.
            val binding = binding ?: ScanResultCardBinding.bind(
                headerView.findViewById<ViewStub>(R.id.view_stub).inflate()
            ).also { binding = it }

            binding.workOrderInfo = it
            binding.executePendingBindings()
            binding.scanIcon.setOnClickListener(ClickDispatcher(this, 11))
            searchApproveList()
        }

        listAdapter.itemAction = { action, item ->
            handleApprove(action = action, list = listOf(item))
        }
        findViewById<View>(R.id.tv_pass).setOnClickListener(ViewClickHandler(this, 12))
        findViewById<View>(R.id.tv_reject).setOnClickListener(ActionClickListener(this, 16))
    }

    /**
     * Returns without loading if there is no card, the card is hidden, no step is selected, or the
     * card has no work order id. The title is set before the id check, so it can show even when no
     * request is made.
     */
    fun searchApproveList() {
        val binding = binding ?: return
        if (!binding.root.isVisible) return
        val step = stepOptionLayout.getSelectedOptions<Step>().firstOrNull()
        if (step == null) {
            return
        } else {
            listTitleTv.isVisible = true
            listTitleTv.text = getString(R.string.quality_list_title, step.stepName)
        }
        val id = binding.workOrderInfo?.id ?: return

        // Each emission drives the loading dialog: Loading shows a cancelable one, and both
        // Success and Failure dismiss it before they update the list or show the error.
        lifecycleScope.launchWhenCreated {
            viewModel.getCheckListSuspend(id, step.stepName).collect {
                when (it) {
                    is Result.Success -> {
                        LoadingDialogFragment.helper.dismissInActivity(this@QualityTestingActivity)
                        listAdapter.submitSelection(it.data)
                        // The empty view shows only when the call succeeds with an empty list; on
                        // failure it is hidden along with the title.
                        emptyLayout.isVisible = it.data.isEmpty()
                    }

                    is Result.Failure -> {
                        LoadingDialogFragment.helper.dismissInActivity(this@QualityTestingActivity)
                        listTitleTv.isVisible = false
                        emptyLayout.isVisible = false
                        DialogHelper.INSTANCE.showError(this@QualityTestingActivity, it.exception, null)
                    }

                    is Result.Loading -> LoadingDialogFragment.helper.showCancelable(this@QualityTestingActivity)
                }
            }
        }
    }

    /**
     * An empty list stops here with a message. Action 0 uses a standard confirm dialog built from
     * ApproveConfirmBuilder. Action 1 builds a rejection dialog with a text input. Any other value
     * opens the reason dialog for one record.
     */
    fun handleApprove(action: Int, list: List<ApproveInfo>) {
        if (list.isEmpty()) {
            DialogHelper.INSTANCE.showMessage(
                this,
                "请选择要【审批${if (action == 1) "驳回" else "通过"}】的报工记录",
                null
            )
            return
        }
        when (action) {
            0 -> {
                DialogHelper.confirmWithDefaults(
                    this, "报工审批", "确定要审批通过选中的报工记录吗？",
                    null, null, ApproveConfirmBuilder(this, list), 0x18
                )
            }

            1 -> {
                val callbacks = DialogHelper.DialogCallbacks()
                // The dialog's confirm action is ApproveRejectAction on this list; the buttons
                // below call it through the shared callbacks.
                callbacks.onConfirm = ApproveRejectAction(this, list) as (android.content.DialogInterface) -> Boolean
                val title = "报工审批"
                val message = "确定要审批驳回选中的报工记录吗？"
                val cancelText = "取消"
                val okText = "确定"
                val dialog = MaterialDialog(this)
                dialog.customView(R.layout.dialog_alert_with_input, noVerticalPadding = true)
                val rootView = dialog.getCustomView()
                // A blank title removes the view entirely, while a blank message only hides it, so
                // its space stays in the layout.
                rootView.findViewById<TextView>(R.id.tv_title)?.apply {
                    text = title
                    isGone = title.isBlank()
                }
                rootView.findViewById<TextView>(R.id.tv_content)?.apply {
                    text = message
                    isInvisible = message.isBlank()
                }
                rootView.findViewById<TextView>(R.id.btn_cancel)?.apply {
                    text = cancelText
                    isVisible = cancelText.isNotBlank()
                    setOnClickListener(ClickActionListener(callbacks, dialog, 1))
                }
                rootView.findViewById<TextView>(R.id.btn_ok)?.apply {
                    text = okText
                    isVisible = okText.isNotBlank()
                    setOnClickListener(app.ui.listeners.ClickActionListener(callbacks, dialog, 0))
                }
                rootView.findViewById<EditText>(R.id.input).apply {
                    hint = "驳回原因"
                    clearFocus()
                }
                dialog.show()
            }

            else -> {
                // Without a selected step this branch returns silently and no dialog appears.
                val step = stepOptionLayout.getSelectedOptions<Step>().firstOrNull() ?: return
                // single() throws unless the list holds exactly one record; the adapter's
                // itemAction passes a one-item list.
                val info = list.single()
                val dialog = MaterialDialog(this)
                // The dialog cannot be closed with back or by tapping outside, so it closes only
                // through the listeners set below.
                dialog.setCancelable(false)
                dialog.customView(R.layout.dialog_quality_testing, noVerticalPadding = true)
                val rootView = dialog.getCustomView()
                val reasonLayout = rootView.findViewById<ViewGroup>(R.id.ll_reason)

                rootView.findViewById<View>(R.id.tv_rework)
                    .setOnClickListener(ReReasonClickListener(step, this, reasonLayout))
                rootView.findViewById<View>(R.id.tv_ng)
                    .setOnClickListener(RowClickListener(step, this, reasonLayout, 1))
                rootView.findViewById<View>(R.id.iv_delete)
                    .setOnClickListener(ViewClickHandler(dialog, 13))
                rootView.findViewById<View>(R.id.tv_submit)
                    .setOnClickListener(ApproveSubmitClickListener(info, rootView, reasonLayout, this, dialog))
                dialog.show()
            }
        }
    }

    /**
     * Returns false and keeps the dialog open if an equal ReasonItem is already a child of parent;
     * otherwise it dismisses the dialog, inserts a row and returns true.
     */
    fun addReason(reason: ReasonItem, dialog: Dialog, parent: ViewGroup): Boolean {
        KeyboardUtils.hideSoftInput(dialog.window)
        val childCount = parent.childCount
        // A rework reason goes after the last rework row, or at the top if there is none. Other
        // reasons are appended. For example, with children [rework A, rework B, other C], a new
        // rework D gets index 2, giving [A, B, D, C], and a new other E gets index 3.
        var index = if (!reason.isRework) childCount else 0
        for (i in 0 until childCount) {
            // Children whose tag is not a ReasonItem are skipped, both for placement and for the
            // duplicate check.
            val item = parent.getChildAt(i).tag as? ReasonItem ?: continue
            if (reason.isRework && item.isRework) {
                index = i + 1
            }
            // 相同的原因不重复添加
            if (reason == item) {
                DialogHelper.INSTANCE.showMessage(this, "【${reason.text}】已经存在，不需要重复添加", null)
                return false
            }
        }
        dialog.dismiss()
        val itemBinding = ReworkItemBindingBase.inflate(layoutInflater, parent, false)
        parent.addView(itemBinding.root, index)
        itemBinding.setItem(reason)
        itemBinding.mRemarkEdit.requestFocus()
        itemBinding.mRemarkEdit.requestFocusFromTouch()
        // Focus is requested right away, but the keyboard is shown 300 ms later through
        // postDelayed.
        itemBinding.mRemarkEdit.postDelayed({ KeyboardUtils.showSoftInput(itemBinding.mRemarkEdit) }, 300L)
        itemBinding.mDeleteButton.setOnClickListener(DispatchClickListener(parent, itemBinding, 11))
        // The tag lets later addReason calls find this row during placement and the duplicate
        // check.
        itemBinding.root.tag = reason
        itemBinding.executePendingBindings()
        return true
    }

    /**
     * Builds indexed form fields for each record. For two records and a pass, it produces
     * list[0].approval=1, list[0].id, list[0].refuseReason, then the same three for list[1], six
     * entries in all. A reject sets approval to 2. A null reason becomes an empty string.
     */
    fun approve(list: List<ApproveInfo>, isPass: Boolean, refuseReason: String?) {
        // LinkedHashMap keeps the fields in insertion order, so the indexes stay grouped.
        val params = LinkedHashMap<String, String>()
        list.forEachIndexed { index, info ->
            params["list[$index].approval"] = if (isPass) "1" else "2"
            params["list[$index].id"] = info.id
            params["list[$index].refuseReason"] = refuseReason ?: ""
        }
        lifecycleScope.launchWhenCreated {
            viewModel.approveCheckReportSuspend(params).collect {
                when (it) {
                    is Result.Success -> {
                        LoadingDialogFragment.helper.dismissInActivity(this@QualityTestingActivity)
                        // On success the message dialog's action is QualityExitDialogListener; on
                        // failure only an error is shown.
                        DialogHelper.INSTANCE.showMessage(
                            this@QualityTestingActivity,
                            "报工审批${if (isPass) "通过" else "驳回"}成功",
                            QualityExitDialogListener(this@QualityTestingActivity) as (android.content.DialogInterface) -> Boolean
                        )
                    }

                    is Result.Failure -> {
                        LoadingDialogFragment.helper.dismissInActivity(this@QualityTestingActivity)
                        DialogHelper.INSTANCE.showError(this@QualityTestingActivity, it.exception, null)
                    }

                    is Result.Loading -> LoadingDialogFragment.helper.showCancelable(this@QualityTestingActivity)
                }
            }
        }
    }
}
