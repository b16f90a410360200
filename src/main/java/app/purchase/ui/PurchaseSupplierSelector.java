package app.purchase.ui;

import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import com.renberia.module.scm.supply.PurchaseActivity;

/**
 * Handles a pick by position and stores the matching supplierNames element (a type) in submitText.
 */
public final class PurchaseSupplierSelector implements Function3 {
    public final PurchaseActivity activity;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        MaterialDialog p1 = (MaterialDialog) obj;
        int p2 = ((Number) obj2).intValue();
        CharSequence p3 = (CharSequence) obj3;
        Intrinsics.checkNotNullParameter(p1, "dialog");
        Intrinsics.checkNotNullParameter(p3, "text");
        // The position indexes supplierNames, so the shown choices must follow its order. An
        // out-of-range position throws IndexOutOfBoundsException.
        this.activity.getViewModel().submitText.set(this.activity.getViewModel().supplierNames.get(p2));
        return Unit.INSTANCE;
    }

    public PurchaseSupplierSelector(PurchaseActivity purchaseActivity) {
        this.activity = purchaseActivity;
    }
}
