package widget.option;

import com.renberia.module.mes.common.widget.option.OptionTextLayout;
import com.renberia.report.R;
import com.google.android.material.chip.Chip;

import app.functions.a_2;

import n9.i_2;

public final class OptionTextChipMoreFinder extends i_2 implements a_2 {
    public final OptionTextLayout layout;

    @Override
    public final Object b() {
        // Looks up chip_more on every call; the cast throws if that view is not a Chip.
        return (Chip) layout.findViewById(R.id.chip_more);
    }

    public OptionTextChipMoreFinder(OptionTextLayout optionLayout) {
        super(0);
        layout = optionLayout;
    }
}
