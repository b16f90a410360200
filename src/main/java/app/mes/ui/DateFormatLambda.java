/*
 * One-argument callback that writes a Date into the binding's hintView as formatted text.
 */
package app.mes.ui;

import app.binding.ExtendedFormBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.TimeUtils;

import java.util.Date;

public final class DateFormatLambda extends Lambda implements Function1 {
    public DateFormatLambda(ExtendedFormBinding extendedFormBinding) {
        super(1);
        this.binding = extendedFormBinding;
    }

    public final ExtendedFormBinding binding;

    @Override
    public final Object invoke(Object obj) {
        Date date = (Date) obj;
        Intrinsics.checkNotNullParameter(date, "it");
        // The pattern gives year-month-day and then a 24-hour time with seconds, so an evening
        // time such as 9:05:07 PM appears as 21:05:07.
        this.binding.hintView.setText(TimeUtils.date2String(date,
                "yyyy-MM-dd HH:mm:ss"));
        return Unit.INSTANCE;
    }
}
