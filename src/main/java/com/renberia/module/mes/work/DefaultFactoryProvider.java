/*
 * Zero-argument function bound to one activity that returns the activity's default
 * ViewModelProvider.Factory on each call, so ViewModelLazy builds the ViewModel with that factory
 * when it is first requested.
 */
package com.renberia.module.mes.work;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
    public final ComponentActivity $activity;

    public DefaultFactoryProvider(ComponentActivity $receiver) {
        super(0);
        this.$activity = $receiver;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory var1 = this.$activity.getDefaultViewModelProviderFactory();
        return var1;
    }
}
