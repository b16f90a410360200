package app.purchase.ui;

import com.renberia.module.scm.supply.InventoryActivity;

import java.util.Date;

import app.util.DateFormatUtils;

/**
 * Writes the picked date into the inventory view model's inventoryDate field as text.
 */
public final class InventoryDateFilter extends n9.i_2 implements m9.l_2 {
    public final InventoryActivity activity;

    @Override
    public final Object t(Object p1) {
        Date date = (Date) p1;
        v.h_2.g(date, "data");
        // The pattern yyyy-MM-dd gives a four-digit year and a two-digit month and day, joined by
        // dashes.
        this.activity.getViewModel().inventoryDate.f(DateFormatUtils.format(date, "yyyy-MM-dd"));
        return b9.m_2.a;
    }

    public InventoryDateFilter(InventoryActivity inventoryActivity) {
        super(1);
        this.activity = inventoryActivity;
    }
}
