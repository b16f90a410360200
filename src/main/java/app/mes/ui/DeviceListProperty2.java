/*
 * A Kotlin property reference to deviceList on SearchResultUiState; get casts its argument and
 * returns that field, so any other argument type throws ClassCastException.
 */
package app.mes.ui;

import kotlin.jvm.internal.PropertyReference1Impl;
import app.mes.steps.BaseCommonViewModel;

public final class DeviceListProperty2 extends PropertyReference1Impl {
    public static final DeviceListProperty2 INSTANCE = new DeviceListProperty2();

    public DeviceListProperty2() {
        super(BaseCommonViewModel.SearchResultUiState.class, "deviceList", "getDeviceList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BaseCommonViewModel.SearchResultUiState) obj).deviceList;
    }
}
