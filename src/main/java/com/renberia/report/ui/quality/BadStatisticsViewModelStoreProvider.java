package com.renberia.report.ui.quality;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import n9.i_2;

/** 提供 Activity 的 ViewModelStore */
public final class BadStatisticsViewModelStoreProvider extends i_2 implements m9.a_2 {
    public BadStatisticsViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    /**
     * Looked up when b runs; the ViewModel survives as long as this store holds it.
     */
    @Override
    public final Object b() {
        ViewModelStore store = this.activity.o();
        return store;
    }

    public final ComponentActivity activity;
}
