/*
 * Screen whose submit button reads "工序完成", using the same layout as the cancel screen. StepBinder
 * binds a StepDialog view model to the scan input, with WorkOrderHandler receiving each result,
 * and to the step option layout. WorkOrderHandler keeps the latest WorkOrderInfo, or null, in the
 * input's tag. It also fills a result card, inflated once from a ViewStub on the first non-null
 * result. SubmitTextUpdater reads the card's visibility through detailBinding to pick the button
 * label after each text change. All views are looked up lazily, so setContentView has to precede
 * their first use.
 */
package com.renberia.report.ui.step;

import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.report.click.ActionClickListener;
import app.base.BaseActivity;
import app.gallery.ClickDispatcher;
import app.databinding.report.ScanResultCardBinding;
import app.step.StepDialog;
import app.upgrade.ViewClickHandler;
import report.base.StepBinder;

import com.renberia.lib.widget.ScanInputLayout;
import com.renberia.lib.widget.option.OptionLayout;
import com.renberia.module.mes.work.data.bean.WorkOrderInfo;
import com.renberia.report.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * <pre>
 *     desc   : 工序完成
 * </pre>
 */
public final class StepCompleteActivity extends BaseActivity {

	public static final int DEFAULT_ID = 0;

	public ScanResultCardBinding detailBinding;

	/**
	 * Resolved on the first getValue from this activity's store, default factory and creation
	 * extras; every later call returns the same StepDialog while the store lives.
	 */
	public final ViewModelLazy viewModel =
			new ViewModelLazy<>(
					Reflection.getOrCreateKotlinClass(StepDialog.class),
					new ViewModelStoreProvider(this),
					new DefaultViewModelFactoryProvider(this),
					new CreationExtrasProvider(this));

	// 条形码输入框
	public final Lazy inputLayoutLazy =
			LazyKt.lazy(new Function0() {
				@Override
				public Object invoke() {
					// Kotlin's lazy keeps the first result, including null, so this must not run
					// before setContentView.
					return findViewById(R.id.scan_input);
				}
			});

	// 步骤选项布局
	public final Lazy stepOptionLayoutLazy =
			LazyKt.lazy(new Function0() {
						@Override
						public Object invoke() {
							// As with the scan input, the first call has to follow setContentView
							// or null stays cached.
							return findViewById(R.id.option_step);
						}
					}
			);

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Provides the scan input, step options, submit button and the ViewStub for the result
		// card.
		setContentView(R.layout.activity_work_cancel);
		final TextView submitText = findViewById(R.id.tv_submit);
		submitText.setText("工序完成");
		// The value 15 is passed as is; the card's scan icon later uses ActionClickListener with
		// 18.
		submitText.setOnClickListener(
				new ViewClickHandler(
						StepCompleteActivity.this,
						15));
		// 输入内容变化时更新提交按钮文字
		getInput().setOnTextChange(new SubmitTextUpdater(submitText, this));
		setTitleBar(this, toolbar -> Unit.INSTANCE);
		final StepDialog viewModel = getViewModel();
		final ScanInputLayout input = getInput();
		// WorkOrderHandler casts its argument to WorkOrderInfo and accepts null, clearing the card
		// in that case.
		StepBinder.bindResult(viewModel, this, input, new WorkOrderHandler());
		final OptionLayout stepOptionLayout = getStepOptionLayout();
		StepBinder.bind(viewModel, this, stepOptionLayout, null);
	}

	/**
	 * The input's tag mirrors the last value given to WorkOrderHandler, so it is null after a null
	 * result.
	 */
	public final ScanInputLayout getInput() {
		return (ScanInputLayout) inputLayoutLazy.getValue();
	}

	private OptionLayout getStepOptionLayout() {
		return (OptionLayout) stepOptionLayoutLazy.getValue();
	}

	public final StepDialog getViewModel() {
		return (StepDialog) viewModel.getValue();
	}

	/**
	 * 显示工单信息
	 */
	private final class WorkOrderHandler
			extends Lambda
			implements Function1 {

		public WorkOrderHandler() {
			super(1);
		}

		@Override
		public Object invoke(Object o) {
			WorkOrderInfo info = (WorkOrderInfo) o;

			// Tagged before any card work, so the tag is current even when nothing is shown yet.
			getInput().setTag(info);
			// If there is no card yet, a null result leaves everything but the tag untouched.
			if (info == null) {
				if (detailBinding != null) {
					detailBinding.setWorkOrderInfo(null);
					detailBinding.executePendingBindings();
				}
			} else {
				if (detailBinding == null) {
					// A ViewStub can inflate only once since it removes itself from its parent;
					// keeping the binding makes later results reuse this card.
					final View cardView = ((ViewStub) findViewById(R.id.view_stub)).inflate();
					detailBinding = ScanResultCardBinding.bind(cardView);
				}
				if (detailBinding != null) {
					detailBinding.setWorkOrderInfo(info);
					// Pushes the bound info into the views immediately instead of waiting for the
					// next frame.
					detailBinding.executePendingBindings();
					// A fresh ActionClickListener for this activity replaces the previous one on
					// every non-null result.
					detailBinding.scanIcon.setOnClickListener(
				new ActionClickListener(StepCompleteActivity.this, 18));
				}
			}
			return Unit.INSTANCE;
		}
	}

	/**
	 * 根据是否已经展示结果
	 * 设置结果提交按钮文字
	 */
	private final class SubmitTextUpdater
			extends Lambda
			implements Function1 {

		private final TextView view;
		/**
		 * Held so each call sees the current detailBinding, which stays null until the first
		 * non-null result inflates the card.
		 */
		private final StepCompleteActivity activity;

		public SubmitTextUpdater(
				TextView view,
				StepCompleteActivity activity) {
			super(1);
			this.view = view;
			this.activity = activity;
		}

		@Override
		public Object invoke(Object o) {
			// False until the card exists and root is VISIBLE, so the button shows the query
			// label first.
			boolean cardShown =
					activity.detailBinding != null
							&& activity.detailBinding.getRoot() != null
							&& activity.detailBinding.getRoot().getVisibility() == View.VISIBLE;
			// The label depends only on the card root's visibility; a null tag by itself does not
			// switch it back to "查 询".
			view.setText(cardShown ? "工序完成" : "查 询");
			return Unit.INSTANCE;
		}
	}

	/**
	 * ViewModelLazy calls this only when the view model is first requested.
	 */
	private final class ViewModelStoreProvider
			extends Lambda
			implements Function0 {

		private final ComponentActivity activity;

		public ViewModelStoreProvider(ComponentActivity activity) {
			super(0);
			this.activity = activity;
		}

		@Override
		public Object invoke() {
			ViewModelStore viewModelStore = activity.getViewModelStore();
			return viewModelStore;
		}
	}

	/**
	 * Returns the activity's default factory, which builds StepDialog.
	 */
	private final class DefaultViewModelFactoryProvider
			extends Lambda
			implements
			Function0 {

		private final ComponentActivity activity;

		public DefaultViewModelFactoryProvider(ComponentActivity activity) {
			super(0);
			this.activity = activity;
		}

		@Override
		public Object invoke() {
			ViewModelProvider.Factory factory =
					activity.getDefaultViewModelProviderFactory();
			return factory;
		}
	}

	/**
	 * Returns the default creation extras handed to that factory.
	 */
	private final class CreationExtrasProvider
			extends Lambda
			implements
			Function0 {

		private final ComponentActivity activity;

		public CreationExtrasProvider(ComponentActivity activity) {
			super(0);
			this.activity = activity;
		}

		@Override
		public Object invoke() {
			return activity.getDefaultViewModelCreationExtras();
		}
	}
}
