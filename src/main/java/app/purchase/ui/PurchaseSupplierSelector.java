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
        MaterialDialog dialog = (MaterialDialog) obj;
        int position = ((Number) obj2).intValue();
        CharSequence text = (CharSequence) obj3;
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(text, "text");
        // The position indexes supplierNames, so the shown choices must follow its order. An
        // out-of-range position throws IndexOutOfBoundsException.
        this.activity.getViewModel().submitText.set(this.activity.getViewModel().supplierNames.get(position));
        return Unit.INSTANCE;
    }

    public PurchaseSupplierSelector(PurchaseActivity purchaseActivity) {
        this.activity = purchaseActivity;
    }
}
