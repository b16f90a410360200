/*
 * Wraps an activity's default CreationExtras in a zero-argument function; ViewModelLazy calls it
 * on first access, so the extras are read from the activity then, not when this object is built.
 */
package com.renberia.module.scm.supply;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExtrasProvider extends Lambda implements Function0 {
	public final ComponentActivity activity;

	public ExtrasProvider(ComponentActivity activity) {
		super(0);
		this.activity = activity;
	}

	@Override
	public final Object invoke() {
		CreationExtras extras = this.activity.getDefaultViewModelCreationExtras();
		return extras;
	}
}
