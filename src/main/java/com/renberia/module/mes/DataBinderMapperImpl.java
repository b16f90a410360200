/*
 * Maps this module's four data-binding layouts to their generated binding classes. codeByLayoutId
 * turns a layout resource id into an internal code from 1 to 4. getDataBinder then checks the root
 * view's tag and builds the matching binding, or throws if the tag does not match. Layouts outside
 * the map produce null, which leaves them to the mappers returned by collectDependencies.
 * getLayoutId does the reverse lookup, from a tag to a layout id, through LayoutTags.
 */
package com.renberia.module.mes;

import databinding.ItemReportStatisticsBindingImpl;
import databinding.ItemReportStatisticsDetailBindingImpl;
import databinding.LayoutMaterialImageV2BindingImpl;
import app.binding.ScanResultBindingImpl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renberia.report.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

	/**
	 * SparseIntArray.get returns 0 for a missing key, so the codes start at 1 and 0 means the
	 * layout is not handled here.
	 */
	public static final SparseIntArray codeByLayoutId;

	static {
		codeByLayoutId = new SparseIntArray(4);
		codeByLayoutId.put(R.layout.card_scan_result, 1);
		codeByLayoutId.put(R.layout.item_report_statistics, 2);
		codeByLayoutId.put(R.layout.item_report_statistics_detail, 3);
		codeByLayoutId.put(R.layout.layout_material_image_v2, 4);
	}

	@Override
	public final List<DataBinderMapper> collectDependencies() {
		final ArrayList<DataBinderMapper> binders = new ArrayList<>(3);
		binders.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		// These mappers are consulted for layouts this one does not know.
		binders.add(new com.renberia.module.scm.DataBinderMapperImpl());
		return binders;
	}

	@Override
	public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
		int id = codeByLayoutId.get(layoutId);
		// A result of 0 falls through to the final return null.
		if(id > 0) {
			Object tag = view.getTag();
			if(tag == null) {
				// The tag names the layout variant the view was inflated from. Without it the
				// correct binding cannot be chosen.
				throw new RuntimeException("view must have a tag");
			}
			switch(id) {
				case 1: {
					// Only the "_0" variant exists for each layout. For example, the tag
					// "layout/card_scan_result_0" yields a ScanResultBindingImpl.
					if ("layout/card_scan_result_0".equals(tag)) {
						return new ScanResultBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for card_scan_result is invalid. Received: " + tag);
				}
				case 2: {
					if ("layout/item_report_statistics_0".equals(tag)) {
						return new ItemReportStatisticsBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_report_statistics is invalid. Received: " + tag);
				}
				case 3: {
					if ("layout/item_report_statistics_detail_0".equals(tag)) {
						return new ItemReportStatisticsDetailBindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for item_report_statistics_detail is invalid. Received: " + tag);
				}
				case 4: {
					if ("layout/layout_material_image_v2_0".equals(tag)) {
						return new LayoutMaterialImageV2BindingImpl(bindingComponent, view);
					}
					throw new IllegalArgumentException("The tag for layout_material_image_v2 is invalid. Received: " + tag);
				}
			}
		}
		return null;
	}

	@Override
	public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
		// An empty array yields null before any lookup happens.
		if(views.length == 0) {
			return null;
		}
		int id = codeByLayoutId.get(layoutId);
		// None of the four layouts has a multi-root case. A known layout is therefore only checked
		// for a tag and still ends in null.
		if(id > 0) {
			Object tag = views[0].getTag();
			if(tag == null) {
				throw new RuntimeException("view must have a tag");
			}
		}
		return null;
	}

	@Override
	public final String convertBrIdToString(int localId) {
		// The BR ids are shared with the app module, whose mapper names them.
		return null;
	}

	@Override
	public final int getLayoutId(String tag) {
		// A null tag and an unknown tag both give 0, the same "not found" value the binding lookup
		// uses.
		if (tag == null) {
			return 0;
		}
		Integer result = LayoutTags.idByTag.get(tag);
		return result != null ? result : 0;
	}

	public static final class LayoutTags {

		/**
		 * Maps each root tag to its layout resource id. It holds the same four layouts as
		 * codeByLayoutId.
		 */
		public static final HashMap<String, Integer> idByTag;

		static {
			idByTag = new HashMap<>(4);
			idByTag.put("layout/card_scan_result_0", R.layout.card_scan_result);
			idByTag.put("layout/item_report_statistics_0", R.layout.item_report_statistics);
			idByTag.put("layout/item_report_statistics_detail_0", R.layout.item_report_statistics_detail);
			idByTag.put("layout/layout_material_image_v2_0", R.layout.layout_material_image_v2);
		}

	}
}
