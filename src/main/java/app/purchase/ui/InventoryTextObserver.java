/*
 * Callback taking two strings that puts the first into the purchase form's codeLayout and runs
 * searchPurchase with it; the second string is ignored.
 */
package app.purchase.ui;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.renberia.module.scm.supply.PurchaseActivity;

import app.binding3.MaterialFormBinding;

public final class InventoryTextObserver extends Lambda implements Function2 {
    public final MaterialFormBinding binding;
    public final PurchaseActivity activity;

    @Override
    public final Object invoke(Object p1, Object p2) {
        String p12 = (String) p1;
        String p22 = (String) p2;
        MaterialFormBinding materialFormBinding = this.binding;
        // The empty-string substitute for null goes only to the field; searchPurchase gets the
        // original first argument, which may be null.
        if (p12 == null) {
            p12 = "";
        }
        materialFormBinding.codeLayout.setText(p12);
        this.activity.searchPurchase((String) p1);
        return Unit.INSTANCE;
    }

    public InventoryTextObserver(MaterialFormBinding materialFormBinding, PurchaseActivity purchaseActivity) {
        super(2);
        this.binding = materialFormBinding;
        this.activity = purchaseActivity;
    }
}
