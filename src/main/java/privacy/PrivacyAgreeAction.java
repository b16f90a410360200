/*
 * Confirm callback for the privacy dialog. It stores consent as true under the "privacy_approve"
 * preference key, then runs the optional onAgree hook, and returns false.
 */
package privacy;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.blankj.utilcode.util.SPUtils;

import kotlin.Unit;

public final class PrivacyAgreeAction extends Lambda implements Function1 {

    public final SPUtils preferences;
    public final Function0<Unit> onAgree;

    public PrivacyAgreeAction(SPUtils preferences, Function0<Unit> onAgree) {
        super(1);
        this.preferences = preferences;
        this.onAgree = onAgree;
    }

    @Override
    public final Object invoke(Object it) {
        // Consent is written before onAgree runs, so the hook already sees it stored.
        preferences.put("privacy_approve", true);
        if (onAgree != null) {
            onAgree.invoke();
        }
        return Boolean.FALSE;
    }
}
