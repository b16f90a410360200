package app.purchase.ui;

import com.renberia.module.scm.supply.PurchaseActivity;

import java.util.Date;

import app.util.DateFormatUtils;

/**
 * Writes the picked date into inCode exactly as PurchaseDateFilter does. Because both write the
 * same field, the last pick wins.
 */
public final class PurchaseDateRecorder extends n9.i_2 implements m9.l_2 {
    public final PurchaseActivity activity;

    @Override
    public final Object t(Object p1) {
        Date date = (Date) p1;
        v.h_2.g(date, "data");
        // The pattern yyyy-MM-dd gives a four-digit year and a two-digit month and day.
        this.activity.getViewModel().inCode.f(DateFormatUtils.format(date, "yyyy-MM-dd"));
        return b9.m_2.a;
    }

    public PurchaseDateRecorder(PurchaseActivity purchaseActivity) {
        super(1);
        this.activity = purchaseActivity;
    }
}
