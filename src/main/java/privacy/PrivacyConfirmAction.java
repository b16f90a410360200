/*
 * Wires up a dialog's callbacks. The argument must be a DialogHelper.DialogCallbacks: its cancel
 * handler becomes the app-exit action, and its confirm handler becomes a PrivacyAgreeAction that
 * saves consent and then calls onAgree.
 */
package privacy;

import app.ui.listeners.DialogHelper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.blankj.utilcode.util.SPUtils;

import kotlin.Unit;

public final class PrivacyConfirmAction extends Lambda implements Function1 {

    public final SPUtils preferences;
    public final Function0<Unit> onAgree;

    public PrivacyConfirmAction(SPUtils preferences, Function0<Unit> onAgree) {
        super(1);
        this.preferences = preferences;
        this.onAgree = onAgree;
    }

    @Override
    public final Object invoke(Object callbacks) {
        // Any other argument type throws ClassCastException here.
        DialogHelper.DialogCallbacks d = (DialogHelper.DialogCallbacks) callbacks;
        d.onCancel = ExitAppAction.INSTANCE;
        d.onConfirm = new PrivacyAgreeAction(preferences, onAgree);
        return Unit.INSTANCE;
    }
}
