/*
 * One-argument callback that loads a list into the ReportWorkDialogFragment's priorityOption
 * layout and preselects its first entry, the same steps ChoiceListLambda takes for sizeOption.
 */
package app.mes.ui;

import app.binding.ExtendedFormBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class OptionsListLambda
        extends Lambda implements Function1 {
    public OptionsListLambda(ReportWorkDialogFragment reportWorkDialogFragment) {
        super(1);
        this.fragment = reportWorkDialogFragment;
    }

    public final ReportWorkDialogFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "it");
        ExtendedFormBinding extendedFormBinding = this.fragment.binding;
        // This throws if the fragment's binding is null, so the callback must run only while that
        // binding exists.
        Intrinsics.checkNotNull(extendedFormBinding);
        extendedFormBinding.priorityOption.setOptions(list);
        ExtendedFormBinding extendedFormBinding2 = this.fragment.binding;
        Intrinsics.checkNotNull(extendedFormBinding2);
        // This runs after setOptions, so index 0 is the first of the new options.
        extendedFormBinding2.priorityOption.setDefaultChoice(0);
        return Unit.INSTANCE;
    }
}
