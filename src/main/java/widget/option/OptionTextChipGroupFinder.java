/*
 * Kotlin Function0 that looks up the chip_group view in the OptionTextLayout it was built with
 * each time it is invoked, and returns it as a ChipGroup. super(0) sets its arity to zero.
 */
package widget.option;

import com.renberia.module.mes.common.widget.option.OptionTextLayout;
import com.renberia.report.R;
import com.google.android.material.chip.ChipGroup;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OptionTextChipGroupFinder extends Lambda implements Function0 {
    public final OptionTextLayout layout;

    @Override
    public final Object invoke() {
        return (ChipGroup) layout.findViewById(R.id.chip_group);
    }

    public OptionTextChipGroupFinder(OptionTextLayout optionLayout) {
        super(0);
        layout = optionLayout;
    }
}
