package widget.option;

import com.renberia.module.mes.common.widget.option.OptionLayout;
import com.renberia.report.R;
import com.google.android.material.chip.ChipGroup;

import app.functions.a_2;

import n9.i_2;

public final class OptionChipGroupFinder extends i_2 implements a_2 {
    public final OptionLayout layout;

    @Override
    public final Object b() {
        // Looks up chip_group on every call; the cast throws if that view is not a ChipGroup.
        return (ChipGroup) layout.findViewById(R.id.chip_group);
    }

    public OptionChipGroupFinder(OptionLayout optionLayout) {
        super(0);
        layout = optionLayout;
    }
}
