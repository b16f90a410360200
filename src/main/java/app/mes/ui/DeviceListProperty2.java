package app.mes.ui;

import app.internals.PropertyGetter;
import app.mes.steps.BaseCommonViewModel;

/**
 * Property reference that reads SearchResultUiState.devices under the name "deviceList". One
 * shared INSTANCE is used.
 */
public final class DeviceListProperty2 extends PropertyGetter {
    public static final DeviceListProperty2 INSTANCE = new DeviceListProperty2();

    public DeviceListProperty2() {
        super(BaseCommonViewModel.SearchResultUiState.class, "deviceList", "getDeviceList()Ljava/util/List;");
    }

    @Override
    public final Object get(Object obj) {
        return ((BaseCommonViewModel.SearchResultUiState) obj).devices;
    }
}
