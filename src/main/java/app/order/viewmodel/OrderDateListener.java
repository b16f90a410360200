/*
 * Single-argument callback that formats a picked Date as yyyy-MM-dd and writes it to the order
 * view model's orderDate field, overriding the today value that resetFields puts there.
 */
package app.order.viewmodel;

import com.blankj.utilcode.util.TimeUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.Date;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;




public final class OrderDateListener extends Lambda implements Function1 {
    public final OrderViewModel viewModel;

    public OrderDateListener(OrderViewModel orderViewModel) {
        super(1);
        this.viewModel = orderViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Date date = (Date) obj;
        // Null input throws before orderDate changes.
        Intrinsics.checkNotNullParameter(date, "date");
        this.viewModel.orderDate.set(TimeUtils.date2String(date, "yyyy-MM-dd"));
        return Unit.INSTANCE;
    }
}
