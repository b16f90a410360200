package app.like.search;

import androidx.fragment.app.Fragment;

import app.functions.Producer;

import kotlin.jvm.internal.Lambda;

/**
 * Creation extras come from the activity, matching the activity-scoped store.
 */
public final class SupplierExtrasSupplier extends Lambda implements Producer {
    public final Fragment fragment;

    public SupplierExtrasSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object get() {
        return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
