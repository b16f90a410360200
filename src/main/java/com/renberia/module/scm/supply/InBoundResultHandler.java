/*
 * Handles a two-string scan result on the inbound form: the first string goes to the batch field
 * and the second to the barcode field. The activity then either handles the first string as a scan
 * or searches materials by the second.
 */
package com.renberia.module.scm.supply;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.binding3.ScanFormBinding;
import kotlin.Unit;

public final class InBoundResultHandler extends Lambda implements Function2 {
	public final ScanFormBinding binding;
	public final InBoundActivity activity;

	public InBoundResultHandler(ScanFormBinding binding, InBoundActivity activity) {
		super(2);
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public final Object invoke(Object p1, Object p2) {
		String word = (String) p1;
		String code = (String) p2;

		this.binding.batchLayout.setText(word);
		this.binding.barcodeLayout.setText(code);

		// A non-null code is required here, since length() on null throws; an empty code hands the
		// first string and a fixed label to the companion's scan handler.
		if (code.length() == 0) {
			InBoundActivity.Companion.handleScanResult(this.activity, "\u91c7\u8d2d\u5165\u5e93", word);
		} else {
			InBoundActivity activity1 = this.activity;
			activity1.searchMaterial(code);
		}

		return Unit.INSTANCE;
	}
}
