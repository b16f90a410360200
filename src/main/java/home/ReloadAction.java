package home;

import b9.m_2;

import app.functions.a_2;

import n9.i_2;

/** 错误视图的重试回调，调用 loadMenu() 重新加载菜单 */
public final class ReloadAction extends i_2 implements a_2 {
	public final HomeFragment fragment;

	public ReloadAction(HomeFragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	/** 重载列表菜单 */
	@Override
	public final Object b() {
		int mode = HomeFragment.DEFAULT_MODE;
		// Reruns the full account request, so its start, success and error callbacks apply again.
		fragment.loadMenu();
		return m_2.a;
	}
}
