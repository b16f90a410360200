/*
 * Turns one click into one of fifteen screen actions, chosen by the integer given at construction,
 * with the target cast to the type that action expects. Most cases forward to a single method on
 * the target. Case 6 checks the start-work inputs, builds the request map and launches a submit
 * coroutine. Case 8 gives warehouse data to a new observer, either at once or after a load. Case
 * 12 chooses between submitting a scan and cancelling a step. Each instance is fixed to one action
 * and one target, so the same class can serve listeners on different screens.
 */
package app.gallery;

import app.binding.ChipFormBinding;
import app.binding.ExtendedFormBinding;
import app.binding.OptionFormBinding;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.databinding.report.OptionFilterBinding;
import app.databinding.report.ScanResultCardBinding;
import app.databinding.report.WorkOrderFilterBinding;
import kotlin.jvm.functions.Function0;
import app.like.search.SearchResultClickListener;
import app.mes.ui.CancelWorkFragment;
import app.mes.ui.ReportWorkDialogFragment;
import app.mes.ui.StartWorkDialogFragment;
import app.mes.ui.StartWorkFragment;
import app.mes.ui.StartWorkSubmitCoroutine;
import app.outbound.InRecordViewModel;
import app.outbound.WareHouseLoadContinuationKt;
import app.report.search.DateTextBinderC;
import app.report.search.DateTextBinderA;
import app.scaninput.ScanResultHandler;
import app.stepcancel.CancelStepCoroutine;
import kotlin.text.StringsKt;
import app.ui.helper.ViewHelpers;
import app.ui.listeners.DialogHelper;
import app.dialog2.ReasonDialogKt;
import app.scan.ScanLauncher;
import androidx.lifecycle.ViewModelKt;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.renberia.lib.tools.PhotoActivity;
import com.renberia.lib.widget.ScanInputLayout;
import com.renberia.lib.widget.option.OptionLayout;
import com.renberia.module.mes.common.data.bean.DeviceInfo;
import com.renberia.module.mes.common.data.bean.Step;
import com.renberia.module.mes.common.data.bean.Worker;
import com.renberia.module.mes.report.ReportWorkActivity;
import com.renberia.module.mes.report.manager.ReportManager;
import com.renberia.module.mes.work.SearchWorkOrderActivity;
import com.renberia.module.mes.work.data.bean.WorkOrderInfo;
import com.renberia.module.scm.supply.InBoundActivity;
import com.renberia.report.ui.quality.QualityTestingActivity;
import com.renberia.report.ui.step.StepCancelActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

// Click listener shared by several screens; action selects the handler and target is its owner.
public final class ClickDispatcher implements View.OnClickListener {

    public final int action;
    public final Object target;

    /**
     * The target comes first and the action second, which is the reverse of the field order; a
     * mismatched target type fails with a ClassCastException only at click time.
     */
    public ClickDispatcher(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    /**
     * The four message strings are built on every click but used only by cases 6 and 12.
     */
    @Override
    public final void onClick(View view) {
        int action = this.action;
        String noMachineMessage = "上工必须先选择设备";
        String noWorkerMessage = "上工必须先选择员工";
        String noStepMessage = "上工必须先选择工艺";
        String noWorkOrderMessage = "请先扫描或者输入工单";
        // Actions 0 to 13 each expect a fixed owner type; any other value treats target as a
        // Function0, and a null one makes the click a no-op.
        switch(action) {
            case 0:
                PhotoActivity photoActivity = (PhotoActivity) this.target;
                photoActivity.finish();
                return;
            case 1:
                ScanInputLayout scanInputLayout = (ScanInputLayout) this.target;
                ScanLauncher scanLauncher = scanInputLayout.scanHelper;
                // Without a scan helper on the layout, the click does nothing.
                if (scanLauncher != null) {
                    scanLauncher.launch(new ScanResultHandler(scanInputLayout, 0));
                    return;
                }
                return;
            case 2:
                CancelWorkFragment cancelWorkFragment = (CancelWorkFragment) this.target;
                cancelWorkFragment.getViewModel().load(null);
                return;
            case 3:
                ReportWorkActivity reportWorkActivity = (ReportWorkActivity) this.target;
                reportWorkActivity.submit();
                return;
            case 4:
                ReportWorkDialogFragment reportWorkDialog = (ReportWorkDialogFragment) this.target;
                // This opens the choice dialog of the dialog's status option field.
                ExtendedFormBinding binding = reportWorkDialog.binding;
                binding.statusOption.showChoiceDialog();
                return;
            case 5:
                StartWorkDialogFragment startWorkDialog = (StartWorkDialogFragment) this.target;
                OptionFormBinding optionFormBinding = startWorkDialog.binding;
                optionFormBinding.secondOption.showChoiceDialog();
                return;
            case 6:
                StartWorkFragment startWorkFragment = (StartWorkFragment) this.target;
                ChipFormBinding binding2 = startWorkFragment.getBinding();
                WorkOrderInfo workOrderInfo = binding2.scanResultBinding.workOrder;
                // Checks run in a fixed order: work order first, then step, then device and then
                // workers. Only the first missing item is reported, and nothing is submitted.
                if (workOrderInfo == null) {
                    DialogHelper.showFragmentSimpleMessage(DialogHelper.INSTANCE, startWorkFragment, noWorkOrderMessage);
                    return;
                } else {
                    ChipFormBinding binding3 = startWorkFragment.getBinding();
                    // The chosen step is read from the subtitle view's tag, and any tag that is
                    // not a Step counts as no step.
                    Object stepTag = binding3.subtitleView.getTag();
                    Step step = stepTag instanceof Step ? (Step)stepTag : null;
                    if (step == null) {
                        DialogHelper.showFragmentSimpleMessage(DialogHelper.INSTANCE, startWorkFragment, noStepMessage);
                        return;
                    } else {
                        ChipFormBinding binding4 = startWorkFragment.getBinding();
                        Object deviceTag = binding4.titleView.getTag();
                        DeviceInfo deviceInfo = deviceTag instanceof DeviceInfo ? (DeviceInfo)deviceTag : null;
                        // A device is required only when the report config flag equals 1. Any
                        // other value lets the submit go ahead with no machine.
                        if (ReportManager.INSTANCE.getConfig().getReportMustSelectMachine() == 1 && deviceInfo == null) {
                            DialogHelper.showFragmentSimpleMessage(DialogHelper.INSTANCE, startWorkFragment, noMachineMessage);
                            return;
                        } else {
                            ArrayList<Integer> workerIds = new ArrayList<>();
                            ChipFormBinding binding5 = startWorkFragment.getBinding();
                            // Worker ids are gathered from the checked chips through each chip's
                            // Worker tag. Chips whose tag is not a Worker are skipped and add
                            // nothing.
                            Iterator it = binding5.chipGroup.getCheckedChipIds().iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    break;
                                }
                                int chipId = ((Number)it.next()).intValue();
                                ChipFormBinding binding6 = startWorkFragment.getBinding();
                                View chipView = binding6.chipGroup.findViewById(chipId);
                                Object workerTag = chipView.getTag();
                                Worker worker = workerTag instanceof Worker ? (Worker)workerTag : null;
                                if (worker != null) {
                                    workerIds.add(Integer.valueOf(worker.getId()));
                                }
                            }
                            // An empty worker list blocks the submit only when the
                            // must-select-worker flag equals 1. Otherwise an empty list is sent
                            // with no worker entries.
                            if (ReportManager.INSTANCE.getConfig().getReportMustSelectWorker() != 1 || !workerIds.isEmpty()) {
                                // A LinkedHashMap keeps the keys in insertion order: workOrderId,
                                // byMachineId, stepId, then the indexed workers.
                                LinkedHashMap params = new LinkedHashMap();
                                params.put("workOrderId", workOrderInfo.getId());
                                // With no device selected, byMachineId is sent as an empty string
                                // rather than left out.
                                String machineId = "";
                                if (deviceInfo != null) {
                                    machineId = String.valueOf(deviceInfo.getId());
                                }
                                params.put("byMachineId", machineId);
                                params.put("stepId", step.stepId());
                                int index = 0;
                                // The index grows only with each added worker, so keys stay
                                // contiguous. For example, worker ids 7 and 9 give
                                // "workerIds[0]"="7" and "workerIds[1]"="9".
                                for (Iterator<Integer> it2 = workerIds.iterator(); it2.hasNext(); index++) {
                                    int workerId = it2.next().intValue();
                                    params.put("workerIds[" + index + ']', String.valueOf(workerId));
                                }
                                // The submit runs in the view lifecycle's scope and waits until
                                // that lifecycle is at least started, so it is not run against a
                                // view that is gone.
                                ViewHelpers.getLifecycleScope(startWorkFragment.getViewLifecycleOwner()).launchWhenStarted((scope, cont) -> new StartWorkSubmitCoroutine(startWorkFragment, params, step).run(cont));
                                return;
                            } else {
                                DialogHelper.showFragmentSimpleMessage(DialogHelper.INSTANCE, startWorkFragment, noWorkerMessage);
                                return;
                            }
                        }
                    }
                }
            case 7:
                SearchWorkOrderActivity searchActivity = (SearchWorkOrderActivity) this.target;
                searchActivity.showWorkOrderInfo(null);
                return;
            case 8:
                InBoundActivity inBoundActivity = (InBoundActivity) this.target;
                InRecordViewModel viewModel = inBoundActivity.getViewModel();
                // A new LiveData and a new observer are made on every click, so repeated clicks
                // each add their own observer.
                MutableLiveData liveData = new MutableLiveData();
                // When warehouse infos are already cached, a copied list is posted at once and no
                // load is started.
                if (!viewModel.repositoryInfos.isEmpty()) {
                    liveData.setValue(CollectionsKt.toList(viewModel.repositoryInfos));
                } else {
                    // When nothing is cached, the load coroutine runs in the view model's scope
                    // and is given the same liveData to fill.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> WareHouseLoadContinuationKt.WareHouseLoadContinuation(viewModel, liveData, cont));
                }
                // The observer is attached after the value may already be set. LiveData delivers
                // the current value to a new active observer, so the cached path still reaches it.
                liveData.observe(inBoundActivity, new SearchResultClickListener(view, inBoundActivity));
                return;
            case 9:
                WorkOrderFilterBinding filterBinding = (WorkOrderFilterBinding) this.target;
                // The date picker uses the clicked view's context, and the binder writes the
                // picked date into the filter binding.
                Context filterContext = view.getContext();
                ReasonDialogKt.showDatePicker(filterContext, new DateTextBinderC(filterBinding));
                return;
            case 10:
                OptionFilterBinding statisticsBinding = (OptionFilterBinding) this.target;
                Context statisticsContext = view.getContext();
                ReasonDialogKt.showDatePicker(statisticsContext, new DateTextBinderA(statisticsBinding));
                return;
            case 11:
                QualityTestingActivity qualityActivity = (QualityTestingActivity) this.target;
                qualityActivity.getViewModel().clearWorkOrder();
                return;
            case 12:
                StepCancelActivity stepCancelActivity = (StepCancelActivity) this.target;
                // A non-null tag on the input is taken as a scanned work order being present, so
                // the click goes on to cancel a step. Otherwise it acts on the typed text.
                if (stepCancelActivity.getInput().getTag() != null) {
                    ScanResultCardBinding scanResultCardBinding = stepCancelActivity.detailBinding;
                    // The detail binding may not exist yet, and that case is treated like a
                    // missing work order.
                    WorkOrderInfo workOrderInfo2 = scanResultCardBinding != null ? scanResultCardBinding.workOrderInfo : null;
                    if (workOrderInfo2 == null) {
                        DialogHelper.INSTANCE.showMessage(stepCancelActivity, noWorkOrderMessage, null);
                    } else {
                        // Reading the lazy value creates the step option layout if it has not been
                        // built yet. Only the first selected step is used.
                        Object value = stepCancelActivity.stepOptionLayoutLazy.getValue();
                        Step step2 = CollectionsKt.firstOrNull(((OptionLayout)value).getSelectedOptions());
                        if (step2 != null) {
                            ViewHelpers.getLifecycleScope(stepCancelActivity).launchWhenStarted(new CancelStepCoroutine(stepCancelActivity, step2));
                        } else {
                            DialogHelper.INSTANCE.showMessage(stepCancelActivity, noStepMessage, null);
                        }
                    }
                } else if (StringsKt.isBlank(stepCancelActivity.getInput().getText())) {
                    ToastUtils.showShort("请先扫码工单二维码");
                } else {
                    stepCancelActivity.getInput().submit();
                }
                return;
            case 13:
                // This opens the option dialog of an OptionLayout that is its own click owner.
                OptionLayout optionLayout = (OptionLayout) this.target;
                optionLayout.showOptionDialog();
                return;
            default:
                Function0 producer = (Function0)this.target;
                if (producer != null) {
                    producer.invoke();
                    return;
                }
                return;
        }
    }

}
