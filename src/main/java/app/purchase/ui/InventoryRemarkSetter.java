/*
 * Callback taking two strings that shows the first in the inventory screen's scan input and runs
 * performSearch with it; the second string is ignored.
 */
package app.purchase.ui;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.renberia.module.scm.supply.InventoryActivity;

import app.binding3.ScanInputBaseBinding;

public final class InventoryRemarkSetter extends Lambda implements Function2 {
    public final ScanInputBaseBinding binding;
    public final InventoryActivity activity;

    @Override
    public final Object invoke(Object p1, Object p2) {
        String p12 = (String) p1;
        String p22 = (String) p2;
        ScanInputBaseBinding scanInputBaseBinding = this.binding;
        // Only the text field gets an empty string for null; performSearch still receives the
        // original argument, which may be null.
        if (p12 == null) {
            p12 = "";
        }
        scanInputBaseBinding.scanInput.setText(p12);
        this.activity.performSearch((String) p1);
        return Unit.INSTANCE;
    }

    public InventoryRemarkSetter(ScanInputBaseBinding scanInputBaseBinding, InventoryActivity inventoryActivity) {
        super(2);
        this.binding = scanInputBaseBinding;
        this.activity = inventoryActivity;
    }
}
