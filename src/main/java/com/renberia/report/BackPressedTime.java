/*
 * Observable holder for the last back-press time that finishes the activity when two presses land
 * close together; MainActivity writes the current time on each press.
 */
package com.renberia.report;

import com.blankj.utilcode.util.ToastUtils;

import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class BackPressedTime extends ObservableProperty {
	public final MainActivity activity;

	public BackPressedTime(Object initialValue, MainActivity activity) {
		super(initialValue);
		this.activity = activity;
	}

	@Override
	public final void afterChange(KProperty property, Object oldValue, Object newValue) {
		// A second back press within two seconds closes the activity
		if (((Number) newValue).longValue() - ((Number) oldValue).longValue() < 2000L) {
			this.activity.finish();
		} else {
			// Otherwise a short hint is shown; the new time is stored anyway, so the next press is
			// measured from this one, e.g. presses at 10000 and 13000 both toast.
			ToastUtils.showShort("\u518d\u6309\u4e00\u6b21\u9000\u51fa\u7a0b\u5e8f");
		}
	}
}
