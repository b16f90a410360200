/*
 * Shows a material lookup screen: a scan or typed word fills the input and runs search, which
 * either clears a header card and BOM list or starts a coroutine query. The content binding,
 * header binding, adapter and view model are all lazy, so nothing is inflated or created until
 * onCreate first reads them. The header view is added to the adapter before the adapter is
 * attached to the RecyclerView.
 */
package com.renberia.module.scm.supply;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.supply.adapter.MaterialBomAdapter;
import app.base.BaseActivity;
import app.mes.steps.ClickHandler;
import kotlin.jvm.functions.Function0;
import app.ui.helper.ViewHelpers;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import app.purchase.ui.MaterialQuerySearchKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.binding3.ListContentBinding;
import app.binding3.MaterialBindingBase;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;
import app.ui.listeners.DispatchClickListener;
import viewmodels.EmptyViewModel;

import com.renberia.lib.widget.ScanInputLayout;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

public final class MaterialQueryActivity extends BaseActivity {
	public static final int DEFAULT_INDEX = 0;
	/**
	 * Resolved on first getBinding(), which onCreate triggers through setContentView; the value is
	 * then reused for the activity's lifetime.
	 */
	public final Lazy binding;
	public final Lazy headerBinding;
	/**
	 * Resolved from the activity's ViewModelStore on first getValue(), using the three provider
	 * functions passed in the constructor.
	 */
	public final ViewModelLazy viewModel;
	/**
	 * ViewModelCreator.INSTANCE builds a MaterialBomAdapter, so each activity holds one adapter
	 * created on first getAdapter().
	 */
	public final Lazy adapter = LazyKt.lazy(ViewModelCreator.INSTANCE);

	public MaterialQueryActivity() {
		DefaultViewModelFactory factory = new DefaultViewModelFactory(this);
		this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(EmptyViewModel.class),
				new ViewModelStoreProvider(this), factory, new ExtrasProvider(this));

		ContentBindingFactory contentFactory = new ContentBindingFactory();
		this.binding = LazyKt.lazy(contentFactory);

		HeaderBindingFactory headerFactory = new HeaderBindingFactory();
		this.headerBinding = LazyKt.lazy(headerFactory);
	}

	/**
	 * Inflates the content layout without a parent and checks that its four required views exist
	 * before wrapping them in a ListContentBinding.
	 */
	final class ContentBindingFactory extends Lambda implements Function0 {
		ContentBindingFactory() {
			super(0);
		}

		@Override
		public final Object invoke() {
			View view = MaterialQueryActivity.this.getLayoutInflater().inflate(com.renberia.report.R.layout.activity_material_query, null, false);
			// index always holds the ID being checked, so the exception names the first missing
			// view; for example, a layout without recycler_view fails with that ID's resource
			// name.
			int index = com.renberia.report.R.id.app_bar_layout;
			if (((AppBarLayout) ViewHelpers.findDescendantById(view, com.renberia.report.R.id.app_bar_layout)) != null) {
				index = com.renberia.report.R.id.recycler_view;
				RecyclerView recyclerView = (RecyclerView) ViewHelpers.findDescendantById(view, com.renberia.report.R.id.recycler_view);
				if (recyclerView != null) {
					index = com.renberia.report.R.id.scan_input;
					ScanInputLayout scanInputLayout = (ScanInputLayout) ViewHelpers.findDescendantById(view, com.renberia.report.R.id.scan_input);
					if (scanInputLayout != null) {
						index = com.renberia.report.R.id.toolbar;
						// The toolbar is only checked for presence; it is not stored in the
						// binding.
						if (ViewHelpers.findDescendantById(view, com.renberia.report.R.id.toolbar) != null) {
							return new ListContentBinding((LinearLayout) view, recyclerView, scanInputLayout);
						}
					}
				}
			}
			// Reached whenever any of the four lookups returns null.
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(index)));
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reading getBinding() here inflates the layout, so the lazy must not be read before the
		// activity can inflate views.
		setContentView(this.getBinding().root);

		// A scanned or typed word is echoed back into the input before searching, so the shown
		// text matches what was queried.
		this.getBinding().scanInputLayout.setOnActionListener(new ScanInputLayout.OnActionListener() {
			@Override
			public final void onAction(String word, boolean scanned) {
				MaterialQueryActivity.this.getBinding().scanInputLayout.setText(word);
				search(MaterialQueryActivity.this, word);
			}
		});
		this.getBinding().scanInputLayout.setEditTextClickListener(new ClickHandler(this, 8));
		MaterialBomAdapter adapter = this.getAdapter();
		MaterialBindingBase binding = this.getHeaderBinding();
		View view = binding.getRoot();
		// The header must be added before the adapter goes to the RecyclerView so it renders above
		// the list from the first layout.
		adapter.addHeaderView(view);
		this.getBinding().recyclerView.setAdapter(this.getAdapter());
	}

	public static final void search(MaterialQueryActivity activity, String word) {
		Log.e("dev", "search " + word);
		// A null, empty or whitespace-only word is treated as a reset rather than a query.
		if (word == null || StringsKt.isBlank(word)) {
			// Empty query: clear the header and the list
			activity.getHeaderBinding().setMaterial(null);
			activity.getHeaderBinding().materialCard.setMaterial(null);
			// Applies the cleared bindings immediately instead of waiting for the next frame.
			activity.getHeaderBinding().executePendingBindings();

			ArrayList emptyList = new ArrayList<>();
			// setDiffNewData with an empty list removes every row through a diff rather than a
			// full reset.
			activity.getAdapter().setDiffNewData(emptyList);
		} else {
			// The query runs in the activity's lifecycleScope, so it is cancelled when the
			// activity is destroyed; the search function receives the activity and word to update
			// the UI itself.
			BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> MaterialQuerySearchKt.MaterialQuerySearch(activity, word, cont));
		}
	}

	public final ListContentBinding getBinding() {
		return (ListContentBinding) this.binding.getValue();
	}

	public final MaterialBindingBase getHeaderBinding() {
		return (MaterialBindingBase) this.headerBinding.getValue();
	}

	public final MaterialBomAdapter getAdapter() {
		return (MaterialBomAdapter) this.adapter.getValue();
	}

	final class HeaderBindingFactory extends Lambda implements Function0 {
		HeaderBindingFactory() {
			super(0);
		}

		@Override
		public final Object invoke() {
			LayoutInflater layoutInflater = MaterialQueryActivity.this.getLayoutInflater();
			// Inflated through DataBindingUtil so the header can bind material fields set by
			// search.
			MaterialBindingBase binding = DataBindingUtil.inflate(layoutInflater, com.renberia.report.R.layout.header_material_query, null, false);
			MaterialQueryActivity activity = MaterialQueryActivity.this;
			// Tapping the card's clear icon goes through DispatchClickListener with this activity
			// and binding.
			binding.materialCard.clearIcon.setOnClickListener(new DispatchClickListener(activity, binding, 7));
			return binding;
		}
	}
}
