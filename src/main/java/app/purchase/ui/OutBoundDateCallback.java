/*
 * One-argument callback that receives the date from the outbound date picker and stores it in the
 * view model's outDate as year-month-day text.
 */
package app.purchase.ui;

import kotlin.jvm.internal.Intrinsics;
import com.renberia.module.scm.supply.OutBoundActivity;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.blankj.utilcode.util.TimeUtils;

public final class OutBoundDateCallback extends Lambda implements Function1 {
    public final OutBoundActivity activity;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Date date = (Date) obj;
        // A null date fails here, before outDate is written.
        Intrinsics.checkNotNullParameter(date, "data");
        // Only the calendar day survives this pattern; any time of day is dropped.
        this.activity.getViewModel().outDate.set(TimeUtils.date2String(date, "yyyy-MM-dd"));
        return Unit.INSTANCE;
    }

    public OutBoundDateCallback(OutBoundActivity outBoundActivity) {
        super(1);
        this.activity = outBoundActivity;
    }
}
