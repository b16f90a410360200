/*
 * Two-argument callback for the business screen: it puts the first argument, a scanned or typed
 * keyword, into the scan input and then passes it to performSearch. The second argument is
 * ignored.
 */
package app.purchase.ui;

import com.renberia.module.scm.supply.BusinessActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class BusinessTextCallback extends Lambda implements Function2 {
    public final BusinessActivity activity;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        String keyword = (String) obj;
        String str2 = (String) obj2;
        BusinessActivity businessActivity = this.activity;
        int i = BusinessActivity.UNSET_FLAG;
        // A null keyword shows as empty text, but performSearch still receives the original value,
        // null included.
        businessActivity.getScanInput().setText(keyword == null ? "" : keyword);
        this.activity.performSearch(keyword);
        return Unit.INSTANCE;
    }

    public BusinessTextCallback(BusinessActivity activity) {
        super(2);
        this.activity = activity;
    }
}
