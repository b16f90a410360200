/*
 * One-argument callback that passes a barcode string to the CancelWorkFragment view model's
 * searchBarCode. Unlike TextSubmitLambda, it calls the view model directly rather than a fragment
 * method. A null argument throws at the check.
 */
package app.mes.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class SearchQueryLambda extends Lambda implements Function1 {
    public final CancelWorkFragment fragment;

    public SearchQueryLambda(CancelWorkFragment cancelWorkFragment) {
        super(1);
        this.fragment = cancelWorkFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String barCode = (String) obj;
        Intrinsics.checkNotNullParameter(barCode, "it");
        this.fragment.getViewModel().searchBarCode(barCode);
        return Unit.INSTANCE;
    }
}
