/*
 * Callback for a date picker on the option filter. It formats the chosen date as a year-month-day
 * string and writes it into the end time field.
 */
package app.report.search;

import java.util.Date;

import app.databinding.report.OptionFilterBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.blankj.utilcode.util.TimeUtils;

public final class DateTextBinderB extends Lambda implements Function1 {
    public final OptionFilterBinding binding;

    @Override
    public final Object invoke(Object value) {
        Date date = (Date) value;
        Intrinsics.checkNotNullParameter(date, "data");
        this.binding.endTimeText.setTextColor(-16777216);
        String text = TimeUtils.date2String(date, "yyyy-MM-dd");
        this.binding.endTimeText.setText(text);
        // The text is also stored as the tag, keeping the stored value equal to what the field
        // shows.
        this.binding.endTimeText.setTag(text);
        return Unit.INSTANCE;
    }

    public DateTextBinderB(OptionFilterBinding optionFilterBinding) {
        super(1);
        this.binding = optionFilterBinding;
    }
}
