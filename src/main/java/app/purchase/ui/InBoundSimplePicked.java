package app.purchase.ui;

import com.renberia.module.scm.supply.InBoundActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Handles a type pick on the inbound screen. The entry at the picked position in typeList becomes
 * typeStr.
 */
public final class InBoundSimplePicked implements Function3 {
    public final InBoundActivity activity;

    @Override
    public final Object invoke(Object dialog, Object idxObj, Object textObj) {
        k2.d_2 pickerDialog = (k2.d_2) dialog;
        int idx = ((Number) idxObj).intValue();
        CharSequence text = (CharSequence) textObj;
        v.h_2.g(pickerDialog, "dialog");
        v.h_2.g(text, "text");
        // The position indexes typeList directly, so the dialog must have been filled from this
        // same list.
        this.activity.getViewModel().typeStr.setValue(this.activity.getViewModel().typeList.get(idx));
        return Unit.INSTANCE;
    }


    public InBoundSimplePicked(InBoundActivity inBoundActivity) {
        this.activity = inBoundActivity;
    }
}
