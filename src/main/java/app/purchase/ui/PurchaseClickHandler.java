/*
 * Click listener on the purchase screen whose kind, fixed at construction, picks between two
 * actions. Kind 0 opens a date picker whose result goes through PurchaseDateFilter. Any other kind
 * removes the material shown in the form's materialItem card.
 */
package app.purchase.ui;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;

import com.renberia.module.scm.supply.PurchaseActivity;

import app.binding3.MaterialFormBinding;
import app.ui.listeners.DialogHelper;

public final class PurchaseClickHandler implements View.OnClickListener {
    public final PurchaseActivity activity;
    public final int kind;

    public PurchaseClickHandler(PurchaseActivity purchaseActivity, int i) {
        this.kind = i;
        this.activity = purchaseActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        // kind 0 opens the date picker, any other kind clears the material card
        if (i == 0) {
            PurchaseActivity activity = this.activity;
            int i2 = PurchaseActivity.INITIAL_INDEX;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "it.context");
            // The picked date is written into the view model's draftText field by PurchaseDateFilter.
            PurchaseDateFilter purchaseDateFilter = new PurchaseDateFilter(activity);
            DialogHelper.showDatePicker(context, null, purchaseDateFilter, 14);
            return;
        }
        PurchaseActivity activity2 = this.activity;
        // binding is checked before each use; if it was never set, an
        // UninitializedPropertyAccessException is thrown and the card is left as it is.
        MaterialFormBinding materialFormBinding = activity2.binding;
        if (materialFormBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        materialFormBinding.materialItem.setMaterial(null);
        MaterialFormBinding materialFormBinding2 = activity2.binding;
        if (materialFormBinding2 != null) {
            // Applies the null material at once rather than on the next frame, so the card is
            // already empty when onClick returns.
            materialFormBinding2.materialItem.executePendingBindings();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
