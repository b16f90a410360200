package report.base;

import app.internal.PropertyReference1Impl;

/**
 * Property reference to UiState.loading. get boxes the primitive field into a Boolean.
 */
public final class LoadingProperty extends PropertyReference1Impl {
    public static final LoadingProperty instance = new LoadingProperty();

    public LoadingProperty() {
        super(CommonViewModel.UiState.class, "loading", "getLoading()Z");
    }

    @Override
    public Object get(Object $this$loading) {
        return Boolean.valueOf(((CommonViewModel.UiState) $this$loading).loading);
    }
}
