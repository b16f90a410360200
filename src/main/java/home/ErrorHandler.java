/*
 * Failure callback for the account request. It hides the loading dialog, then sets the menu list's
 * empty view to an error view built from the Throwable and given a ReloadAction that reruns
 * HomeFragment.loadMenu.
 */
package home;

import kotlin.Unit;

import app.loading.LoadingDialogFragment;

import app.views.ErrorViews;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

/** 获取账号信息失败时的回调函数 */
public final class ErrorHandler extends Lambda implements Function1 {
	public final HomeFragment fragment;

	/** 主页尝试加载菜单失败时的错误处理 */
	public ErrorHandler(HomeFragment fragment) {
		super(1);
		this.fragment = fragment;
	}

	/** 关闭加载框并显示错误视图，重试时重新加载菜单 */
	@Override
	public final Object invoke(Object obj) {
		Throwable it = (Throwable) obj;
		Intrinsics.checkNotNullParameter(it, "it");
		LoadingDialogFragment.helper.dismissInFragment(fragment);
		HomeFragment f = fragment;
		MenuAdapter adapter = f.listAdapter;
		// listAdapter is set in onViewCreated; if it is still null, Kotlin's
		// uninitialized-property exception is thrown, after the dialog has already been dismissed.
		if (adapter == null) {
			Intrinsics.throwUninitializedPropertyAccessException("listAdapter");
			throw null;
		}
		adapter.setEmptyView(ErrorViews.create(f.requireContext(), it, new ReloadAction(fragment)));
		return Unit.INSTANCE;
	}
}
