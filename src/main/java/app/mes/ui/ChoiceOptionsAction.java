/*
 * Receives a list of options, installs it in the fragment's first option picker and selects the
 * entry at index 0.
 */
package app.mes.ui;

import app.binding.OptionFormBinding;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChoiceOptionsAction extends Lambda implements Function1 {
    public final StartWorkDialogFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "it");
        OptionFormBinding binding = this.fragment.binding;
        Intrinsics.checkNotNull(binding);
        // checkNotNull throws NullPointerException if the fragment's binding is null when the list
        // arrives.
        binding.firstOption.setOptions(list);
        binding = this.fragment.binding;
        Intrinsics.checkNotNull(binding);
        // Runs after setOptions so that index 0 refers to the new list. The binding is read again
        // here and checked again.
        binding.firstOption.setDefaultChoice(0);
        return Unit.INSTANCE;
    }

    public ChoiceOptionsAction(StartWorkDialogFragment startWorkDialogFragment) {
        super(1);
        this.fragment = startWorkDialogFragment;
    }
}
