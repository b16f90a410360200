package home;

import b9.m_2;

import app.loading.LoadingDialogFragment;

import errorview.ErrorViews;

import app.functions.l_2;

import n9.i_2;

import v.h_2;

/** 获取账号信息失败时的回调函数 */
public final class ErrorHandler extends i_2 implements l_2 {
	public final HomeFragment fragment;

	/** 主页尝试加载菜单失败时的错误处理 */
	public ErrorHandler(HomeFragment fragment) {
		super(1);
		this.fragment = fragment;
	}

	/** 关闭加载框并显示错误视图，重试时重新加载菜单 */
	@Override
	public final Object t(Object obj) {
		Throwable it = (Throwable) obj;
		h_2.g(it, "it");
		// Closed before the adapter check, so the dialog does not stay open if that check throws.
		LoadingDialogFragment.helper.dismiss(fragment);
		HomeFragment f = fragment;
		MenuAdapter adapter = f.listAdapter;
		if (adapter == null) {
			h_2.n("listAdapter");
			throw null;
		}
		// Retry reruns the whole account request and menu build.
		adapter.d0(ErrorViews.create(f.S(), it, new ReloadAction(fragment)));
		return m_2.a;
	}
}
