/*
 * Single-argument callback that formats a picked Date as yyyy-MM-dd and stores it in the
 * production filter's endDate field, replacing the default of today set when the filter view model
 * is built.
 */
package app.order.viewmodel;

import com.blankj.utilcode.util.TimeUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.Date;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;




public final class EndDateListener extends Lambda implements Function1 {
    public final ProductionFilterViewModel viewModel;

    public EndDateListener(ProductionFilterViewModel productionFilterViewModel) {
        super(1);
        this.viewModel = productionFilterViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not a Date fails at this cast.
        Date date = (Date) obj;
        Intrinsics.checkNotNullParameter(date, "date");
        this.viewModel.endDate.set(TimeUtils.date2String(date, "yyyy-MM-dd"));
        return Unit.INSTANCE;
    }
}
