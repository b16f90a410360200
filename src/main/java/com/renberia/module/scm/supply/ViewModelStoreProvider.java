/*
 * Wraps an activity's ViewModelStore in a zero-argument function so a ViewModelLazy looks up the
 * store only on first access, after the activity exists.
 */
package com.renberia.module.scm.supply;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
	public final ComponentActivity activity;

	public ViewModelStoreProvider(ComponentActivity activity) {
		super(0);
		this.activity = activity;
	}

	@Override
	public final Object invoke() {
		ViewModelStore store = this.activity.getViewModelStore();
		return store;
	}
}
