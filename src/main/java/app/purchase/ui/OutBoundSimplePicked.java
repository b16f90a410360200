package app.purchase.ui;

import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.jvm.internal.Intrinsics;
import com.renberia.module.scm.supply.OutBoundActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Handles a type pick. The entry at the picked position in outTypes becomes typeStr.
 */
public final class OutBoundSimplePicked implements Function3 {
    public final OutBoundActivity activity;

    @Override
    public final Object invoke(Object dialog, Object idxObj, Object textObj) {
        MaterialDialog pickerDialog = (MaterialDialog) dialog;
        int idx = ((Number) idxObj).intValue();
        CharSequence text = (CharSequence) textObj;
        Intrinsics.checkNotNullParameter(pickerDialog, "dialog");
        Intrinsics.checkNotNullParameter(text, "text");
        // The position indexes outTypes directly, so the dialog must have been filled from this
        // same list.
        this.activity.getViewModel().typeStr.set(this.activity.getViewModel().outTypes.get(idx));
        return Unit.INSTANCE;
    }


    public OutBoundSimplePicked(OutBoundActivity outBoundActivity) {
        this.activity = outBoundActivity;
    }
}
