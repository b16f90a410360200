/*
 * Click listener that opens the option dialog of the OptionLayout it holds. variant is used as a
 * switch key, but both branches end in the same showOptionDialog call and differ only in the name
 * given to the null check.
 */
package app.mes.ui;

import android.view.View;

import com.renberia.lib.widget.option.OptionLayout;
import com.renberia.module.mes.report.ReportStatisticsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OptionLayoutClickListener implements View.OnClickListener {
    public final int variant;
    public final OptionLayout optionLayout;

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                OptionLayout optionLayout2 = this.optionLayout;
                int initialState = ReportStatisticsActivity.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(optionLayout2, "$this_apply");
                optionLayout2.showOptionDialog();
                break;
            default:
                OptionLayout optionLayout3 = this.optionLayout;
                Intrinsics.checkNotNullParameter(optionLayout3, "$optionLayout");
                optionLayout3.showOptionDialog();
                break;
        }
    }

    /**
     * The arguments come layout first and variant second, the reverse of the field order.
     */
    public OptionLayoutClickListener(OptionLayout optionLayout, int variant) {
        this.variant = variant;
        this.optionLayout = optionLayout;
    }
}
