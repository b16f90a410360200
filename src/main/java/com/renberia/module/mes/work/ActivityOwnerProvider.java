/*
 * Zero-argument function bound to one activity that returns that activity's default ViewModel
 * creation extras on each call; the detail activity gives it to ViewModelLazy as the extras
 * source.
 */
package com.renberia.module.mes.work;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityOwnerProvider extends Lambda implements Function0 {
    public final ComponentActivity $activity;

    public ActivityOwnerProvider(ComponentActivity $receiver) {
        super(0);
        this.$activity = $receiver;
    }

    @Override
    public final Object invoke() {
        return this.$activity.getDefaultViewModelCreationExtras();
    }
}
