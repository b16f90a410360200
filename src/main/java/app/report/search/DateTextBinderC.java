/*
 * Callback for a date picker on the work order filter. It formats the chosen date as a four-digit
 * year, two-digit month and two-digit day string and shows it in the start time field.
 */
package app.report.search;

import java.util.Date;

import app.databinding.report.WorkOrderFilterBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.blankj.utilcode.util.TimeUtils;

public final class DateTextBinderC extends Lambda implements Function1 {
    public final WorkOrderFilterBinding binding;

    @Override
    public final Object invoke(Object value) {
        Date date = (Date) value;
        Intrinsics.checkNotNullParameter(date, "data");
        this.binding.startTimeText.setTextColor(-16777216);
        String text = TimeUtils.date2String(date, "yyyy-MM-dd");
        this.binding.startTimeText.setText(text);
        // The same string is stored as the view's tag, so the filter value can be read from the
        // tag instead of the displayed text.
        this.binding.startTimeText.setTag(text);
        return Unit.INSTANCE;
    }

    public DateTextBinderC(WorkOrderFilterBinding workOrderFilterBinding) {
        super(1);
        this.binding = workOrderFilterBinding;
    }
}
