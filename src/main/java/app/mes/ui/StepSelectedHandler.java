/*
 * Selection callback for a single-choice dialog of steps: the chosen index picks the Step at the
 * same position in steps, which is stored in the StartWorkViewModel's selectedStep.
 */
package app.mes.ui;

import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.jvm.functions.Function3;
import app.report.viewmodel.StartWorkViewModel;
import com.renberia.module.mes.common.data.bean.Step;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

public final class StepSelectedHandler
        implements Function3 {
    public StepSelectedHandler(StartWorkFragment startWorkFragment, List<Step> list) {
        this.fragment = startWorkFragment;
        this.steps = list;
    }

    public final StartWorkFragment fragment;
    public final List<Step> steps;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        MaterialDialog pickerDialog = (MaterialDialog) obj;
        int index = ((Number) obj2).intValue();
        CharSequence text = (CharSequence) obj3;
        Intrinsics.checkNotNullParameter(pickerDialog, "dialog");
        Intrinsics.checkNotNullParameter(text, "text");
        StartWorkFragment startWorkFragment = this.fragment;
        int defaultValue = StartWorkFragment.DEFAULT_VALUE;
        StartWorkViewModel viewModel =
                startWorkFragment.getViewModel();
        // The index must be valid for steps, so the dialog's items must come from this list in
        // this order; an out-of-range index throws.
        Step step = (Step) this.steps.get(index);
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(step, "step");
        // Only the position matters; the dialog and text arguments are just null-checked.
        viewModel.selectedStep.setValue(step);
        return Unit.INSTANCE;
    }
}
