/*
 * Returns the activity's default ViewModelProvider.Factory when ViewModelLazy invokes it. Reading
 * it late lets the provider be built in a field initializer, before the activity is attached.
 */
package com.renberia.report.ui.quality;

import kotlin.jvm.functions.Function0;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Lambda;

/** 提供 Activity 默认的 ViewModel 工厂 */
public final class MiroZaViewModelFactoryProvider extends Lambda implements Function0 {
    public MiroZaViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
        return factory;
    }

    public final ComponentActivity activity;
}
