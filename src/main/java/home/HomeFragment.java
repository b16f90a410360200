/*
 * Home screen that shows a permission-based menu in a two-column grid. onViewCreated sets up the
 * toolbar and MenuAdapter, then calls loadMenu. loadMenu requests account info in the view
 * lifecycle's coroutine scope with three callbacks: ClearAction shows the loading dialog,
 * MenuBuilder fills the adapter on success, and ErrorHandler shows an error view whose
 * ReloadAction calls loadMenu again. All three read listAdapter, so it must be assigned before
 * loadMenu runs.
 */
package home;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renberia.report.R;

import accountmanager.AccountManager;
import accountmanager.GetAccountCoroutineKt;

import app.network.StateBuilder;
import app.network.StateResultKt;

import app.ui.helper.ViewHelpers;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

/** 主页面 */
public final class HomeFragment extends Fragment {

	public static final int DEFAULT_MODE = 0;

	/** 使用 fragment_home 布局 */
	public HomeFragment() {
		super(R.layout.fragment_home);
	}

	/** 菜单数据的适配器 */
	public MenuAdapter listAdapter;

	/** 当视图已创建提供视图参数的时候 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		// ToolbarSetup is one shared, stateless instance, applied to the toolbar found in this
		// layout.
		ViewHelpers.setupToolbar(view.findViewById(R.id.toolbar), ToolbarSetup.INSTANCE);

		// 1.初始化 RecyclerView 并加载菜单
		listAdapter = new MenuAdapter();
		RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
		// If the layout has no recycler_view, the adapter is never attached, but loadMenu still
		// runs and fills it.
		if (recyclerView != null) {
			GridLayoutManager lm = new GridLayoutManager(recyclerView.getContext(), 2);
			// 分组标题（类型 0）占两列，菜单项占一列
			lm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
				@Override
				public int getSpanSize(int pos) {
					// Example: a header followed by three entries lays out as a full-width row,
					// then a row of two entries, then a row holding one entry.
					return listAdapter.getItemViewType(pos) == 0 ? 2 : 1;
				}
			});
			recyclerView.setLayoutManager(lm);
			recyclerView.setAdapter(listAdapter);
		}
		loadMenu();
	}

	/** 请求账号信息，再根据用户权限加载菜单条目列表 */
	public final void loadMenu() {
		AccountManager am = AccountManager.instance;
		// getViewLifecycleOwner throws when the fragment has no view, so loadMenu may only run
		// between view creation and view destruction, and that includes calls made through the
		// retry path.
		LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
		Intrinsics.checkNotNullExpressionValue(lifecycleOwner, "viewLifecycleOwner");

		/** 设置请求开始、成功和失败时的回调 */
		final class AccountStateFunction extends Lambda implements Function1 {
			public AccountStateFunction() {
				super(1);
			}

			@Override
			public final Object invoke(Object obj) {
				StateBuilder builder = (StateBuilder) obj;
				Intrinsics.checkNotNullParameter(builder, "$this$getAccount");
				HomeFragment fragment = HomeFragment.this;
				builder.onSuccess = new MenuBuilder(fragment);
				builder.onFail = new ErrorHandler(fragment);
				builder.onLoading = new ClearAction(fragment);
				return Unit.INSTANCE;
			}
		}

		// buildResult receives AccountStateFunction, which assigns the success, failure and
		// loading callbacks on a StateBuilder; the resulting builder is what getAccount is given.
		StateBuilder stateBuilder = StateResultKt.buildResult(new AccountStateFunction());

		Lifecycle lifecycle = lifecycleOwner.getLifecycle();
		Intrinsics.checkNotNullExpressionValue(lifecycle, "owner.lifecycle");
		// launchWhenStarted runs the request only while the view lifecycle is at least STARTED,
		// and this scope is cancelled when the view is destroyed; each loadMenu call launches a
		// separate request.
		LifecycleKt.getCoroutineScope(lifecycle).launchWhenStarted((scope, continuation) -> GetAccountCoroutineKt.getAccount(stateBuilder, continuation));
	}

	/** 设置顶部工具栏的回调 */
	public static final class ToolbarSetup extends Lambda implements Function1 {
		public static final ToolbarSetup INSTANCE = new ToolbarSetup();

		/** Toolbar 的设置回调 lambda */
		public ToolbarSetup() {
			super(1);
		}

		/** 顶部工具栏 Toolbar titlebar 的设置函数 */
		@Override
		public final Object invoke(Object obj) {
			Toolbar titleBar = (Toolbar) obj;
			Intrinsics.checkNotNullParameter(titleBar, "$this$titleBar");
			titleBar.setTitle(R.string.app_name);
			// Passing null removes the navigation icon from the toolbar.
			titleBar.setNavigationIcon(null);
			return Unit.INSTANCE;
		}

	}
}
