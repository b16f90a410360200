package app.mes.ui;

import app.functions.OneArgFunction;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sends a non-null string unchanged to the view model's barcode search; null throws.
 */
public final class SearchQueryLambda extends Lambda implements OneArgFunction {
    public final CancelWorkFragment fragment;

    public SearchQueryLambda(CancelWorkFragment cancelWorkFragment) {
        super(1);
        this.fragment = cancelWorkFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        this.fragment.getViewModel().searchBarCode(str);
        return Unit.INSTANCE;
    }
}
