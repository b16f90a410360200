/*
 * Maps layout IDs and view tags to generated data-binding classes for this app's eight bound
 * layouts. getDataBinder turns a resource layout ID into a local 1–8 code, checks the root view's
 * tag and constructs the matching binding. getLayoutId does the reverse lookup from tag to layout
 * ID, and convertBrIdToString maps binding variable IDs to their names. collectDependencies lists
 * the mappers of the library and the two modules so their layouts are resolved too.
 */
package com.renberia.report;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.report.ApproveInfoBinding;
import app.databinding.report.ApproveListItemBinding;
import app.databinding.report.OptionFilterBindingImpl;
import app.databinding.report.ReportStatisticsBindingImpl;
import app.databinding.report.ReworkItemBinding;
import app.databinding.report.ScanResultCardBindingImpl;
import app.databinding.report.WorkOrderEditBindingImpl;
import app.databinding.report.WorkOrderFilterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
	/**
	 * Local codes start at 1 because SparseIntArray.get returns 0 for an unknown key, which
	 * getDataBinder reads as not found.
	 */
	private static final int LAYOUT_ACTIVITYBADREASON = 1;
	private static final int LAYOUT_ACTIVITYNGRE = 2;
	private static final int LAYOUT_CARDSCANRESULTV2 = 3;
	private static final int LAYOUT_FRAGMENTTASKFILTER = 4;
	private static final int LAYOUT_ITEMNGRE = 5;
	private static final int LAYOUT_ITEMQUALITYTESTING = 6;
	private static final int LAYOUT_ITEMREPAIRREASON = 7;
	private static final int LAYOUT_ITEMREPORTBACK = 8;

	/**
	 * Resource layout ID to local code; filled once in the static block below.
	 */
	public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(
			8);

	static {
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bad_reason, LAYOUT_ACTIVITYBADREASON);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ng_re, LAYOUT_ACTIVITYNGRE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_scan_result_v2, LAYOUT_CARDSCANRESULTV2);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_task_filter, LAYOUT_FRAGMENTTASKFILTER);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ng_re, LAYOUT_ITEMNGRE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_quality_testing, LAYOUT_ITEMQUALITYTESTING);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_repair_reason, LAYOUT_ITEMREPAIRREASON);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_back, LAYOUT_ITEMREPORTBACK);
	}

	@Override
	public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
		ViewDataBinding viewDataBinding = null;
		// An unknown layout ID yields 0, so the method returns null and leaves the layout to the
		// other mappers.
		int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
		if (localizedLayoutId > 0) {
			// The tag is written into the root view of a bound layout; without it the binding type
			// cannot be checked.
			final Object tag = view.getTag();
			if (tag == null) {
				throw new RuntimeException("view must have a tag");
			}
			// Each case accepts only the tag "layout/<name>_0" for its own layout; any other tag
			// throws IllegalArgumentException with the received tag. For example, item_ng_re maps
			// to code 5, and tag "layout/item_ng_re_0" returns a ReportStatisticsBindingImpl.
			switch (localizedLayoutId) {
			case LAYOUT_ACTIVITYBADREASON: {
				if ("layout/activity_bad_reason_0".equals(tag)) {
					// The binding classes built here keep the names they were generated with,
					// which differ from the layout names, e.g. activity_bad_reason yields a
					// WorkOrderFilterBindingImpl.
					return new WorkOrderFilterBindingImpl(mapper, view);
				}
				throw new IllegalArgumentException("The tag for activity_bad_reason is invalid. Received: " + tag);
			}
			case LAYOUT_ACTIVITYNGRE: {
				if ("layout/activity_ng_re_0".equals(tag)) {
					return new OptionFilterBindingImpl(mapper, view);
				}
				throw new IllegalArgumentException("The tag for activity_ng_re is invalid. Received: " + tag);
			}
			case LAYOUT_CARDSCANRESULTV2: {
				if ("layout/card_scan_result_v2_0".equals(tag)) {
					return new ScanResultCardBindingImpl(mapper, view);
				}
				throw new IllegalArgumentException(
						"The tag for card_scan_result_v2 is invalid. Received: " + tag);
			}
			case LAYOUT_FRAGMENTTASKFILTER: {
				if ("layout/fragment_task_filter_0".equals(tag)) {
					return new WorkOrderEditBindingImpl(mapper, view);
				}
				throw new IllegalArgumentException(
						"The tag for fragment_task_filter is invalid. Received: " + tag);
			}
			case LAYOUT_ITEMNGRE: {
				if ("layout/item_ng_re_0".equals(tag)) {
					return new ReportStatisticsBindingImpl(mapper, view);
				}
				throw new IllegalArgumentException("The tag for item_ng_re is invalid. Received: " + tag);
			}
			case LAYOUT_ITEMQUALITYTESTING: {
				if ("layout/item_quality_testing_0".equals(tag)) {
					return new ApproveInfoBinding(mapper, view);
				}
				throw new IllegalArgumentException(
						"The tag for item_quality_testing is invalid. Received: " + tag);
			}
			case LAYOUT_ITEMREPAIRREASON: {
				if ("layout/item_repair_reason_0".equals(tag)) {
					return new ReworkItemBinding(mapper, view);
				}
				throw new IllegalArgumentException(
						"The tag for item_repair_reason is invalid. Received: " + tag);
			}
			case LAYOUT_ITEMREPORTBACK: {
				if ("layout/item_report_back_0".equals(tag)) {
					return new ApproveListItemBinding(mapper, view);
				}
				throw new IllegalArgumentException(
						"The tag for item_report_back is invalid. Received: " + tag);
			}
			}
		}
		return viewDataBinding;
	}

	@Override
	public final List<DataBinderMapper> collectDependencies() {
		// Capacity 3 matches the three mappers added below.
		ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
		// Each added mapper handles layouts from its own package; this class only knows the eight
		// layouts above.
		result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		result.add(new com.renberia.module.mes.DataBinderMapperImpl());
		result.add(new com.renberia.module.scm.DataBinderMapperImpl());
		return result;
	}

	@Override
	public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
		ViewDataBinding viewDataBinding = null;
		// An empty array returns null before views[0] is read, avoiding an index exception.
		if (views.length == 0) {
			return viewDataBinding;
		}
		int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
		if (localizedLayoutId > 0) {
			final Object tag = views[0].getTag();
			if (tag == null) {
				throw new RuntimeException("view must have a tag");
			}
			switch (localizedLayoutId) {
			}
		}
		return viewDataBinding;
	}

	@Override
	public final String convertBrIdToString(int localId) {
		// SparseArray.get returns null for an ID not registered below.
		return InnerBrLookup.sKeys.get(localId);
	}

	public static final class InnerBrLookup {
		/**
		 * Nine names are registered, well within the initial capacity of 16.
		 */
		static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(16);

		static {
			sKeys.put(BR._all, "_all");
			sKeys.put(BR.extraAttr, "extraAttr");
			sKeys.put(BR.count, "count");
			sKeys.put(BR.approveInfo, "approveInfo");
			sKeys.put(BR.material, "material");
			sKeys.put(BR.imagePath, "imagePath");
			sKeys.put(BR.showSecondRow, "showSecondRow");
			sKeys.put(BR.showFirstRow, "showFirstRow");
			sKeys.put(BR.viewModel, "viewModel");
		}
	}

	@Override
	public final int getLayoutId(String tag) {
		// A null or unknown tag yields 0, meaning no layout.
		if (tag == null) {
			return 0;
		}
		Integer tmpVal = InnerLayoutIdLookup.TAG_TO_LAYOUT_ID.get(tag);
		return tmpVal == null ? 0 : tmpVal;
	}

	public static final class InnerLayoutIdLookup {
		/**
		 * Keys must match the tag strings tested in getDataBinder exactly, or a known layout would
		 * fail the tag check.
		 */
		public static final HashMap<String, Integer> TAG_TO_LAYOUT_ID = new HashMap<String, Integer>(8);

		static {
			TAG_TO_LAYOUT_ID.put("layout/activity_bad_reason_0", R.layout.activity_bad_reason);
			TAG_TO_LAYOUT_ID.put("layout/activity_ng_re_0", R.layout.activity_ng_re);
			TAG_TO_LAYOUT_ID.put("layout/card_scan_result_v2_0", R.layout.card_scan_result_v2);
			TAG_TO_LAYOUT_ID.put("layout/fragment_task_filter_0", R.layout.fragment_task_filter);
			TAG_TO_LAYOUT_ID.put("layout/item_ng_re_0", R.layout.item_ng_re);
			TAG_TO_LAYOUT_ID.put("layout/item_quality_testing_0", R.layout.item_quality_testing);
			TAG_TO_LAYOUT_ID.put("layout/item_repair_reason_0", R.layout.item_repair_reason);
			TAG_TO_LAYOUT_ID.put("layout/item_report_back_0", R.layout.item_report_back);
		}
	}
}
