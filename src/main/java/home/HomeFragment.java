package home;

import android.os.Bundle;
import android.view.View;

import androidx.activity.o_2;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.n;
import androidx.fragment.app.p0_2;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.q_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renberia.report.R;

import accountmanager.AccountManager;
import accountmanager.GetAccountCoroutine;

import app.network.StateBuilder;
import app.network.StateResultKt;

import app.ui.helper.ViewHelpers;

import b9.m_2;

import app.functions.l_2;

import n9.i_2;

import v.h_2;

/** 主页面 */
public final class HomeFragment extends n {

	public static final int DEFAULT_MODE = 0;

	/** 使用 fragment_home 布局 */
	public HomeFragment() {
		super(R.layout.fragment_home);
	}

	/** 菜单数据的适配器 */
	public MenuAdapter listAdapter;

	/** 当视图已创建提供视图参数的时候 */
	@Override
	public void N(View view, Bundle savedInstanceState) {
		h_2.g(view, "view");
		ViewHelpers.setupToolbar(view.findViewById(R.id.toolbar), ToolbarSetup.INSTANCE);

		// 1.初始化 RecyclerView 并加载菜单
		listAdapter = new MenuAdapter();
		RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
		if (recyclerView != null) {
			GridLayoutManager lm = new GridLayoutManager(recyclerView.getContext());
			// 分组标题（类型 0）占两列，菜单项占一列
			lm.M = new GridLayoutManager.c_2() {
				@Override
				public int c(int pos) {
					return listAdapter.j(pos) == 0 ? 2 : 1;
				}
			};
			recyclerView.setLayoutManager(lm);
			recyclerView.setAdapter(listAdapter);
		}
		// Runs even if the RecyclerView is missing; the callbacks then fill an adapter attached to
		// no view.
		loadMenu();
	}

	/** 请求账号信息，再根据用户权限加载菜单条目列表 */
	public final void loadMenu() {
		AccountManager am = AccountManager.instance;
		// loadMenu is only called once a view exists: from view creation and from the error view's
		// retry.
		a0_2 lifecycleOwner = u();
		h_2.f(lifecycleOwner, "viewLifecycleOwner");

		/** 设置请求开始、成功和失败时的回调 */
		final class AccountStateFunction extends i_2 implements l_2 {
			public AccountStateFunction() {
				super(1);
			}

			@Override
			public final Object t(Object obj) {
				StateBuilder builder = (StateBuilder) obj;
				h_2.g(builder, "$this$getAccount");
				HomeFragment fragment = HomeFragment.this;
				// onStart shows the loading dialog, and both onSuccess and onError dismiss it, so
				// either outcome closes it.
				builder.onSuccess = new MenuBuilder(fragment);
				builder.onError = new ErrorHandler(fragment);
				builder.onStart = new ClearAction(fragment);
				return m_2.a;
			}
		}

		StateBuilder stateBuilder = StateResultKt.buildResult(new AccountStateFunction());

		// The request's scope comes from the view lifecycle owner's lifecycle, not from the
		// fragment's own.
		q_2 lifecycle = ((p0_2) lifecycleOwner).a();
		h_2.f(lifecycle, "owner.lifecycle");
		o_2.i(lifecycle).h(new GetAccountCoroutine(stateBuilder, null));
	}

	/** 设置顶部工具栏的回调 */
	public static final class ToolbarSetup extends i_2 implements l_2 {
		/**
		 * Holds no state, so one shared instance serves every view creation.
		 */
		public static final ToolbarSetup INSTANCE = new ToolbarSetup();

		/** Toolbar 的设置回调 lambda */
		public ToolbarSetup() {
			super(1);
		}

		/** 顶部工具栏 Toolbar titlebar 的设置函数 */
		@Override
		public final Object t(Object obj) {
			Toolbar titleBar = (Toolbar) obj;
			h_2.g(titleBar, "$this$titleBar");
			titleBar.setTitle(R.string.app_name);
			// Passing null shows no navigation icon on this page.
			titleBar.setNavigationIcon(null);
			return m_2.a;
		}

	}
}
