/*
 * Runs when an end date is picked, and puts that date into the end-time field of the edit binding.
 * It is invoked as a one-argument Kotlin function whose argument must be a non-null Date.
 */
package app.work.tasks;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.report.WorkOrderEditBinding;
import com.blankj.utilcode.util.TimeUtils;

import java.util.Date;

public final class EndDateSelectedHandler extends Lambda implements Function1 {
    public final WorkOrderEditBinding binding;

    @Override
    public final Object invoke(Object value) {
        Date data = (Date) value;
        Intrinsics.checkNotNullParameter(data, "data");
        // -16777216 is 0xFF000000, opaque black in ARGB.
        this.binding.endTimeText.setTextColor(-16777216);
        String dateText = TimeUtils.date2String(data, "yyyy-MM-dd");
        this.binding.endTimeText.setText(dateText);
        // The tag keeps the same yyyy-MM-dd string as the visible text.
        this.binding.endTimeText.setTag(dateText);
        return Unit.INSTANCE;
    }

    public EndDateSelectedHandler(WorkOrderEditBinding binding) {
        super(1);
        this.binding = binding;
    }
}
