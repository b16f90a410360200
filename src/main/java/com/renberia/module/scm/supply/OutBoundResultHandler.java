/*
 * Handles a two-string scan result on the outbound form: the first string goes to the customer
 * field, the second to the order field, and the activity always searches by the second.
 */
package com.renberia.module.scm.supply;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.binding3.ReportSearchBindingBase;
import kotlin.Unit;

public final class OutBoundResultHandler extends Lambda implements Function2 {
	public final ReportSearchBindingBase binding;
	public final OutBoundActivity activity;

	public OutBoundResultHandler(ReportSearchBindingBase binding, OutBoundActivity activity) {
		super(2);
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		String word = (String) p1;
		String code = (String) p2;

		this.binding.layoutCustomerScan.setText(word);
		this.binding.layoutOrderScan.setText(code);

		// Unlike the inbound handler, no empty-code branch exists here, so searchMaterial runs
		// even when code is empty.
		OutBoundActivity activity1 = this.activity;
		activity1.searchMaterial(code);
		return Unit.INSTANCE;
	}
}
