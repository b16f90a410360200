/*
 * Kotlin Function0 that looks up the chip_more view in the OptionTextLayout it was built with each
 * time it is invoked, and returns it as a Chip. super(0) sets its arity to zero.
 */
package widget.option;

import com.renberia.module.mes.common.widget.option.OptionTextLayout;
import com.renberia.report.R;
import com.google.android.material.chip.Chip;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OptionTextChipMoreFinder extends Lambda implements Function0 {
    public final OptionTextLayout layout;

    @Override
    public final Object invoke() {
        return (Chip) layout.findViewById(R.id.chip_more);
    }

    public OptionTextChipMoreFinder(OptionTextLayout optionLayout) {
        super(0);
        layout = optionLayout;
    }
}
