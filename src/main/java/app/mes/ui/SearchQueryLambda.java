package app.mes.ui;

import app.functions.OneArgFunction;
import lambda.Lambda;
import lang.Unit;
import runtime.Intrinsics;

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
    public final Object apply2(Object obj) {
        String str = (String) obj;
        Intrinsics.checkNotNullParameter(str, "it");
        this.fragment.getViewModel().searchBarCode(str);
        return Unit.INSTANCE;
    }
}
