package com.renberia.module.scm.supply;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.functions.Producer;
import kotlin.jvm.internal.Lambda;

/**
 * Reads the activity's default ViewModel factory only when the view model is first created.
 */
public final class DefaultViewModelFactory extends Lambda implements Producer {
	public final ComponentActivity activity;

	public DefaultViewModelFactory(ComponentActivity activity) {
		super(0);
		this.activity = activity;
	}

	@Override
	public final Object get() {
		ViewModelProvider.Factory factory = this.activity.getDefaultViewModelProviderFactory();
		return factory;
	}
}
