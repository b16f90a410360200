/*
 * Singleton Kotlin property reference whose get reads deviceList from a
 * BaseCommonViewModel.SearchResultUiState; the name and getter signature passed to super only
 * describe the property, while get does the actual read.
 */
package app.mes.ui;

import app.mes.steps.BaseCommonViewModel;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class DeviceListProperty extends PropertyReference1Impl {
    public static final DeviceListProperty instance = new DeviceListProperty();

    public DeviceListProperty() {
        super(BaseCommonViewModel.SearchResultUiState.class, "deviceList",
                "getDeviceList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BaseCommonViewModel.SearchResultUiState) obj).deviceList;
    }
}
