package com.renberia.module.mes.work;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.a1_2;

import app.functions.a_2;

import n9.i_2;

/**
 * Returns $activity.o() each time b() is called. It is passed as the first argument of
 * vm$delegate.
 */
public final class ViewModelStoreProvider extends i_2 implements a_2 {
    public final ComponentActivity $activity;

    public ViewModelStoreProvider(ComponentActivity $receiver) {
        super(0);
        this.$activity = $receiver;
    }

    @Override
    public final Object b() {
        a1_2 var1 = this.$activity.o();
        return var1;
    }
}
