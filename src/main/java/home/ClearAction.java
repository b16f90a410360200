/*
 * Zero-argument callback bound to one HomeFragment. HomeFragment.loadMenu sets it as the account
 * request's onLoading hook, where it shows the loading dialog in that fragment.
 */
package home;

import kotlin.Unit;

import app.loading.LoadingDialogFragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/** 请求开始时的回调 */
public final class ClearAction extends Lambda implements Function0 {
	public final HomeFragment fragment;

	public ClearAction(HomeFragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	/** 显示加载框 */
	@Override
	public final Object invoke() {
		LoadingDialogFragment.helper.showInFragment(fragment);
		return Unit.INSTANCE;
	}
}
