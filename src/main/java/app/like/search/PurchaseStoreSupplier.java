/*
 * Supplies PurchaseSearchDialog's lazy with the activity's view-model store, so the
 * PurchaseSearchViewModel and its job stay alive after the dialog closes and are reused when it
 * reopens.
 */
package app.like.search;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PurchaseStoreSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public PurchaseStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
        return viewModelStore;
    }
}
