/*
 * Gives ViewModelLazy this activity's ViewModelStore on demand. The call is deferred because the
 * activity is captured during field initialization, before it is attached and can provide a store.
 */
package com.renberia.report.ui.quality;

import kotlin.jvm.functions.Function0;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Lambda;

/** 提供 Activity 的 ViewModelStore */
public final class BadStatisticsViewModelStoreProvider extends Lambda implements Function0 {
    public BadStatisticsViewModelStoreProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        ViewModelStore store = this.activity.getViewModelStore();
        return store;
    }

    public final ComponentActivity activity;
}
