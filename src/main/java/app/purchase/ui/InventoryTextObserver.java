package app.purchase.ui;

import com.renberia.module.scm.supply.PurchaseActivity;

import app.binding3.MaterialFormBinding;

/**
 * Receives two strings and uses only the first.
 */
public final class InventoryTextObserver extends n9.i_2 implements m9.p_2 {
    public final MaterialFormBinding binding;
    public final PurchaseActivity activity;

    @Override
    public final Object o(Object p1, Object p2) {
        String p12 = (String) p1;
        String p22 = (String) p2;
        MaterialFormBinding materialFormBinding = this.binding;
        // A null value shows as an empty code field, but the search below still receives the
        // original, possibly null, value.
        if (p12 == null) {
            p12 = "";
        }
        materialFormBinding.codeLayout.setText(p12);
        PurchaseActivity.searchPurchase(this.activity, (String) p1);
        return b9.m_2.a;
    }

    public InventoryTextObserver(MaterialFormBinding materialFormBinding, PurchaseActivity purchaseActivity) {
        super(2);
        this.binding = materialFormBinding;
        this.activity = purchaseActivity;
    }
}
