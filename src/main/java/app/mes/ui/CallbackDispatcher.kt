/*
 * Binds view-model output and widget events to several screens through one dispatcher, where the
 * constructor's type code decides how target is cast and which branch runs. onChanged casts target
 * and value per type code, then either fills report texts, rebuilds worker chips or hands a list
 * to an adapter. onLoadMore and onChoiceChanged ignore the type code and cast target directly. The
 * caller must therefore pair each type code with a target of the matching class.
 */
package app.mes.ui

import androidx.lifecycle.Observer
import app.like.search.PurchaseItemAdapter
import app.like.search.SearchWordAdapter
import app.report.viewmodel.ReportViewModel
import app.work.tasks.WorkOrderListFragment
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.renberia.module.mes.common.data.bean.Step
import com.renberia.module.mes.common.data.bean.Worker
import com.renberia.module.mes.common.widget.option.OptionLayout
import com.renberia.module.mes.report.ReportWorkActivity
import com.renberia.report.R
import com.blankj.utilcode.util.ResourceUtils
import com.google.android.material.chip.Chip

/** Observer and choice listener shared by several screens; [type] selects the callback that runs. */
class CallbackDispatcher<T: Any>(private val target: T, private val type: Int)
    : Observer<Any?>, OptionLayout.ChoiceListener, OnLoadMoreListener {
    /**
     * Generic types are erased at runtime, so the list casts below check only that value is a
     * List, and a mismatched target or value fails with ClassCastException when it is cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when(type) {
            0 -> {
                val name = target as ReportWorkActivity
                val state = value as ReportViewModel.ReportViewState
                name.binding.tvDevices.text = state.device?.name
                name.binding.tvSteps.text = state.step?.stepName
                // The device and step texts are written from the state before
                // observeWorkOrderDetail is called.
                name.observeWorkOrderDetail()
            }
            2 -> {
                val name = target as StartWorkFragment
                val list = value as List<Worker>
                // chipBinding must already be inflated, since !! throws on null.
                val chipGroup = name.chipBinding!!.chipGroup
                // Clearing first makes each emitted list rebuild the whole chip set instead of
                // adding to chips left from the last emission.
                chipGroup.removeAllViews()
                for (worker in list) {
                    val layoutInflater = name.layoutInflater
                    val layoutId = R.layout.chip_worker
                    val attachToRoot = false
                    // chipGroup is passed as parent so the layout can resolve its parameters, but
                    // the chip is attached later by addView.
                    val inflatedView = layoutInflater.inflate(layoutId, chipGroup, attachToRoot)
                    val chip = inflatedView as Chip
                    val workerName = worker.name
                    val dept = worker.dept
                    // For example, name "A" with dept "QA" gives "A (QA)", while a null or empty
                    // dept gives "A " with a trailing space.
                    val deptString = if (dept.isNullOrEmpty()) {
                        ""
                    } else {
                        "(${worker.dept})"
                    }
                    chip.text = StringBuilder().append(workerName).append(' ').append(deptString).toString()
                    val binding = name.chipBinding!!.chipGroup
                    // Radio-style icons go with a single-selection group and checkbox icons with a
                    // multi-selection one; the same drawable serves as both the chip icon and the
                    // checked icon.
                    val iconRes = if (binding.isSingleSelection) {
                        R.drawable.bg_radio
                    } else {
                        R.drawable.bg_checkbox
                    }
                    val drawable = ResourceUtils.getDrawable(iconRes)
                    chip.setChipIcon(drawable)
                    chip.setCheckedIcon(drawable)
                    chip.setTag(worker)
                    // The checked state is set before the listener is attached, and the listener
                    // then writes every toggle back into the same Worker object.
                    chip.isChecked = worker.checked
                    chip.setOnCheckedChangeListener() { _, isChecked ->
                        worker.checked = isChecked
                    }
                    // -1 and -2 are the platform MATCH_PARENT width and WRAP_CONTENT height.
                    chipGroup.addView(chip, -1, -2)
                }
            }
            3 -> {
                val name = target as SearchWordAdapter
                val list = value as List<Nothing>
                name.columnMode = 2
                name.setList(list)
            }
            4 -> {
                val name = target as PurchaseItemAdapter
                val list = value as List<Nothing>
                name.setList(list)
            }
            else -> {
                val name = target as app.mes.ui.SearchWordAdapter
                val list = value as List<Nothing>
                name.setList(list)
            }
        }
    }

    /** Type 6: the task list's next page. */
    override fun onLoadMore() {
        (target as WorkOrderListFragment).getViewModel().nextPage(false)
    }

    /**
     * Only the first selected Step is used, and with nothing selected the method returns and
     * leaves currentStep as it was.
     */
    override fun onChoiceChanged(optionLayout: OptionLayout) {
        val fragment = target as StartWorkDialogFragment
        fragment.workOrder.currentStep = optionLayout.getSelectedOptions<Step>().firstOrNull() ?: return
    }
}
