/*
 * Fills the third option row of a StartWorkDialogFragment's form with a newly delivered list and
 * selects its first entry.
 */
package app.mes.ui;

import app.binding.OptionFormBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class OptionUpdater extends Lambda implements Function1 {
    public final StartWorkDialogFragment owner;

    @Override
    public final Object invoke(Object list) {
        List it = (List) list;
        Intrinsics.checkNotNullParameter(it, "it");
        // The fragment's binding must be non-null when this runs, so the list must arrive while
        // the form exists; otherwise checkNotNull throws.
        OptionFormBinding binding = this.owner.binding;
        Intrinsics.checkNotNull(binding);
        binding.thirdOption.setOptions(it);
        OptionFormBinding binding2 = this.owner.binding;
        Intrinsics.checkNotNull(binding2);
        // The default choice is set after the options are replaced, so index 0 points into the new
        // list.
        binding2.thirdOption.setDefaultChoice(0);
        return Unit.INSTANCE;
    }

    public OptionUpdater(StartWorkDialogFragment owner) {
        super(1);
        this.owner = owner;
    }
}
