/*
 * Shows a work order in a bottom sheet and lets the user pick a step, workers and a device for it.
 * The order is set by instance, saved as JSON on state save and parsed back in onCreate, so
 * onViewCreated can read it either way. Each of the three option layouts gets a comparator, a
 * StateCollector that feeds one list from the view model's uiState into an updater, and a click
 * handler that asks the view model to load that list. Loaded results therefore reach the layouts
 * only through the collectors. Cancel and dismiss are forwarded to the host activity when it
 * implements DismissCallback.
 */
package app.mes.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.binding.OptionFormBinding
import app.report.click.ActionClickListener
import app.mes.steps.BaseCommonViewModel.SearchResultUiState
import app.mes.steps.StateCollector
import app.mes.steps.BaseCommonViewModel
import app.ui.helper.NumberFormatter
import app.work.manager.WorkOrderExtraFields
import com.blankj.utilcode.util.GsonUtils
import com.renberia.module.mes.common.data.bean.DeviceInfo
import com.renberia.module.mes.common.data.bean.Step
import com.renberia.module.mes.common.data.bean.Worker
import com.renberia.module.mes.common.widget.option.OptionLayout
import com.renberia.module.mes.report.manager.ReportManager
import com.renberia.module.mes.work.data.bean.WorkOrderInfo
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class StartWorkDialogFragment : BottomSheetDialogFragment() {

    /**
     * Set by [instance] before the sheet is shown, and restored from the saved state when the
     * sheet is recreated. onViewCreated reads it.
     */
    lateinit var workOrder: WorkOrderInfo
    /**
     * Resolved in onAttach by a safe cast, so a host that does not implement DismissCallback
     * leaves this null and gets no cancel or dismiss calls.
     */
    private var listener: DismissCallback? = null
    /**
     * Assigned in onCreateView and read with !! in onViewCreated, which runs after it.
     */
    @JvmField var binding: OptionFormBinding? = null

    /**
     * Scoped to this fragment, so the loaded step, worker and device lists live as long as the
     * sheet does.
     */
    internal val viewModel by viewModels<BaseCommonViewModel>()

    companion object {
        // The order is kept only in the field, not in arguments, so it survives recreation only
        // through onSaveInstanceState.
        fun instance(order: WorkOrderInfo) = StartWorkDialogFragment().apply {
            workOrder = order
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return OptionFormBinding.inflate(inflater, container, false)
            .apply { binding = this }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!

        // The order reaches the view model before any of the click handlers below can call a load
        // method.
        viewModel.setWorkOrder(workOrder)

        binding.remarkView.text = workOrder.identify
        binding.subtitleView.text = workOrder.drawingName
        binding.hintView.text = NumberFormatter.format(workOrder.planQuantity)
        binding.titleView.text = NumberFormatter.format(workOrder.completeQuantity)
        binding.valueView.text = workOrder.planCompleteDate
        // withExtraParams is applied to the order before its extra fields are filled into
        // detailRow.
        WorkOrderExtraFields.instance.withExtraParams(workOrder)
        WorkOrderExtraFields.instance.fillExtraFieldRows(binding.detailRow, workOrder)

        with(binding.secondOption) {
            setOptionComparator(object : OptionLayout.OptionComparator<Step> {
                override fun label(option: Step): String = option.stepName
                override fun compare(first: Step, second: Step): Boolean {
                    // Two steps count as the same option when stepId() matches, whatever their
                    // other fields hold.
                    return first.stepId() == second.stepId()
                }
            })

            // stepList is collected only while the view lifecycle is at least STARTED, and each
            // emitted list goes to StepOptionsUpdater.
            StateCollector(viewModel.uiState.stateFlow(), viewLifecycleOwner, Lifecycle.State.STARTED)
                .collectPartial(SearchResultUiState::stepList, StepOptionsUpdater(this@StartWorkDialogFragment, binding) as (List<Step>) -> Unit)

            // The selected step becomes the work order's current step
            choiceListener = CallbackDispatcher(this@StartWorkDialogFragment, 1)

            setOnClickListener {
                // The tap only requests a reload, and the resulting list arrives through the
                // collector above.
                viewModel.loadStepList()
            }
        }

        with(binding.thirdOption) {
            setOptionComparator(object : OptionLayout.OptionComparator<Worker> {
                override fun label(option: Worker): String = option.name
                // Workers match by id alone, so a reloaded list with new instances still lines up
                // with earlier selections.
                override fun compare(first: Worker, second: Worker): Boolean = first.id == second.id
            })
            StateCollector(viewModel.uiState.stateFlow(), viewLifecycleOwner, Lifecycle.State.STARTED)
                .collectPartial(SearchResultUiState::workerList, OptionUpdater(this@StartWorkDialogFragment) as (List<Worker>) -> Unit)
            setOnClickListener { viewModel.loadWorkers() }
        }

        with(binding.firstOption) {
            setOptionComparator(object : OptionLayout.OptionComparator<DeviceInfo> {
                override fun label(option: DeviceInfo): String = option.name
                override fun compare(first: DeviceInfo, second: DeviceInfo): Boolean = first.id == second.id
            })
            StateCollector(viewModel.uiState.stateFlow(), viewLifecycleOwner, Lifecycle.State.STARTED)
                .collectPartial(SearchResultUiState::deviceList, ChoiceOptionsAction(this@StartWorkDialogFragment) as (List<DeviceInfo>) -> Unit)
            setOnClickListener { viewModel.loadDevices() }
        }

        binding.unitView.setOnClickListener {
            ActionClickListener(this@StartWorkDialogFragment, 9).onClick(it)
        }

        // If multi-worker reporting is enabled, the worker option allows several picks; for
        // example, isReportMultiWorksEnabled true leads to setSingleChoice(false).
        lifecycleScope.launchWhenStarted {
            ReportManager.configState.collect { config ->
                binding.thirdOption.setSingleChoice(!config.isReportMultiWorksEnabled)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation savedInstanceState is null and the order from instance stays; after
        // recreation the saved JSON replaces it.
        savedInstanceState?.getString("key_work_order")?.let { workOrder = GsonUtils.fromJson(it, WorkOrderInfo::class.java) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same key that onCreate reads, and only the fields that Gson serializes survive
        // the round trip.
        outState.putString("key_work_order", GsonUtils.toJson(workOrder))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = activity as? DismissCallback
    }

    override fun onCancel(dialog: DialogInterface) {
        // Cancelling the sheet reports onConfirm to the host, and the framework dismisses a
        // cancelled dialog afterwards, so onDismiss follows.
        listener?.onConfirm()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }
}
