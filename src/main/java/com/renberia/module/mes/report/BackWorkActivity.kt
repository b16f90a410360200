/*
 * Lets the user choose a work order (typed, or via the scan button) and a step, then loads that
 * pair's report records into a list under a header view. The work order comes from the header
 * field's tag and the step from the first selected option. Each change of input or of the view
 * model's step list starts a new search, which cancels the previous one. Loading, success and
 * failure results drive the progress dialog, the list title and the error dialog. The submit
 * button is enabled only while at least one row is checked.
 */
package com.renberia.module.mes.report

import app.report.adapter.ReportBackAdapter
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseStepActivity
import app.mes.steps.BaseCommonViewModel
import app.mes.steps.ClickHandler
import app.mes.ui.WorkOrderHeaderUpdater
import app.report.click.ActionClickListener
import app.mes.steps.StateCollector
import com.renberia.module.mes.common.widget.option.OptionLayout
import com.renberia.module.mes.common.data.bean.Step
import com.renberia.module.mes.work.data.bean.WorkOrderInfo
import databinding.ActivityBackWorkBinding
import app.binding.HeaderBackWorkBinding
import app.loading.LoadingDialogFragment
import app.ui.listeners.DialogHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import app.network.Result
import viewmodel.ReportViewModel

class BackWorkActivity : BaseStepActivity<ReportViewModel>() {
    //数据绑定
    lateinit var binding: ActivityBackWorkBinding
    lateinit var adapter: ReportListAdapter
    lateinit var headerBinding: HeaderBackWorkBinding
    /**
     * Keeps the running search collector so the next search can cancel it before launching its
     * own.
     */
    private var searchJob: Job? = null

    override val viewModel: ReportViewModel by viewModels<ReportViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBackWorkBinding.inflate(layoutInflater)
        setContentView(binding.root)
        adapter = ReportListAdapter()
        // Inflated without a parent so the adapter can add it as a header that scrolls with the
        // records.
        headerBinding = HeaderBackWorkBinding.inflate(layoutInflater, null, false)
        //增加HeaderView
        adapter.addHeaderView(headerBinding.root, -1, LinearLayout.VERTICAL)
        headerBinding.ivScan.setOnClickListener { scanWorkOrder() }
        // Returning true consumes the editor action after starting the query with the typed text.
        headerBinding.tvWorkOrderNum.setOnEditorActionListener { v, _, _ ->
            queryWorkOrder(v.text.toString())
            true
        }
        headerBinding.tvSteps.apply {
            //监听步骤查询
            bindStepOptions(this)
            setOnClickListener(ClickHandler(this, 0))
            choiceListener = object : OptionLayout.ChoiceListener {
                // A change of step selection re-runs the search with the new step.
                override fun onChoiceChanged(v: OptionLayout) = searchReportList()
            }
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@BackWorkActivity.adapter
        }
        binding.tvSubmit.setOnClickListener(ActionClickListener(this, 2))
        //监听工序状态
        StateCollector(viewModel.uiState.stateFlow(), this, Lifecycle.State.STARTED)
            .collectPartial(BaseCommonViewModel.SearchResultUiState::stepList) { searchReportList() }
        // Each collector reacts only to its own field, so a work-order update does not by itself
        // re-run the search.
        StateCollector(viewModel.uiState.stateFlow(), this, Lifecycle.State.STARTED)
            .collectPartial(BaseCommonViewModel.SearchResultUiState::workOrder) { WorkOrderHeaderUpdater(this).invoke(it) }
    }

    fun searchReportList() {
        // A tag that is not a WorkOrderInfo gives an empty id.
        val id = (headerBinding.tvWorkOrderNum.tag as? WorkOrderInfo)?.id.orEmpty()
        // Only the first selected step is used, even if several are selected.
        val step: Step? = headerBinding.tvSteps.getSelectedOptions<Step>().firstOrNull()
        val desc = step?.stepName.orEmpty()
        (headerBinding.cardWork.dividerView as TextView).text = desc
        // Collection runs only while the activity is at least STARTED and suspends below that.
        // Each search cancels the previous one's collector and launches its own.
        searchJob?.cancel()
        searchJob = lifecycleScope.launchWhenStarted {
            viewModel.myReportWordList(id, step?.stepId().orEmpty()).collect { result ->
                when (result) {
                    is Result.Success -> {
                        LoadingDialogFragment.helper.dismissInActivity(this@BackWorkActivity)
                        headerBinding.tvListTitle.isVisible = true
                        // With desc "Cut" and 3 rows the title reads "[Cut] 工序报工记录 3"; with no
                        // step it reads "工序报工记录 3".
                        headerBinding.tvListTitle.text = (if (desc.isNotEmpty()) "[$desc] " else desc) +
                                "工序报工记录 ${result.data.size}"
                        adapter.setList(result.data)
                    }

                    is Result.Failure -> {
                        LoadingDialogFragment.helper.dismissInActivity(this@BackWorkActivity)
                        //隐藏标题
                        headerBinding.tvListTitle.isVisible = false
                        // The title stays hidden while the error is shown, so stale counts are not
                        // left on screen.
                        DialogHelper.INSTANCE.showError(this@BackWorkActivity, result.exception, null)
                    }

                    is Result.Loading -> LoadingDialogFragment.helper.showNonCancelable(this@BackWorkActivity)
                }
            }
        }
    }

    inner class ReportListAdapter : ReportBackAdapter() {
        /**
         * An empty set, for example after unchecking the last row, disables submit again.
         */
        override fun onSelectionChanged(checkedSet: Set<Long>) {
            binding.tvSubmit.isEnabled = checkedSet.isNotEmpty()
        }
    }

}
