package com.renberia.module.scm.supply;

import app.supply.adapter.MaterialBomAdapter;
import app.functions.Producer;
import kotlin.jvm.internal.Lambda;

/**
 * Each get() returns a new MaterialBomAdapter. The lazy field that holds it keeps one instance per
 * activity.
 */
public final class ViewModelCreator extends Lambda implements Producer {
	public static final ViewModelCreator INSTANCE = new ViewModelCreator();

	public ViewModelCreator() {
		super(0);
	}

	@Override
	public final Object get() {
		return new MaterialBomAdapter();
	}
}
