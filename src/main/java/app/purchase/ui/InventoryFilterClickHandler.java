/*
 * Click listener on the inventory screen whose kind, fixed at construction, picks between two
 * actions. Kind 0 offers the view model's pendingRows in a bottom-sheet single-choice list, with
 * the row matching shelvesInfo by name preselected. The pick goes to InventoryCategoryPicker,
 * which stores it and schedules a query. Any other kind empties the scan input and removes the
 * material shown in its card.
 */
package app.purchase.ui;

import com.afollestad.materialdialogs.list.DialogSingleChoiceExtKt;
import com.afollestad.materialdialogs.bottomsheets.BottomSheet;
import com.afollestad.materialdialogs.LayoutMode;
import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;

import com.renberia.module.scm.supply.InventoryActivity;
import com.renberia.module.scm.supply.data.bean.RepositoryInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.binding3.ScanInputBaseBinding;

public final class InventoryFilterClickHandler implements View.OnClickListener {
    public final InventoryActivity activity;
    public final int kind;

    public InventoryFilterClickHandler(InventoryActivity inventoryActivity, int i) {
        this.kind = i;
        this.activity = inventoryActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        // kind 0 opens the shelves choice, any other kind clears the scan input
        if (i == 0) {
            InventoryActivity inventoryActivity = this.activity;
            int i2 = InventoryActivity.UNSET_FLAG;
            Intrinsics.checkNotNullParameter(inventoryActivity, "this$0");
            // Copying keeps the shown names and the list InventoryCategoryPicker indexes in one
            // order even if pendingRows changes while the sheet is open; an empty copy shows
            // nothing.
            List listCopyToList = kotlin.collections.CollectionsKt.toList(inventoryActivity.getViewModel().pendingRows);
            if (listCopyToList.isEmpty()) {
                return;
            }
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "it.context");
            MaterialDialog pickerDialog = new MaterialDialog(context, new BottomSheet(LayoutMode.WRAP_CONTENT));
            ArrayList arrayList = new ArrayList(listCopyToList.size());
            Iterator it = listCopyToList.iterator();
            while (it.hasNext()) {
                arrayList.add(((RepositoryInfo) it.next()).getName());
            }
            // Position of the currently selected shelves by name, -1 if none matches
            int selectedIndex = 0;
            Iterator it2 = listCopyToList.iterator();
            // Example: with rows X and Y and shelvesInfo named Y, the loop stops at 1; with no
            // match it sets -1. Either value is passed on as the dialog's initial selection.
            while (true) {
                if (!it2.hasNext()) {
                    selectedIndex = -1;
                    break;
                }
                String name = ((RepositoryInfo) it2.next()).getName();
                RepositoryInfo selected = inventoryActivity.getViewModel().shelvesInfo.get();
                if (Intrinsics.areEqual(name, selected != null ? selected.getName() : null)) {
                    break;
                }
                selectedIndex++;
            }
            // The same copy backs both the names and the picker, so a chosen position maps to the
            // row it names.
            DialogSingleChoiceExtKt.listItemsSingleChoice(pickerDialog, null, arrayList, null, selectedIndex, true, -1, -1, new InventoryCategoryPicker(inventoryActivity, listCopyToList));
            pickerDialog.show();
            return;
        }
        InventoryActivity inventoryActivity2 = this.activity;
        // binding is read again before each use; if it is still null, an
        // UninitializedPropertyAccessException is thrown and the later steps do not run.
        ScanInputBaseBinding scanInputBaseBinding = inventoryActivity2.binding;
        if (scanInputBaseBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        scanInputBaseBinding.scanInput.setText("");
        ScanInputBaseBinding scanInputBaseBinding2 = inventoryActivity2.binding;
        if (scanInputBaseBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Setting the material to null empties the card, and executePendingBindings below applies
        // that at once instead of on the next frame.
        scanInputBaseBinding2.materialCardLayout.setMaterial(null);
        ScanInputBaseBinding scanInputBaseBinding3 = inventoryActivity2.binding;
        if (scanInputBaseBinding3 != null) {
            scanInputBaseBinding3.materialCardLayout.executePendingBindings();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
