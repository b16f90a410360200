/*
 * Selection callback for the device picker dialog: it maps the chosen index back to the DeviceInfo
 * at that position and stores it in the StartWorkViewModel's deviceData.
 */
package app.mes.ui;

import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.jvm.functions.Function3;
import app.report.viewmodel.StartWorkViewModel;
import com.renberia.module.mes.common.data.bean.DeviceInfo;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

public final class DeviceSelectedHandler
        implements Function3 {
    public DeviceSelectedHandler(StartWorkFragment startWorkFragment,
                                 List<DeviceInfo> devices) {
        this.fragment = startWorkFragment;
        this.devices = devices;
    }

    public final StartWorkFragment fragment;
    public final List<DeviceInfo> devices;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        MaterialDialog pickerDialog = (MaterialDialog) obj;
        int index = ((Number) obj2).intValue();
        CharSequence text = (CharSequence) obj3;
        Intrinsics.checkNotNullParameter(pickerDialog, "dialog");
        Intrinsics.checkNotNullParameter(text, "text");
        StartWorkFragment startWorkFragment = this.fragment;
        int defaultValue = StartWorkFragment.DEFAULT_VALUE;
        StartWorkViewModel viewModel =
                startWorkFragment.getViewModel();
        // The index must lie within devices. DevicePickerClickListener builds the dialog's names
        // from the same list in the same order, so position 1 in the dialog is devices.get(1).
        DeviceInfo deviceInfo = (DeviceInfo) this.devices.get(index);
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(deviceInfo, "device");
        // The dialog and text arguments are only null-checked; the list position alone picks the
        // device.
        viewModel.deviceData.setValue(deviceInfo);
        return Unit.INSTANCE;
    }
}
