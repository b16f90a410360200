/*
 * Click listener on the purchase form whose kind, fixed at construction, picks between two
 * actions. Kind 0 opens SupplierSearchDialog prefilled with the nameLayout text and listens for
 * its results under the request_word key. PurchaseTextSetter writes those results back into
 * nameLayout. Any other kind starts a submit through a new PurchaseSubmit in the activity's
 * lifecycle scope.
 */
package app.purchase.ui;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwnerKt;

import com.renberia.module.scm.supply.PurchaseActivity;

import app.binding3.MaterialFormBinding;
import app.like.search.SupplierSearchDialog;
import app.mes.ui.MultiCallbackHandler;

public final class PurchaseSearchClickHandler implements View.OnClickListener {
    public final PurchaseActivity activity;
    public final MaterialFormBinding binding;
    public final int kind;

    public PurchaseSearchClickHandler(PurchaseActivity purchaseActivity, MaterialFormBinding materialFormBinding, int kind) {
        this.kind = kind;
        this.activity = purchaseActivity;
        this.binding = materialFormBinding;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        // kind 0 opens the keyword search dialog, any other kind submits
        if (kind == 0) {
            FragmentActivity fragmentActivity = this.activity;
            MaterialFormBinding materialFormBinding = this.binding;
            int i3 = PurchaseActivity.INITIAL_INDEX;
            Intrinsics.checkNotNullParameter(fragmentActivity, "this$0");
            Intrinsics.checkNotNullParameter(materialFormBinding, "$this_with");
            SupplierSearchDialog.Companion companion = SupplierSearchDialog.companion;
            FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
            String keyword = materialFormBinding.nameLayout.getText().toString();
            PurchaseTextSetter purchaseTextSetter = new PurchaseTextSetter(materialFormBinding);
            Intrinsics.checkNotNullParameter(keyword, "text");
            Bundle bundle = new Bundle();
            // The current name text is handed to the dialog as its key_word argument, so the
            // search opens with what is already in the field.
            bundle.putString("key_word", keyword);
            // The dialog reports its prefilled keyword as soon as it is built, so a listener left
            // by an earlier picker (the material's) must not be there to receive it.
            fragmentManager.clearFragmentResultListener("request_word");
            SupplierSearchDialog supplierSearchDialog = new SupplierSearchDialog();
            supplierSearchDialog.setArguments(bundle);
            supplierSearchDialog.show(fragmentManager, "search_word");
            // Runs the show transaction now, so whatever the dialog stores under request_word
            // while being created is already stored when the next line clears it.
            fragmentManager.executePendingTransactions();
            fragmentManager.clearFragmentResult("request_word");
            // A result already stored for a key is delivered to a newly set listener once the
            // owner is started, which is why the key was cleared first. The listener is tied to
            // the activity's lifecycle and removed when the activity is destroyed.
            fragmentManager.setFragmentResultListener("request_word", fragmentActivity, new MultiCallbackHandler(purchaseTextSetter, 3));
            return;
        }
        PurchaseActivity purchaseActivity = this.activity;
        MaterialFormBinding materialFormBinding2 = this.binding;
        int i4 = PurchaseActivity.INITIAL_INDEX;
        Intrinsics.checkNotNullParameter(purchaseActivity, "this$0");
        Intrinsics.checkNotNullParameter(materialFormBinding2, "$this_with");
        // launchWhenStarted runs the submit only while the activity is at least started, and the
        // lifecycle scope cancels it on destroy; each click makes its own PurchaseSubmit.
        LifecycleOwnerKt.getLifecycleScope(purchaseActivity).launchWhenStarted((scope, cont) -> new PurchaseSubmit(purchaseActivity, materialFormBinding2).submit(cont));
    }
}
