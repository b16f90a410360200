package widget.option;

import com.renberia.module.mes.common.widget.option.OptionTextLayout;
import com.renberia.report.R;
import com.google.android.material.chip.ChipGroup;

import app.functions.a_2;

import n9.i_2;

public final class OptionTextChipGroupFinder extends i_2 implements a_2 {
    public final OptionTextLayout layout;

    @Override
    public final Object b() {
        // Looks up chip_group in the text layout on every call; the cast throws unless it is a
        // ChipGroup.
        return (ChipGroup) layout.findViewById(R.id.chip_group);
    }

    public OptionTextChipGroupFinder(OptionTextLayout optionLayout) {
        super(0);
        layout = optionLayout;
    }
}
