/*
 * Click listener that opens the option dialog of the OptionLayout it holds; variant 0 and every
 * other variant end in the same showOptionDialog call and differ only in the name given to the
 * null check.
 */
package report.base;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.work.tasks.TaskFilterFragment;
import com.renberia.lib.widget.option.OptionLayout;

public final class OptionClickListener implements View.OnClickListener {
    // selects which of the two click handlers this instance stands for
    public final int variant;
    public final OptionLayout optionLayout;

    @Override
    public final void onClick(final View obj) {
        // Any variant other than 0 falls to the default branch, so only zero and non-zero are told
        // apart.
        switch (this.variant) {
            case 0: {
                Intrinsics.checkNotNullParameter(this.optionLayout, "$optionLayout");
                this.optionLayout.showOptionDialog();
                return;
            }
            default: {
                final TaskFilterFragment.Companion companion = TaskFilterFragment.Companion;
                Intrinsics.checkNotNullParameter(this.optionLayout, "$this_apply");
                this.optionLayout.showOptionDialog();
                return;
            }
        }
    }

    public OptionClickListener(final OptionLayout optionLayout, final int variant) {
        this.variant = variant;
        this.optionLayout = optionLayout;
    }
}
