/*
 * Receives a search dialog result registered by PurchaseSearchClickHandler and writes it into the
 * purchase form's nameLayout.
 */
package app.purchase.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import app.binding3.MaterialFormBinding;

public final class PurchaseTextSetter extends Lambda implements Function1 {
    public final MaterialFormBinding binding;

    @Override
    public final Object invoke(Object p1) {
        String p12 = (String) p1;
        // A null result fails this check, so nameLayout is only ever set to a non-null string.
        Intrinsics.checkNotNullParameter(p12, "it");
        this.binding.nameLayout.setText(p12);
        return Unit.INSTANCE;
    }

    public PurchaseTextSetter(MaterialFormBinding materialFormBinding) {
        super(1);
        this.binding = materialFormBinding;
    }
}
