/*
 * Receives the date chosen in the inventory screen's date picker, which
 * InventoryCategoryClickHandler opens. It stores the date in the view model's inventoryDate field
 * as text with the pattern yyyy-MM-dd: a four-digit year, two-digit month and two-digit day.
 */
package app.purchase.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.renberia.module.scm.supply.InventoryActivity;

import java.util.Date;

import com.blankj.utilcode.util.TimeUtils;

public final class InventoryDateFilter extends Lambda implements Function1 {
    public final InventoryActivity activity;

    @Override
    public final Object invoke(Object p1) {
        Date date = (Date) p1;
        Intrinsics.checkNotNullParameter(date, "data");
        this.activity.getViewModel().inventoryDate.set(TimeUtils.date2String(date, "yyyy-MM-dd"));
        return Unit.INSTANCE;
    }

    public InventoryDateFilter(InventoryActivity inventoryActivity) {
        super(1);
        this.activity = inventoryActivity;
    }
}
