package app.like.search;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.functions.Producer;

import kotlin.jvm.internal.Lambda;

/**
 * The activity's default factory is used. It has to match the activity's store and extras supplied
 * alongside it.
 */
public final class OrderFactorySupplier extends Lambda implements Producer {
    public final Fragment fragment;

    public OrderFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object get() {
        ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        return defaultViewModelProviderFactory;
    }
}
