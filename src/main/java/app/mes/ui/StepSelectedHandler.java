package app.mes.ui;

import app.dialog.PickerDialog;
import app.functions.ThreeArgFunction;
import app.report.viewmodel.StartWorkViewModel;
import com.renberia.module.mes.common.data.bean.Step;
import lang.Unit;
import runtime.Intrinsics;

import java.util.List;
import java.util.Objects;

/**
 * Picker callback that receives the dialog, the chosen index and the item text. It sets the step
 * at that index as the selected step.
 */
public final class StepSelectedHandler
        implements ThreeArgFunction {
    public StepSelectedHandler(StartWorkFragment startWorkFragment, List<Step> list) {
        this.fragment = startWorkFragment;
        this.steps = list;
    }

    public final StartWorkFragment fragment;
    public final List<Step> steps;

    @Override
    public final Object combine(Object obj, Object obj2, Object obj3) {
        PickerDialog pickerDialog = (PickerDialog) obj;
        int index = ((Number) obj2).intValue();
        CharSequence charSequence = (CharSequence) obj3;
        Intrinsics.checkNotNullParameter(pickerDialog, "dialog");
        Intrinsics.checkNotNullParameter(charSequence, "text");
        StartWorkFragment startWorkFragment = this.fragment;
        int defaultValue = StartWorkFragment.DEFAULT_VALUE;
        StartWorkViewModel viewModel =
                startWorkFragment.getViewModel();
        // The index must lie within steps, and steps must be in picker order. The text is only
        // null-checked.
        Step step = (Step) this.steps.get(index);
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(step, "step");
        viewModel.selectedStep.setValue(step);
        return Unit.INSTANCE;
    }
}
