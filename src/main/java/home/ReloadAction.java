/*
 * Retry callback that ErrorHandler passes to the error view; invoking it reruns
 * HomeFragment.loadMenu, which needs the fragment's view to still exist.
 */
package home;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/** 错误视图的重试回调，调用 loadMenu() 重新加载菜单 */
public final class ReloadAction extends Lambda implements Function0 {
	public final HomeFragment fragment;

	public ReloadAction(HomeFragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	/** 重载列表菜单 */
	@Override
	public final Object invoke() {
		int mode = HomeFragment.DEFAULT_MODE;
		fragment.loadMenu();
		return Unit.INSTANCE;
	}
}
