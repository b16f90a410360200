/*
 * Zero-argument function that returns the activity's ViewModelStore, where ViewModelLazy keeps the
 * StatisticsViewModel so the same instance survives configuration changes.
 */
package com.renberia.module.mes.report;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }
    @Override
    public Object invoke() {
        ViewModelStore viewModelStore = this.activity.getViewModelStore();
        // A null store throws a NullPointerException that names the property, instead of passing
        // null on to ViewModelLazy.
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
        return (ViewModelStore) viewModelStore;
    }
}
