/*
 * Kotlin Function0 that finds the chip_text Chip in its OptionTextLayout. It sets an
 * OptionTextClickListener of type 0 as the close-icon handler, so closing the chip drops the first
 * selected option, then returns the chip.
 */
package widget.option;

import com.renberia.module.mes.common.widget.option.OptionTextLayout;
import com.renberia.report.R;
import com.google.android.material.chip.Chip;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OptionTextChipTextBinder extends Lambda implements Function0 {
    public final OptionTextLayout layout;

    @Override
    public final Object invoke() {
        OptionTextLayout layout = this.layout;
        Chip chip = layout.findViewById(R.id.chip_text);
        chip.setOnCloseIconClickListener(new OptionTextClickListener(layout, 0));
        return chip;
    }

    public OptionTextChipTextBinder(OptionTextLayout optionLayout) {
        super(0);
        layout = optionLayout;
    }
}
