/*
 * Base for scan screens that look up a work order by barcode through the view model and offer
 * steps as options. Scanned text goes to searchBarCode, and bindStepOptions ties an OptionLayout
 * to the step list in the UI state.
 */
package base

import androidx.lifecycle.Lifecycle
import app.mes.steps.BaseCommonViewModel
import app.mes.steps.BaseScanActivity
import app.mes.steps.StateCollector
import app.mes.steps.StepOptionHelper
import app.mes.steps.StepListProperty
import com.renberia.module.mes.common.data.bean.Step
import com.renberia.module.mes.common.widget.option.OptionLayout
import kotlin.reflect.KProperty1

/**
 * 扫码查询工单并选择工序的页面
 */
abstract class BaseStepActivity<VM : BaseCommonViewModel> : BaseScanActivity() {

    abstract val viewModel: VM

    fun scanWorkOrder() {
        launchScan()
    }

    override fun queryWorkOrder(text: String) {
        viewModel.searchBarCode(text)
    }

    /**
     * 工序选项跟随工单的工序列表
     */
    fun bindStepOptions(layout: OptionLayout) {
        layout.setOptionComparator(StepOptionHelper())
        viewModel.loadStepList()
        // Only the step-list part of the state is collected, tied to the STARTED state; each list
        // delivered replaces the layout's options.
        @Suppress("UNCHECKED_CAST")
        StateCollector(viewModel.uiState.stateFlow(), this, Lifecycle.State.STARTED).collectPartial(StepListProperty.INSTANCE as KProperty1<BaseCommonViewModel.SearchResultUiState, List<Step>>) { layout.setOptions(it) }
    }
}
