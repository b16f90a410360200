package home;

import b9.m_2;

import app.loading.LoadingDialogFragment;

import app.functions.a_2;

import n9.i_2;

/** 请求开始时的回调 */
public final class ClearAction extends i_2 implements a_2 {
	public final HomeFragment fragment;

	public ClearAction(HomeFragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	/** 显示加载框 */
	@Override
	public final Object b() {
		// Paired with the dismiss calls in MenuBuilder and ErrorHandler.
		LoadingDialogFragment.helper.show(fragment);
		return m_2.a;
	}
}
