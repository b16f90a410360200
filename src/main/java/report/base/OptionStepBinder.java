/*
 * Loads a new list of steps into an OptionLayout and reports the selection change: it notes the
 * first selected step, swaps in the options with default choice 0, and calls onStepSelected only
 * when the new first selection differs by stepId from the old one.
 */
package report.base;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import com.renberia.lib.widget.option.OptionLayout;
import com.renberia.module.mes.common.data.bean.Step;

import java.util.List;

public final class OptionStepBinder extends Lambda implements Function1 {
    public final OptionLayout layout;
    public final Function1<Step, Unit> onStepSelected;

    public OptionStepBinder(final OptionLayout layout,
            final Function1<? super Step, Unit> onStepSelected) {
        super(1);
        this.layout = layout;
        this.onStepSelected = (Function1<Step, Unit>) onStepSelected;
    }

    @Override
    public Object invoke(Object it) {
        final List it2 = (List) it;
        Intrinsics.checkNotNullParameter(it2, "it");
        // Captured before setOptions so the comparison below sees the selection as it was before
        // the new list arrived.
        final Step firstOrNull = CollectionsKt.firstOrNull(this.layout.getSelectedOptions());
        this.layout.setOptions(it2);
        this.layout.setDefaultChoice(0);
        final Step firstOrNull2 = CollectionsKt.firstOrNull(this.layout.getSelectedOptions());
        if (firstOrNull2 != null) {
            // With nothing selected before, any new selection counts as a change; old stepId "A"
            // and new "A" returns without a callback, while "A" then "B" fires it.
            if (firstOrNull != null) {
                final String stepId = firstOrNull.stepId();
                final String stepId2 = firstOrNull2.stepId();
                if (Intrinsics.areEqual(stepId, stepId2)) {
                    return Unit.INSTANCE;
                }
            }
            final Function1<Step, Unit> onStepSelected = this.onStepSelected;
            // The callback may be null, in which case the new options are only applied to the
            // layout.
            if (onStepSelected != null) {
                onStepSelected.invoke(firstOrNull2);
            }
        }
        return Unit.INSTANCE;
    }
}
