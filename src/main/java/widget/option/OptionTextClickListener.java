/*
 * Click handler for an OptionTextLayout whose action is chosen by the type fixed at construction.
 * Type 0 edits the layout's selection. Type 1 and every other value call showOption(false, true)
 * on the same layout.
 */
package widget.option;

import android.view.View;

import com.renberia.module.mes.common.widget.option.OptionTextLayout;

public final class OptionTextClickListener implements View.OnClickListener {
    public final int type;
    public final OptionTextLayout layout;

    // Type 0 clears the selected options; every other type calls showOption(false, true).
    @Override
    public final void onClick(View view) {
        switch (type) {
            case 1: {
                layout.showOption(false, true);
                break;
            }
            case 0: {
                OptionTextLayout layout = this.layout;
                // Only index 0 is removed. updateChips runs after the removal, so it sees the
                // shortened selection.
                layout.selectedOptions.remove(0);
                layout.updateChips();
                break;
            }
            default: {
                layout.showOption(false, true);
                break;
            }
        }
    }

    public OptionTextClickListener(OptionTextLayout optionLayout, int type) {
        this.type = type;
        layout = optionLayout;
    }
}
