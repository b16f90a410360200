package com.renberia.module.mes.work;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.z0_2;

import app.functions.a_2;

import n9.i_2;

/**
 * Returns $activity.x() each time b() is called. It is passed as the second argument of
 * vm$delegate.
 */
public final class DefaultFactoryProvider extends i_2 implements a_2 {
    public final ComponentActivity $activity;

    public DefaultFactoryProvider(ComponentActivity $receiver) {
        super(0);
        this.$activity = $receiver;
    }

    @Override
    public final Object b() {
        z0_2.b_2 var1 = this.$activity.x();
        return var1;
    }
}
