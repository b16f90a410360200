/*
 * Writes a picked date into the start-date text view of a ReportStatisticsBinding as yyyy-MM-dd
 * text, and keeps the same string as that view's tag.
 */
package app.mes.ui;

import java.util.Date;

import app.binding.ReportStatisticsBinding;
import com.blankj.utilcode.util.TimeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StartDateBinder extends Lambda implements Function1 {
    public final ReportStatisticsBinding binding;

    @Override
    public final Object invoke(Object obj) {
        Date date = (Date) obj;
        Intrinsics.checkNotNullParameter(date, "data");
        // -16777216 is 0xFF000000, opaque black.
        binding.startDateText.setTextColor(-16777216);
        String dateText = TimeUtils.date2String(date, "yyyy-MM-dd");
        binding.startDateText.setText(dateText);
        // The tag holds the formatted string, not the Date object.
        binding.startDateText.setTag(dateText);
        return Unit.INSTANCE;
    }

    public StartDateBinder(ReportStatisticsBinding reportStatisticsBinding) {
        super(1);
        this.binding = reportStatisticsBinding;
    }
}
