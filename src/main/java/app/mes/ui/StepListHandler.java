/*
 * Handles a freshly loaded step list for ReportWorkDialogFragment by putting the steps into the
 * status option layout and then trying to preselect the work order's current step. When a step
 * ends up selected, it becomes the work order's current step, the view model is asked for the
 * remaining count for that step and work order, and the sheet height is refreshed. When none is
 * selected, the first option is chosen by default and the user is told by a toast. The fragment's
 * workOrder must be initialized before this runs.
 */
package app.mes.ui;

import com.blankj.utilcode.util.ToastUtils;
import com.renberia.module.mes.common.data.bean.Step;
import com.renberia.module.mes.common.widget.option.OptionLayout;
import com.renberia.module.mes.work.data.bean.WorkOrderInfo;

import java.util.List;

import app.binding.ExtendedFormBinding;
import app.report.viewmodel.ReportWorkDialogViewModel;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StepListHandler extends Lambda implements Function1 {
    public final ReportWorkDialogFragment fragment;
    /**
     * The selection is read back from this captured binding, while the options are written through
     * fragment.binding.
     */
    public final ExtendedFormBinding binding;

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "it");
        ReportWorkDialogFragment reportWorkDialogFragment = fragment;
        ExtendedFormBinding extendedFormBinding = reportWorkDialogFragment.binding;
        // Throws if the fragment's binding is null.
        Intrinsics.checkNotNull(extendedFormBinding);
        final ExtendedFormBinding extendedFormBinding2 = binding;
        extendedFormBinding.statusOption.setOptions(list);
        WorkOrderInfo workOrderInfo = reportWorkDialogFragment.workOrder;
        // Reading workOrder while it is unset throws UninitializedPropertyAccessException, which
        // is why each read below is guarded this way.
        if (workOrderInfo == null) {
            Intrinsics.throwUninitializedPropertyAccessException("workOrder");
            throw null;
        }
        // With no current step, or with an empty list, only the options are set and nothing is
        // selected here.
        if (workOrderInfo.getCurrentStep() != null && !list.isEmpty()) {
            WorkOrderInfo workOrderInfo2 = reportWorkDialogFragment.workOrder;
            if (workOrderInfo2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("workOrder");
                throw null;
            }
            Step currentStep = workOrderInfo2.getCurrentStep();
            Intrinsics.checkNotNull(currentStep);
            // The original step name is saved before the current step can be replaced, so the
            // toasts below name the step the work order had at first.
            String stepName = currentStep.getStepName();
            ExtendedFormBinding extendedFormBinding3 = reportWorkDialogFragment.binding;
            Intrinsics.checkNotNull(extendedFormBinding3);
            OptionLayout optionLayout = extendedFormBinding3.statusOption;
            Step[] stepArr = new Step[1];
            WorkOrderInfo workOrderInfo3 = reportWorkDialogFragment.workOrder;
            if (workOrderInfo3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("workOrder");
                throw null;
            }
            Step currentStep2 = workOrderInfo3.getCurrentStep();
            Intrinsics.checkNotNull(currentStep2);
            stepArr[0] = currentStep2;
            // Asks the layout to select the current step; whether that took effect is checked by
            // reading the selection back.
            optionLayout.addSelectedOptions(stepArr);
            // The first selected option drives everything after this point; null means nothing is
            // selected.
            Step step = (Step) CollectionsKt.firstOrNull(extendedFormBinding2.statusOption.getSelectedOptions());
            if (step != null) {
                WorkOrderInfo workOrderInfo4 = reportWorkDialogFragment.workOrder;
                if (workOrderInfo4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("workOrder");
                    throw null;
                }
                // The selected step becomes the work order's current step before its id is read
                // back for the count request.
                workOrderInfo4.setCurrentStep(step);
                ReportWorkDialogViewModel reportViewModel = reportWorkDialogFragment.getReportViewModel();
                WorkOrderInfo workOrderInfo5 = reportWorkDialogFragment.workOrder;
                if (workOrderInfo5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("workOrder");
                    throw null;
                }
                Step currentStep3 = workOrderInfo5.getCurrentStep();
                Intrinsics.checkNotNull(currentStep3);
                String strStepId = currentStep3.stepId();
                WorkOrderInfo workOrderInfo6 = reportWorkDialogFragment.workOrder;
                if (workOrderInfo6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("workOrder");
                    throw null;
                }
                reportViewModel.fetchRemainCount(strStepId, workOrderInfo6.getId());
                // The sheet height is recomputed last, after the selection and the count request.
                reportWorkDialogFragment.updateSheetHeight();
            } else {
                // Fallback: select option index 0, the first step in the list.
                extendedFormBinding2.statusOption.setDefaultChoice(0);
                Step step2 = (Step) CollectionsKt.firstOrNull(extendedFormBinding2.statusOption.getSelectedOptions());
                if (step2 != null) {
                    WorkOrderInfo workOrderInfo7 = reportWorkDialogFragment.workOrder;
                    if (workOrderInfo7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("workOrder");
                        throw null;
                    }
                    workOrderInfo7.setCurrentStep(step2);
                    ReportWorkDialogViewModel reportViewModel2 = reportWorkDialogFragment.getReportViewModel();
                    WorkOrderInfo workOrderInfo8 = reportWorkDialogFragment.workOrder;
                    if (workOrderInfo8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("workOrder");
                        throw null;
                    }
                    Step currentStep4 = workOrderInfo8.getCurrentStep();
                    Intrinsics.checkNotNull(currentStep4);
                    String strStepId2 = currentStep4.stepId();
                    WorkOrderInfo workOrderInfo9 = reportWorkDialogFragment.workOrder;
                    if (workOrderInfo9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("workOrder");
                        throw null;
                    }
                    reportViewModel2.fetchRemainCount(strStepId2, workOrderInfo9.getId());
                    reportWorkDialogFragment.updateSheetHeight();
                    // The toast reports that the original step has no permission and that another
                    // step was selected by default. Example: current step X, list [Y, Z], and
                    // nothing selected after adding X. Then Y is chosen, and the toast names X as
                    // lacking permission and Y as the default.
                    ToastUtils.showShort("该【" + stepName + "】工序没有权限，已经默认选择【" + step2.getStepName() + "】工序");
                } else {
                    // Reached when even the default choice leaves nothing selected. The toast only
                    // says the original step has no permission, and the work order's current step
                    // is left unchanged.
                    ToastUtils.showShort("该【" + stepName + "】工序没有权限");
                }
            }
        }
        return Unit.INSTANCE;
    }

    public StepListHandler(ReportWorkDialogFragment reportWorkDialogFragment, ExtendedFormBinding extendedFormBinding) {
        super(1);
        this.fragment = reportWorkDialogFragment;
        this.binding = extendedFormBinding;
    }
}
