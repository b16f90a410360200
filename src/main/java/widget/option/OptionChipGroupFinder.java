/*
 * Kotlin Function0 that looks up the chip_group view in the OptionLayout it was built with each
 * time it is invoked, and returns it as a ChipGroup. super(0) sets its arity to zero.
 */
package widget.option;

import com.renberia.module.mes.common.widget.option.OptionLayout;
import com.renberia.report.R;
import com.google.android.material.chip.ChipGroup;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OptionChipGroupFinder extends Lambda implements Function0 {
    public final OptionLayout layout;

    @Override
    public final Object invoke() {
        return (ChipGroup) layout.findViewById(R.id.chip_group);
    }

    public OptionChipGroupFinder(OptionLayout optionLayout) {
        super(0);
        layout = optionLayout;
    }
}
