package com.renberia.report.ui.quality.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class QualityLayoutManager extends LinearLayoutManager {

	/**
	 * Creates a vertical LinearLayoutManager
	 *
	 * @param context Current context, will be used to access resources.
	 */
	public QualityLayoutManager(Context context) {
		super(context);
	}

	/**
	 * Children added without their own layout params fill the list width and wrap their height,
	 * not the base class's wrap-both default.
	 */
	@Override
	public final RecyclerView.LayoutParams generateDefaultLayoutParams() {
		return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
	}
}
