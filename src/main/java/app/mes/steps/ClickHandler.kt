package app.mes.steps

import android.view.View

import androidx.lifecycle.lifecycleScope

import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.renberia.lib.tools.PhotoActivity
import com.renberia.module.mes.common.widget.option.OptionLayout
import com.renberia.module.mes.report.ReportStatisticsActivity
import com.renberia.module.mes.report.ReportWorkActivity
import com.renberia.module.scm.order.OrderSearchActivity
import com.renberia.module.scm.supply.InBoundActivity
import com.renberia.module.scm.supply.MaterialQueryActivity
import com.renberia.module.scm.supply.PurchaseActivity
import com.renberia.report.ui.quality.MiroZaActivity
import com.renberia.report.ui.quality.BadStatisticsActivity
import com.renberia.report.ui.step.StepCancelActivity
import com.renberia.report.ui.workorder.MyTaskActivity

import app.purchase.ui.PurchaseDateRecorder
import app.purchase.ui.MaterialQueryTextSetter
import app.purchase.ui.InBoundRepositoryPicked
import app.mes.ui.ReportWorkDialogFragment
import app.mes.ui.StartWorkDialogFragment
import app.report.viewmodel.ReportWorkEvent
import app.like.search.MaterialSearchDialogFragment
import app.work.tasks.TaskFilterFragment
import app.dialog.setList
import app.datetime.showTimeDialog
import app.util.hideInput

/**
 * One listener shared by many screens. clickType chooses the branch, and viewBinding must be the
 * type that branch casts to, or the click throws ClassCastException. Any clickType outside 0–13
 * falls through to the TaskFilterFragment branch.
 */
class ClickHandler(
        private val viewBinding: Any,
        private val clickType: Int
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            when (clickType) {
                0 -> (viewBinding as OptionLayout<*>).showChoiceDialog()
                1 -> (viewBinding as ReportStatisticsActivity).run {
                    val map = mutableMapOf<String, String>()
                    headerBinding.apply {
                        // Blank text fields are left out of the map. Their values are sent
                        // untrimmed.
                        identifyEdit.text.toString().let { if (!it.isNullOrBlank()) map["identify"] = it }
                        drawingNameEdit.text.toString().let { if (!it.isNullOrBlank()) map["drawingName"] = it }
                        // Both date bounds are always sent, as an empty string when the view has
                        // no tag.
                        map["dateRange[0]"] = startDateText.tag?.toString() ?: ""
                        map["dateRange[1]"] = endDateText.tag?.toString() ?: ""
                        // Multi-select values become indexed keys. Two selections give
                        // "approveStatus[0]" and "approveStatus[1]".
                        approveStatusLayout.selectedOptions.forEachIndexed { i, approvalStatus ->
                            map["approveStatus[$i]"] = approvalStatus.second.toString()
                        }
                        // Only the first selection is sent. With nothing selected, the key is
                        // absent.
                        statusOption.selectedOptions.firstOrNull()?.let {
                            map["status"] = it.second.toString()
                        }
                        validOption.selectedOptions.firstOrNull()?.let {
                            map["isValid"] = it.second.toString()
                        }
                        stepOption.selectedOptions.forEachIndexed { i, step ->
                            map["steps[$i]"] = step.stepId()
                        }
                        workerOption.selectedOptions.forEachIndexed { i, worker ->
                            map["workers[$i]"] = worker.id.toString()
                        }
                    }
                    lifecycleScope.g {
                        map.search()
                    }
                }
                2 -> (viewBinding as ReportWorkActivity).run {
                    deviceViewModel.handleEvent(ReportWorkEvent.Click(v.context))
                }
                3 -> (viewBinding as ReportWorkDialogFragment).run {
                    // fullBinding must be set when this is clicked, or `!!` throws
                    // NullPointerException.
                    fullBinding!!.priorityOption.showChoiceDialog()
                }
                4 -> (viewBinding as StartWorkDialogFragment).run {
                    workOrderBinding!!.thirdOption.showChoiceDialog()
                }
                5 -> PhotoActivity.start(v.context, (viewBinding as List<String>).toTypedArray())

                6 -> (viewBinding as OrderSearchActivity).run {
                    lifecycleScope.g {
                        search()
                    }
                }
                7 -> (viewBinding as InBoundActivity).run {  // 选择入库仓库
                    val repositoryList = viewModel.repositories.toList()
                    // With no repositories, no dialog is shown.
                    if (repositoryList.isNotEmpty()) {
                        val builder = MaterialDialog(v.context, BottomSheet(LayoutMode.WRAP_CONTENT))
                        val data = repositoryList.map { it.getName() }
                        // The index is -1 when the form's repositoryName matches no repository.
                        val index = repositoryList.indexOfFirst {
                            it.getName() == viewModel.inBoundForm.repositoryName
                        }
                        builder.setList(data, index, InBoundRepositoryPicked(this, repositoryList))
                        builder.show()
                    }
                }
                8 -> (viewBinding as MaterialQueryActivity).run {
                    MaterialSearchDialogFragment.show(
                        supportFragmentManager, this, binding.codeEdit.text.toString(), MaterialQueryTextSetter(this)
                    )
                }
                9 -> (viewBinding as PurchaseActivity).run {
                    v.context.showTimeDialog(null, PurchaseDateRecorder(this), 14)
                }
                10 -> (viewBinding as MiroZaActivity).run {
                    val map = mutableMapOf<String, String>()
                    binding.apply {
                        map["dateRange[0]"] = startTimeText.tag?.toString() ?: ""
                        map["dateRange[1]"] = endTimeText.tag?.toString() ?: ""
                        // Values are trimmed first, and a value that is empty after trimming is
                        // omitted.
                        idEdit.text.toString().trim().apply { if (isNotEmpty()) map["identify"] = this }
                        nameEdit.text.toString().trim().apply { if (isNotEmpty()) map["drawingName"] = this }
                        stepOption.selectedOptions.firstOrNull()?.let {
                            map["stepId"] = it.getId()
                        }
                    }
                    lifecycleScope.g {
                        map.search()
                    }
                }
                11 -> (viewBinding as BadStatisticsActivity).run {
                    val map = mutableMapOf<String, String>()
                    val stepName = StringBuilder()

                    binding.run {
                        map["dateRange[0]"] = startTimeText.tag?.toString() ?: ""
                        map["dateRange[1]"] = endTimeText.tag?.toString() ?: ""
                        // Step names are joined with "、", alongside the indexed ids. Steps A and B
                        // give "A、B", steps[0] and steps[1].
                        stepOption.selectedOptions.forEachIndexed { index, step ->
                            if (index > 0) stepName.append("、")
                            stepName.append(step.getStepName())
                            map["steps[$index]"] = step.getId()
                        }
                        workerOption.selectedOptions.forEachIndexed { index, worker ->
                            map["workers[$index]"] = worker.id.toString()
                        }
                    }
                    lifecycleScope.g {
                        map.search(stepName)
                    }
                }
                12 -> (viewBinding as StepCancelActivity).run {
                    viewModel.refresh()
                }
                13 -> (viewBinding as MyTaskActivity).run {
                    openFilter()
                }
                else -> (viewBinding as TaskFilterFragment).run {
                    // Hides the soft keyboard before closing, with no cancel dialog and no reset.
                    requireActivity().hideInput()
                    closeHello(showCancelDialog = false, reset = false)
                }
            }
        }
    }
