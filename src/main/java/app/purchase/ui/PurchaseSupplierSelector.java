package app.purchase.ui;

import com.renberia.module.scm.supply.PurchaseActivity;

/**
 * Handles a pick by position and stores the matching inTypes element.
 */
public final class PurchaseSupplierSelector implements m9.q_2 {
    public final PurchaseActivity activity;

    @Override
    public final Object n(Object obj, Object obj2, Object obj3) {
        k2.d_2 p1 = (k2.d_2) obj;
        int p2 = ((Number) obj2).intValue();
        CharSequence p3 = (CharSequence) obj3;
        v.h_2.g(p1, "dialog");
        v.h_2.g(p3, "text");
        // The position indexes inTypes, so the shown choices must follow inTypes order. An
        // out-of-range position throws IndexOutOfBoundsException.
        this.activity.getViewModel().areaList.f(this.activity.getViewModel().inTypes.get(p2));
        return b9.m_2.a;
    }

    public PurchaseSupplierSelector(PurchaseActivity purchaseActivity) {
        this.activity = purchaseActivity;
    }
}
