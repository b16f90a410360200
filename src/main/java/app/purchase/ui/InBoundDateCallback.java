/*
 * One-argument callback that receives the date chosen in the inbound date picker and stores it in
 * the view model's inDate as year-month-day text.
 */
package app.purchase.ui;

import kotlin.jvm.internal.Intrinsics;
import com.renberia.module.scm.supply.InBoundActivity;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.blankj.utilcode.util.TimeUtils;

public final class InBoundDateCallback extends Lambda implements Function1 {
    public final InBoundActivity activity;

    @Override
    public final Object invoke(Object obj) {
        Date date = (Date) obj;
        // A null date fails here, before inDate is written.
        Intrinsics.checkNotNullParameter(date, "data");
        // Only the calendar day survives this pattern; any time of day in the Date is dropped.
        this.activity.getViewModel().inDate.set(TimeUtils.date2String(date, "yyyy-MM-dd"));
        return Unit.INSTANCE;
    }

    public InBoundDateCallback(InBoundActivity inBoundActivity) {
        super(1);
        this.activity = inBoundActivity;
    }
}
