/*
 * Two-argument callback for the inbound scan form: the first argument is shown in the barcode
 * field and then passed to the activity's searchMaterial. The second argument is ignored.
 */
package app.purchase.ui;

import com.renberia.module.scm.supply.InBoundActivity;

import app.binding3.ScanFormBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class InBoundTextCallback extends Lambda implements Function2 {
    public final ScanFormBinding binding;
    public final InBoundActivity activity;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String scanText = (String) obj;
        String str2 = (String) obj2;
        // Null becomes empty text in the field, but searchMaterial still gets the raw value. The
        // binding used is the one given at construction, not read from the activity.
        this.binding.barcodeLayout.setText(scanText == null ? "" : scanText);
        InBoundActivity inBoundActivity = this.activity;
        int i = InBoundActivity.DEFAULT_INDEX;
        inBoundActivity.searchMaterial(scanText);
        return Unit.INSTANCE;
    }


    public InBoundTextCallback(ScanFormBinding scanFormBinding, InBoundActivity inBoundActivity) {
        super(2);
        this.binding = scanFormBinding;
        this.activity = inBoundActivity;
    }
}
