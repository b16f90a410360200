package report.base;

import app.collections.ListExtensionsKt;
import app.core.Unit;
import app.functions.OneArgFunction;
import app.internal.Lambda;
import app.intrinsics.Intrinsics;
import com.renberia.lib.widget.option.OptionLayout;
import com.renberia.module.mes.common.data.bean.Step;

import java.util.List;

/**
 * Replaces the step options and selects the first one. The callback fires only when the selected
 * step changes.
 */
public final class OptionStepBinder extends Lambda implements OneArgFunction {
    public final OptionLayout layout;
    public final OneArgFunction<Step, Unit> onStepSelected;

    public OptionStepBinder(final OptionLayout layout,
            final OneArgFunction<? super Step, Unit> onStepSelected) {
        super(1);
        this.layout = layout;
        this.onStepSelected = (OneArgFunction<Step, Unit>) onStepSelected;
    }

    @Override
    public Object invoke(Object it) {
        final List it2 = (List) it;
        Intrinsics.checkNotNullParameter(it2, "it");
        // The old selection must be read before setOptions replaces it.
        final Step firstOrNull = ListExtensionsKt.firstOrNull(this.layout.getSelectedOptions());
        this.layout.setOptions(it2);
        this.layout.setDefaultChoice(0);
        final Step firstOrNull2 = ListExtensionsKt.firstOrNull(this.layout.getSelectedOptions());
        // An empty list leaves nothing selected, so no callback fires.
        if (firstOrNull2 != null) {
            if (firstOrNull != null) {
                final String stepId = firstOrNull.stepId();
                final String stepId2 = firstOrNull2.stepId();
                // Steps are compared by stepId, not by identity. Reloading the same first step
                // therefore does not notify again.
                if (Intrinsics.areEqual(stepId, stepId2)) {
                    return Unit.instance;
                }
            }
            final OneArgFunction<Step, Unit> onStepSelected = this.onStepSelected;
            // The callback is optional.
            if (onStepSelected != null) {
                onStepSelected.invoke(firstOrNull2);
            }
        }
        return Unit.instance;
    }
}
