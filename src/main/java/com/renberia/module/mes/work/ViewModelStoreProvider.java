/*
 * Zero-argument function bound to one activity that returns its ViewModelStore when invoked, so
 * ViewModelLazy keeps the created ViewModel in that store and reads it back from there.
 */
package com.renberia.module.mes.work;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final ComponentActivity $activity;

    public ViewModelStoreProvider(ComponentActivity $receiver) {
        super(0);
        this.$activity = $receiver;
    }

    @Override
    public final Object invoke() {
        ViewModelStore var1 = this.$activity.getViewModelStore();
        return var1;
    }
}
