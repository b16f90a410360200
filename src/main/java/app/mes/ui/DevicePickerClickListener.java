/*
 * Opens a bottom-sheet single-choice dialog listing the StartWorkFragment view model's devices by
 * name, with the device stored in the chip title's tag preselected. MultiCallbackHandler.onChanged
 * is what stores that tag. The names are built in the same order as devices, so the index the
 * dialog reports maps straight back to a DeviceInfo in DeviceSelectedHandler. With no devices it
 * only shows a short toast.
 */
package app.mes.ui;

import android.content.Context;
import android.view.View;

import app.binding.ChipFormBinding;
import com.afollestad.materialdialogs.LayoutMode;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.list.DialogSingleChoiceExtKt;
import kotlin.collections.CollectionsKt;
import com.blankj.utilcode.util.ToastUtils;
import com.renberia.module.mes.common.data.bean.DeviceInfo;
import kotlin.jvm.internal.Intrinsics;
import com.afollestad.materialdialogs.bottomsheets.BottomSheet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DevicePickerClickListener implements View.OnClickListener {
    public final StartWorkFragment fragment;
    public final View view;
    public final ChipFormBinding binding;

    public DevicePickerClickListener(StartWorkFragment startWorkFragment,
                                     View view, ChipFormBinding chipFormBinding) {
        this.fragment = startWorkFragment;
        this.view = view;
        this.binding = chipFormBinding;
    }

    @Override
    public final void onClick(View view) {
        StartWorkFragment startWorkFragment = this.fragment;
        View rootView = this.view;
        ChipFormBinding chipFormBinding = this.binding;
        int defaultValue = StartWorkFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(startWorkFragment, "this$0");
        Intrinsics.checkNotNullParameter(rootView, "$view");
        Intrinsics.checkNotNullParameter(chipFormBinding, "$this_with");
        // A null or empty list stops here with a toast, so the dialog is never built with zero
        // items.
        ArrayList devices = startWorkFragment.getViewModel().devices;
        if (!(!(devices == null || devices.isEmpty()))) {
            ToastUtils.showShort("目前没有可选择设备");
            return;
        }
        Context context = rootView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        MaterialDialog pickerDialog = new MaterialDialog(context, new BottomSheet(LayoutMode.WRAP_CONTENT));
        // The initial capacity is the number of devices, since collectionSizeOrDefault returns a
        // collection's size and falls back to 10 only for other iterables.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(devices, 10));
        Iterator it = devices.iterator();
        while (it.hasNext()) {
            arrayList.add(((DeviceInfo) it.next()).getName());
        }
        List names = CollectionsKt.toList(arrayList);
        // Preselect the device currently stored in the title's tag, or none
        Iterator it2 = devices.iterator();
        // Trace: for devices [id 5, id 7] with the tag holding id 7, the index starts at 0,
        // becomes 1 after the first miss, and stops at 1 on the match. No tag, a tag that is not a
        // DeviceInfo, or no matching id all end at -1, which preselects nothing.
        int selectedIndex = 0;
        while (true) {
            if (!it2.hasNext()) {
                selectedIndex = -1;
                break;
            }
            DeviceInfo deviceInfo = (DeviceInfo) it2.next();
            Object tag = chipFormBinding.titleView.getTag();
            DeviceInfo selectedDevice = tag instanceof DeviceInfo ? (DeviceInfo) tag : null;
            if (selectedDevice != null && deviceInfo.getId() == selectedDevice.getId()) {
                break;
            }
            selectedIndex++;
        }
        // The arguments are the item names, the initial selection and true, so the handler waits
        // for the positive button; the handler then receives the chosen index.
        DialogSingleChoiceExtKt.listItemsSingleChoice(pickerDialog, null, names, null, selectedIndex, true, -1, -1, new DeviceSelectedHandler(startWorkFragment, devices));
        pickerDialog.show();
    }
}
