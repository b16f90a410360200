package com.renberia.module.mes.report;

import androidx.activity.ComponentActivity;

import app.functions.Producer;

import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's default creation extras, deferred until called just like the store and
 * factory.
 */
public final class CreationExtrasProvider extends Lambda implements Producer {
    public final ComponentActivity activity;

    public CreationExtrasProvider(ComponentActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object get() {
        return this.activity.getDefaultViewModelCreationExtras();
    }
}
