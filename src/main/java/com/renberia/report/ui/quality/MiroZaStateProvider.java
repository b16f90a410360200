/*
 * Supplies the activity's default creation extras to ViewModelLazy. They are read inside invoke,
 * so nothing is fetched until the view model is first requested.
 */
package com.renberia.report.ui.quality;

import kotlin.jvm.functions.Function0;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Lambda;

/** 提供 Activity 默认的 ViewModel 创建参数 */
public final class MiroZaStateProvider extends Lambda implements Function0 {
    public MiroZaStateProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        return this.activity.getDefaultViewModelCreationExtras();
    }

    public final ComponentActivity activity;
}
