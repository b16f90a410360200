/*
 * Returns this activity's ViewModelStore only when invoked. That keeps the call out of field
 * initialization, which runs before the activity is attached.
 */
package com.renberia.report.ui.quality;

import kotlin.jvm.functions.Function0;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Lambda;

/** 提供 Activity 的 ViewModelStore */
public final class MiroZaViewModelStoreProvider extends Lambda implements Function0 {
    public MiroZaViewModelStoreProvider(ComponentActivity componentActivity) {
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
