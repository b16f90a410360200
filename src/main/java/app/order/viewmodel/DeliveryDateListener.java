/*
 * Single-argument callback that turns a picked Date into yyyy-MM-dd text and stores it in the
 * order view model's deliveryDate field, where data binding exposes it to views.
 */
package app.order.viewmodel;

import com.blankj.utilcode.util.TimeUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.Date;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;




public final class DeliveryDateListener extends Lambda implements Function1 {
    public final OrderViewModel viewModel;

    public DeliveryDateListener(OrderViewModel orderViewModel) {
        super(1);
        this.viewModel = orderViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Date date = (Date) obj;
        // A null date throws here, before the field is touched.
        Intrinsics.checkNotNullParameter(date, "date");
        this.viewModel.deliveryDate.set(TimeUtils.date2String(date, "yyyy-MM-dd"));
        return Unit.INSTANCE;
    }
}
