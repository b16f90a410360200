package app.purchase.ui;

import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.jvm.internal.Intrinsics;
import com.renberia.module.scm.supply.InBoundActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Handles a type pick on the inbound screen. The entry at the picked position in inTypes becomes
 * typeStr.
 */
public final class InBoundSimplePicked implements Function3 {
    public final InBoundActivity activity;

    @Override
    public final Object invoke(Object dialog, Object idxObj, Object textObj) {
        MaterialDialog pickerDialog = (MaterialDialog) dialog;
        int idx = ((Number) idxObj).intValue();
        CharSequence text = (CharSequence) textObj;
        Intrinsics.checkNotNullParameter(pickerDialog, "dialog");
        Intrinsics.checkNotNullParameter(text, "text");
        // The position indexes inTypes directly, so the dialog must have been filled from this
        // same list.
        this.activity.getViewModel().typeStr.set(this.activity.getViewModel().inTypes.get(idx));
        return Unit.INSTANCE;
    }


    public InBoundSimplePicked(InBoundActivity inBoundActivity) {
        this.activity = inBoundActivity;
    }
}
