/*
 * One-argument callback that forwards a string to StartWorkFragment.searchBarCode.
 * DeviceSelectClickListener wraps it in a ScanCallback so that scanned text starts a barcode
 * search. A null string throws at the check.
 */
package app.mes.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class TextSubmitLambda extends Lambda implements Function1 {
    public final StartWorkFragment fragment;

    public TextSubmitLambda(StartWorkFragment startWorkFragment) {
        super(1);
        this.fragment = startWorkFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        String text = (String) obj;
        Intrinsics.checkNotNullParameter(text, "it");
        StartWorkFragment startWorkFragment = this.fragment;
        int defaultValue = StartWorkFragment.DEFAULT_VALUE;
        startWorkFragment.searchBarCode(text);
        return Unit.INSTANCE;
    }
}
