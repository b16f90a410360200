/*
 * Screen whose submit button reads "取消工序完成". StepBinder binds a StepDialog view model to the scan
 * input, with WorkOrderHandler as the result callback, and to the step option layout.
 * WorkOrderHandler records each WorkOrderInfo, or null, as the input's tag and shows it in a
 * result card. The card is inflated from a ViewStub on the first non-null result and reused
 * afterwards. SubmitTextUpdater relabels the button on each text change by reading that card's
 * visibility through the shared detailBinding field.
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

import app.base.BaseActivity;
import app.databinding.report.ScanResultCardBinding;
import app.gallery.ClickDispatcher;
import app.mes.steps.ClickHandler;
import app.step.StepDialog;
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
 * 取消工序完成
 */
public final class StepCancelActivity extends BaseActivity {
	public static final int DEFAULT_ID = 0;

	public ScanResultCardBinding detailBinding;

	/**
	 * Builds StepDialog on the first getValue from this activity's ViewModelStore, default factory
	 * and creation extras; the three providers run only then, and later calls return the same
	 * instance while the store lives.
	 */
	public final ViewModelLazy viewModel =
			new ViewModelLazy<>(
					Reflection.getOrCreateKotlinClass(StepDialog.class),
					new ViewModelStoreProvider(this),
					new ViewModelFactoryProvider1(this),
					new CreationExtrasProvider(this));

	// 条形码输入框
	public final Lazy inputLayoutLazy =
			LazyKt.lazy(new Function0() {
				@Override
				public Object invoke() {
					// Kotlin's lazy caches the first result, even null, so the first access must
					// come after setContentView.
					return findViewById(R.id.scan_input);
				}
			});

	// 步骤选项布局
	public final Lazy stepOptionLayoutLazy =
			LazyKt.lazy(new Function0() {
						@Override
						public Object invoke() {
							// Same caching rule as the scan input: the first access must follow
							// setContentView.
							return findViewById(R.id.option_step);
						}
					}
			);

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Holds the scan input, the step options, the submit button and the ViewStub for the
		// result card.
		setContentView(R.layout.activity_work_cancel);
		final TextView submitButton = findViewById(R.id.tv_submit);
		submitButton.setText("取消工序完成");
		// The card's scan icon later gets the same value 12, with ClickHandler instead.
		submitButton.setOnClickListener(new ClickDispatcher(this, 12));
		// 输入内容变化时更新提交按钮文字
		getInput().setOnTextChange(new SubmitTextUpdater(submitButton, this));
		setTitleBar(this, toolbar -> Unit.INSTANCE);
		final StepDialog viewModel = getViewModel();
		final ScanInputLayout input = getInput();
		// WorkOrderHandler casts whatever it receives to WorkOrderInfo, so a null result is
		// possible and handled there.
		StepBinder.bindResult(viewModel, this, input, new WorkOrderHandler());
		final OptionLayout stepOptionLayout = getStepOptionLayout();
		StepBinder.bind(viewModel, this, stepOptionLayout, null);
	}

	/**
	 * Its tag holds the last value passed to WorkOrderHandler, so it is null after a null result.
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

			// Set before the card checks, so the tag tracks the latest result even while no card
			// exists.
			getInput().setTag(info);
			// If no card has been inflated yet, a null result changes only the tag.
			if (info == null) {
				if (detailBinding != null) {
					detailBinding.setWorkOrderInfo(null);
					detailBinding.executePendingBindings();
				}
			} else {
				if (detailBinding == null) {
					// ViewStub.inflate works only once because the stub replaces itself in the
					// hierarchy, so the cached binding keeps later results from inflating again.
					final View cardView = ((ViewStub) findViewById(R.id.view_stub)).inflate();
					detailBinding = ScanResultCardBinding.bind(cardView);
				}
				if (detailBinding != null) {
					detailBinding.setWorkOrderInfo(info);
					// Applies the new info to the card now instead of on the next frame.
					detailBinding.executePendingBindings();
					// Replaced on every non-null result with a new ClickHandler for this activity.
					detailBinding.scanIcon.setOnClickListener(
							new ClickHandler(StepCancelActivity.this, 12));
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
		 * Kept so detailBinding is read at each call, because the card is inflated after this
		 * updater is created.
		 */
		private final StepCancelActivity activity;

		public SubmitTextUpdater(
				TextView view,
				StepCancelActivity activity) {
			super(1);
			this.view = view;
			this.activity = activity;
		}

		@Override
		public Object invoke(Object o) {
			// True only once the card has been inflated and its root is VISIBLE; before the
			// first result the button reads as the query label.
			boolean showsResult =
					activity.detailBinding != null
							&& activity.detailBinding.getRoot() != null
							&& activity.detailBinding.getRoot().getVisibility() == View.VISIBLE;
			// The label follows the card's visibility, not whether the input tag holds a result.
			view.setText(showsResult ? "取消工序完成" : "查 询");
			return Unit.INSTANCE;
		}
	}

	/**
	 * Handed to ViewModelLazy, which calls it only on the first view model access.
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
			ViewModelStore store = activity.getViewModelStore();
			return store;
		}
	}

	/**
	 * Supplies the default factory that builds StepDialog.
	 */
	private final class ViewModelFactoryProvider1
			extends Lambda
			implements
			Function0 {

		private final ComponentActivity activity;

		public ViewModelFactoryProvider1(ComponentActivity activity) {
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
	 * Supplies the default creation extras passed to that factory.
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
