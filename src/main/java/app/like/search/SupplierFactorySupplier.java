/*
 * Returns the hosting activity's default factory to SupplierSearchDialog's view-model lazy on each
 * invoke, so SupplierSearchViewModel is created as an activity-level model. requireActivity throws
 * if the fragment is not attached.
 */
package app.like.search;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SupplierFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    public SupplierFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}
