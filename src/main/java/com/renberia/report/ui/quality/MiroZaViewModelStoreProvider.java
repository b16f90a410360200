package com.renberia.report.ui.quality;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import n9.i_2;

/** 提供 Activity 的 ViewModelStore */
public final class MiroZaViewModelStoreProvider extends i_2 implements m9.a_2 {
    public MiroZaViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    /**
     * Fetched when b runs; the ViewModel then lives as long as this store keeps it.
     */
    @Override
    public final Object b() {
        ViewModelStore store = this.activity.o();
        return store;
    }

    public final ComponentActivity activity;
}
