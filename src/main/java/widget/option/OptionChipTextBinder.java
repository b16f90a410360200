/*
 * Kotlin Function0 that finds the chip_text Chip in its OptionLayout. It installs an
 * ActionClickListener built from that layout and code 1 as the close-icon handler, then returns
 * the chip. Each invoke installs a new listener.
 */
package widget.option;

import com.renberia.module.mes.common.widget.option.OptionLayout;
import com.renberia.report.R;
import com.google.android.material.chip.Chip;

import app.report.click.ActionClickListener;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OptionChipTextBinder extends Lambda implements Function0 {
    public final OptionLayout layout;

    @Override
    public final Object invoke() {
        OptionLayout layout = this.layout;
        Chip chip = layout.findViewById(R.id.chip_text);
        chip.setOnCloseIconClickListener(new ActionClickListener(layout, 1));
        return chip;
    }

    public OptionChipTextBinder(OptionLayout optionLayout) {
        super(0);
        layout = optionLayout;
    }
}
