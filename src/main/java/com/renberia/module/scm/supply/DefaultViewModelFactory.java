/*
 * Wraps an activity's default ViewModelProvider.Factory in a zero-argument function, so a
 * ViewModelLazy reads it only when the view model is first requested.
 */
package com.renberia.module.scm.supply;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactory extends Lambda implements Function0 {
	public final ComponentActivity activity;

	public DefaultViewModelFactory(ComponentActivity activity) {
		super(0);
		this.activity = activity;
	}

	@Override
	public final Object invoke() {
		// The factory is fetched on each call, not cached here.
		ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
		return factory;
	}
}
