package app.mes.ui;

import app.binding.OptionFormBinding;
import app.checks.Preconditions;
import app.core.UnitValue;
import app.functions.OneArgFunction;
import app.internals.FunctionBase;

import java.util.List;

/**
 * Fills the third option from the given list and always selects its first entry. Unlike the second
 * option, no earlier choice is kept.
 */
public final class OptionUpdater extends FunctionBase implements OneArgFunction {
    public final StartWorkDialogFragment owner;

    @Override
    public final Object apply2(Object list) {
        List it = (List) list;
        Preconditions.checkParameter(it, "it");
        OptionFormBinding binding = this.owner.binding;
        Preconditions.checkNotNull(binding);
        binding.thirdOption.setOptions(it);
        OptionFormBinding binding2 = this.owner.binding;
        Preconditions.checkNotNull(binding2);
        binding2.thirdOption.setDefaultChoice(0);
        return UnitValue.INSTANCE;
    }

    public OptionUpdater(StartWorkDialogFragment owner) {
        this.owner = owner;
        super(1);
    }
}
