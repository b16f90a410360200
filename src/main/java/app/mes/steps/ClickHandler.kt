/*
 * Routes a view click to one of several screens, chosen by the integer clickType given at
 * construction, with viewBinding holding the activity, fragment, widget or list that the branch
 * casts it to. Search branches gather form input into a string map with indexed keys and start a
 * search coroutine in the owner's lifecycleScope. Other branches open a chooser, photo viewer,
 * date picker or filter, or clear or dismiss. A clickType that does not fit the object passed
 * makes the cast throw ClassCastException at click time.
 */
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
import app.report.viewmodel.ReportEvent
import app.like.search.MaterialSearchDialogFragment
import app.work.tasks.TaskFilterFragment
import app.mes.ui.ReportStatisticsSearchCoroutine
import app.report.search.BadStatisticsSearchCoroutine
import app.report.search.MiroZaSearchCoroutine
import app.ui.listeners.DialogHelper
import com.afollestad.materialdialogs.list.SingleChoiceListener
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import com.renberia.module.mes.common.data.bean.Step
import com.renberia.module.mes.common.data.bean.Worker
import com.blankj.utilcode.util.KeyboardUtils

/**
 * viewBinding is typed Any, so pairing it with the right clickType is up to the caller; nothing
 * checks the pair before the click.
 */
class ClickHandler(
        private val viewBinding: Any,
        private val clickType: Int
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // Any value outside 0 to 13, negatives included, falls to the last branch and treats
            // viewBinding as a TaskFilterFragment.
            when (clickType) {
                0 -> (viewBinding as OptionLayout).showChoiceDialog()
                1 -> (viewBinding as ReportStatisticsActivity).run {
                    // Keys use an indexed form: two selected workers with ids 5 and 9 become
                    // workers[0]=5 and workers[1]=9.
                    val map = mutableMapOf<String, String>()
                    headerBinding.apply {
                        // Blank or whitespace-only text leaves identify and drawingName out of the
                        // map, unlike the date keys below.
                        identifyEdit.text.toString().let { if (!it.isNullOrBlank()) map["identify"] = it }
                        drawingNameEdit.text.toString().let { if (!it.isNullOrBlank()) map["drawingName"] = it }
                        // The value comes from the view tag, not the shown text; with no tag the
                        // key is still sent, holding an empty string.
                        map["dateRange[0]"] = startDateText.tag?.toString() ?: ""
                        map["dateRange[1]"] = endDateText.tag?.toString() ?: ""
                        approveStatusLayout.getSelectedOptions<Pair<String, Any?>>().forEachIndexed { i, approvalStatus ->
                            map["approveStatus[$i]"] = approvalStatus.second.toString()
                        }
                        // Only the first selected option is used for status and isValid; with
                        // nothing selected the key is omitted.
                        statusOption.getSelectedOptions<Pair<String, Any?>>().firstOrNull()?.let {
                            map["status"] = it.second.toString()
                        }
                        validOption.getSelectedOptions<Pair<String, Any?>>().firstOrNull()?.let {
                            map["isValid"] = it.second.toString()
                        }
                        stepOption.getSelectedOptions<Step>().forEachIndexed { i, step ->
                            map["steps[$i]"] = step.stepId()
                        }
                        workerOption.getSelectedOptions<Worker>().forEachIndexed { i, worker ->
                            map["workers[$i]"] = worker.id.toString()
                        }
                    }
                    // launchWhenCreated runs the search only while the activity is at least
                    // CREATED and suspends it otherwise; the map is built fresh on each click.
                    lifecycleScope.launchWhenCreated {
                        ReportStatisticsSearchCoroutine(this@run, map).run()
                    }
                }
                2 -> (viewBinding as ReportWorkActivity).run {
                    deviceViewModel.handleEvent(ReportEvent.SelectStep(v.context, null))
                }
                3 -> (viewBinding as ReportWorkDialogFragment).run {
                    binding.priorityOption.showChoiceDialog()
                }
                4 -> (viewBinding as StartWorkDialogFragment).run {
                    binding!!.thirdOption.showChoiceDialog()
                }
                // Here viewBinding must be a List<String>; its strings are copied into an array
                // for PhotoActivity.
                5 -> PhotoActivity.start(v.context, (viewBinding as List<String>).toTypedArray())

                6 -> (viewBinding as OrderSearchActivity).run {
                    lifecycleScope.launchWhenCreated {
                        search()
                    }
                }
                7 -> (viewBinding as InBoundActivity).run {  // 选择入库仓库
                    val repositoryList = viewModel.warehouseList.toList()
                    // With an empty list the click does nothing and no dialog opens.
                    if (repositoryList.isNotEmpty()) {
                        val builder = MaterialDialog(v.context, BottomSheet(LayoutMode.WRAP_CONTENT))
                        val data = repositoryList.map { it.name }
                        // indexOfFirst gives -1 when the current repositoryArea name matches no
                        // warehouse, which opens the list with no preselected item.
                        val index = repositoryList.indexOfFirst {
                            it.name == viewModel.repositoryArea.get()
                        }
                        // The same list used for the names goes to InBoundRepositoryPicked, so
                        // positions in the dialog match list indexes.
                        builder.listItemsSingleChoice(items = data, initialSelection = index, selection = InBoundRepositoryPicked(this, repositoryList) as SingleChoiceListener)
                        builder.show()
                    }
                }
                8 -> (viewBinding as MaterialQueryActivity).run {
                    // The dialog starts from the current scan input text, with a
                    // MaterialQueryTextSetter passed as the result handler.
                    MaterialSearchDialogFragment.Companion.showDefault(
                        supportFragmentManager, this, getBinding().scanInputLayout.text.toString(), MaterialQueryTextSetter(this)
                    )
                }
                9 -> (viewBinding as PurchaseActivity).run {
                    DialogHelper.showDatePicker(v.context, null, PurchaseDateRecorder(this), 14)
                }
                10 -> (viewBinding as MiroZaActivity).run {
                    val map = mutableMapOf<String, String>()
                    getBinding().apply {
                        map["dateRange[0]"] = startTimeText.tag?.toString() ?: ""
                        map["dateRange[1]"] = endTimeText.tag?.toString() ?: ""
                        // Unlike the statistics branch, these texts are trimmed first, so
                        // surrounding spaces never reach the query and blank input omits the key.
                        workOrderEdit.text.toString().trim().apply { if (isNotEmpty()) map["identify"] = this }
                        drawingNameEdit.text.toString().trim().apply { if (isNotEmpty()) map["drawingName"] = this }
                        // Only the first selected step is sent, as a single stepId rather than an
                        // indexed list.
                        optionForm.getSelectedOptions<Step>().firstOrNull()?.let {
                            map["stepId"] = it.id
                        }
                    }
                    lifecycleScope.launchWhenCreated {
                        MiroZaSearchCoroutine(this@run, map)()
                    }
                }
                11 -> (viewBinding as BadStatisticsActivity).run {
                    val map = mutableMapOf<String, String>()
                    // Collects the selected step names joined by "、": steps A and B give "A、B"; it
                    // goes to the search alongside the map.
                    val stepName = StringBuilder()

                    getBinding().run {
                        map["dateRange[0]"] = startTimeText.tag?.toString() ?: ""
                        map["dateRange[1]"] = endTimeText.tag?.toString() ?: ""
                        optionForm1.getSelectedOptions<Step>().forEachIndexed { index, step ->
                            if (index > 0) stepName.append("、")
                            stepName.append(step.stepName)
                            // The same index numbers the steps[i] key, so names and ids keep the
                            // same order.
                            map["steps[$index]"] = step.id
                        }
                        optionForm2.getSelectedOptions<Worker>().forEachIndexed { index, worker ->
                            map["workers[$index]"] = worker.id.toString()
                        }
                    }
                    lifecycleScope.launchWhenCreated {
                        BadStatisticsSearchCoroutine(this@run, map, stepName)()
                    }
                }
                12 -> (viewBinding as StepCancelActivity).run {
                    getViewModel().clearWorkOrder()
                }
                13 -> (viewBinding as MyTaskActivity).run {
                    openFilter()
                }
                else -> (viewBinding as TaskFilterFragment).run {
                    // The keyboard is hidden through the host activity before the fragment is
                    // dismissed.
                    KeyboardUtils.hideSoftInput(requireActivity())
                    dismiss()
                }
            }
        }
    }
