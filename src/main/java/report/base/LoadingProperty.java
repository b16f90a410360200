/*
 * Singleton reflective reference to the loading field of CommonViewModel.UiState; get casts its
 * argument to UiState, so any other object throws ClassCastException.
 */
package report.base;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class LoadingProperty extends PropertyReference1Impl {
    public static final LoadingProperty instance = new LoadingProperty();

    public LoadingProperty() {
        super(CommonViewModel.UiState.class, "loading", "getLoading()Z", 0);
    }

    @Override
    public Object get(Object $this$loading) {
        return Boolean.valueOf(((CommonViewModel.UiState) $this$loading).loading);
    }
}
