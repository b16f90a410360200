/*
 * Two-argument callback for the outbound scan form: the first argument is shown in the order scan
 * field and then passed to the activity's searchMaterial. The second argument is ignored.
 */
package app.purchase.ui;

import com.renberia.module.scm.supply.OutBoundActivity;

import app.binding3.ReportSearchBindingBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class OutBoundTextCallback extends Lambda implements Function2 {
    public final ReportSearchBindingBase binding;
    public final OutBoundActivity activity;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        String scanText = (String) obj;
        String str2 = (String) obj2;
        // Null becomes empty text in the field, but searchMaterial still receives the raw value.
        // The binding used here is the one captured at construction, not read from the activity.
        this.binding.layoutOrderScan.setText(scanText == null ? "" : scanText);
        OutBoundActivity outBoundActivity = this.activity;
        int i = OutBoundActivity.INITIAL_INDEX;
        outBoundActivity.searchMaterial(scanText);
        return Unit.INSTANCE;
    }

    public OutBoundTextCallback(ReportSearchBindingBase reportSearchBindingBase, OutBoundActivity outBoundActivity) {
        super(2);
        this.binding = reportSearchBindingBase;
        this.activity = outBoundActivity;
    }
}
