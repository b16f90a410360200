package com.renberia.module.mes.work;

import androidx.activity.ComponentActivity;

import app.functions.a_2;

import n9.i_2;

/**
 * Returns $activity.b() each time b() is called. It is the last argument of vm$delegate.
 */
public final class ActivityOwnerProvider extends i_2 implements a_2 {
    public final ComponentActivity $activity;

    public ActivityOwnerProvider(ComponentActivity $receiver) {
        super(0);
        this.$activity = $receiver;
    }

    @Override
    public final Object b() {
        return this.$activity.b();
    }
}
