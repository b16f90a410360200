/*
 * Callback taking two strings that shows the first in the material query screen's scanInputLayout
 * and passes it to MaterialQueryActivity.search; the second string is ignored.
 */
package app.purchase.ui;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import com.renberia.module.scm.supply.MaterialQueryActivity;

public final class MaterialQueryTextSetter extends Lambda implements Function2 {
    public final MaterialQueryActivity activity;

    @Override
    public final Object invoke(Object p1, Object p2) {
        String p12 = (String) p1;
        String p22 = (String) p2;
        MaterialQueryActivity materialQueryActivity = this.activity;
        int i = MaterialQueryActivity.DEFAULT_INDEX;
        // null becomes an empty string only for the field; search is called with the original
        // first argument.
        if (p12 == null) {
            p12 = "";
        }
        materialQueryActivity.getBinding().scanInputLayout.setText(p12);
        MaterialQueryActivity.search(this.activity, (String) p1);
        return Unit.INSTANCE;
    }

    public MaterialQueryTextSetter(MaterialQueryActivity materialQueryActivity) {
        super(2);
        this.activity = materialQueryActivity;
    }
}
