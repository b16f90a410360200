/*
 * Builds a new MaterialBomAdapter on each call; the shared INSTANCE is handed to a lazy, which
 * calls it once per activity.
 */
package com.renberia.module.scm.supply;

import app.supply.adapter.MaterialBomAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelCreator extends Lambda implements Function0 {
	public static final ViewModelCreator INSTANCE = new ViewModelCreator();

	public ViewModelCreator() {
		super(0);
	}

	@Override
	public final Object invoke() {
		return new MaterialBomAdapter();
	}
}
