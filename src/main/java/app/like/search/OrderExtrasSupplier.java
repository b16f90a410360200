/*
 * Zero-argument function given to OrderSearchDialog's view-model lazy. Each invoke returns the
 * hosting activity's default creation extras, and requireActivity throws if the fragment is not
 * attached.
 */
package app.like.search;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OrderExtrasSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public OrderExtrasSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
