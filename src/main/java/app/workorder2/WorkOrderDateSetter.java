/*
 * Date-picker callback that shows the chosen date in the plan-complete field of the given
 * add-work-order binding.
 */
package app.workorder2;

import app.binding.AddWorkOrderBinding;

import kotlin.jvm.functions.Function1;

import java.util.Date;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import com.blankj.utilcode.util.TimeUtils;

public final class WorkOrderDateSetter extends Lambda implements Function1 {
    public final /* synthetic */ AddWorkOrderBinding $binding;

    public WorkOrderDateSetter(AddWorkOrderBinding addWorkOrderBinding) {
        super(1);
        this.$binding = addWorkOrderBinding;
    }

    @Override
    public final Object invoke(Object obj) {
        Date date = (Date) obj;
        // A null date is rejected with an exception before the field is touched.
        Intrinsics.checkNotNullParameter(date, "date");
        // Formatted as a four-digit year, two-digit month and two-digit day joined by hyphens.
        this.$binding.tvPlanCompleteDate.setText(TimeUtils.date2String(date, "yyyy-MM-dd"));
        return Unit.INSTANCE;
    }
}
