/*
 * Loads a new step list into the second option row of a StartWorkDialogFragment and tries to keep
 * the work order's current step selected. If that step is not among the new options, it falls back
 * to the first option, stores that on the order and explains the change in a toast. With nothing
 * selectable, it only reports that the step is not permitted. Options are set and the step added
 * through the fragment's binding field, while selections are read through the binding given to the
 * constructor.
 */
package app.mes.ui;

import com.blankj.utilcode.util.ToastUtils;
import com.renberia.module.mes.common.data.bean.Step;
import com.renberia.module.mes.common.widget.option.OptionLayout;
import com.renberia.module.mes.work.data.bean.WorkOrderInfo;

import app.binding.OptionFormBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class StepOptionsUpdater extends Lambda implements Function1 {
    public final StartWorkDialogFragment owner;
    /**
     * Read only to get the selection results; the fragment's own binding field is used to set the
     * options.
     */
    public final OptionFormBinding binding;

    @Override
    public final Object invoke(Object list) {
        List steps = (List) list;
        Intrinsics.checkNotNullParameter(steps, "it");
        OptionFormBinding binding = this.owner.binding;
        Intrinsics.checkNotNull(binding);
        // The options are replaced before any selection, so addSelectedOptions matches against the new
        // list.
        binding.secondOption.setOptions(steps);
        // workOrder is late-initialised on the fragment; if it is unset, every access here throws.
        WorkOrderInfo workOrder = this.owner.workOrder;
        if (workOrder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("workOrder");
            throw null;
        }
        // Nothing is selected when the order has no current step or the new list is empty, though
        // the options are still replaced.
        if (workOrder.getCurrentStep() != null && (!steps.isEmpty())) {
            WorkOrderInfo workOrder2 = this.owner.workOrder;
            if (workOrder2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("workOrder");
                throw null;
            }
            Step currentStep = workOrder2.getCurrentStep();
            Intrinsics.checkNotNull(currentStep);
            String stepName = currentStep.getStepName();
            OptionFormBinding binding2 = this.owner.binding;
            Intrinsics.checkNotNull(binding2);
            OptionLayout optionLayout = binding2.secondOption;
            Step[] stepArr = new Step[1];
            WorkOrderInfo workOrder3 = this.owner.workOrder;
            if (workOrder3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("workOrder");
                throw null;
            }
            Step currentStep2 = workOrder3.getCurrentStep();
            Intrinsics.checkNotNull(currentStep2);
            stepArr[0] = currentStep2;
            // If the selection is still empty after this, the code treats the current step as not
            // permitted in the new list.
            optionLayout.addSelectedOptions(stepArr);
            Step selected = (Step) CollectionsKt.firstOrNull(this.binding.secondOption.getSelectedOptions());
            if (selected != null) {
                WorkOrderInfo workOrder4 = this.owner.workOrder;
                if (workOrder4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("workOrder");
                    throw null;
                }
                // The order's step is replaced by the option object, so later readers get the
                // instance held in the list.
                workOrder4.setCurrentStep(selected);
            } else {
                // The fallback is the first option, at index 0.
                this.binding.secondOption.setDefaultChoice(0);
                Step fallback = (Step) CollectionsKt.firstOrNull(this.binding.secondOption.getSelectedOptions());
                if (fallback != null) {
                    WorkOrderInfo workOrder5 = this.owner.workOrder;
                    if (workOrder5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("workOrder");
                        throw null;
                    }
                    workOrder5.setCurrentStep(fallback);
                    // The toast names the step that lacks permission and the step chosen in its
                    // place.
                    ToastUtils.showShort("该【" + stepName + "】工序没有权限，已经默认选择【" + fallback.getStepName() + "】工序");
                } else {
                    // When even the fallback leaves nothing selected, only the missing permission
                    // is reported and the order keeps its old step.
                    ToastUtils.showShort("该【" + stepName + "】工序没有权限");
                }
            }
        }
        return Unit.INSTANCE;
    }

    public StepOptionsUpdater(StartWorkDialogFragment owner, OptionFormBinding binding) {
        super(1);
        this.owner = owner;
        this.binding = binding;
    }
}
