package app.mes.ui;

import app.mes.steps.BaseCommonViewModel;
import lambda.PropertyReference;

/**
 * Property reference named deviceList. It returns the devices field of a SearchResultUiState.
 */
public final class DeviceListProperty extends PropertyReference {
    public static final DeviceListProperty instance = new DeviceListProperty();

    public DeviceListProperty() {
        super(BaseCommonViewModel.SearchResultUiState.class, "deviceList",
                "getDeviceList()Ljava/util/List;");
    }

    @Override
    public final Object get(Object obj) {
        return ((BaseCommonViewModel.SearchResultUiState) obj).devices;
    }
}
