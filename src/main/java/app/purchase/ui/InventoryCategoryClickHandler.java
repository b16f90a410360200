/*
 * Click listener on the inventory screen whose kind, fixed at construction, picks between two
 * actions. Kind 0 opens a date picker whose result InventoryDateFilter writes to inventoryDate.
 * Any other kind opens a bottom-sheet single-choice list of the view model's resultRows, with the
 * row matching locationInfo by name preselected. The pick goes to InventoryStatusPicker, which
 * stores it in locationInfo and schedules a query.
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

import app.ui.listeners.DialogHelper;

public final class InventoryCategoryClickHandler implements View.OnClickListener {
    public final InventoryActivity activity;
    public final int kind;

    public InventoryCategoryClickHandler(InventoryActivity inventoryActivity, int i) {
        this.kind = i;
        this.activity = inventoryActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        // kind 0 opens the date picker, any other kind opens the location choice
        if (i == 0) {
            InventoryActivity inventoryActivity = this.activity;
            int i2 = InventoryActivity.UNSET_FLAG;
            Intrinsics.checkNotNullParameter(inventoryActivity, "this$0");
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "it.context");
            InventoryDateFilter inventoryDateFilter = new InventoryDateFilter(inventoryActivity);
            DialogHelper.showDatePicker(context, null, inventoryDateFilter, 14);
            return;
        }
        InventoryActivity inventoryActivity2 = this.activity;
        int i3 = InventoryActivity.UNSET_FLAG;
        Intrinsics.checkNotNullParameter(inventoryActivity2, "this$0");
        // A copy is taken so that the names shown and the list InventoryStatusPicker indexes stay
        // in the same order even if resultRows changes while the sheet is open.
        List listCopyToList = kotlin.collections.CollectionsKt.toList(inventoryActivity2.getViewModel().resultRows);
        // With no rows, nothing is shown and the click does nothing.
        if (listCopyToList.isEmpty()) {
            return;
        }
        Context context2 = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "it.context");
        MaterialDialog pickerDialog = new MaterialDialog(context2, new BottomSheet(LayoutMode.WRAP_CONTENT));
        // Names are collected in list order, so position n in the sheet is element n of the copy.
        ArrayList arrayList = new ArrayList(listCopyToList.size());
        Iterator it = listCopyToList.iterator();
        while (it.hasNext()) {
            arrayList.add(((RepositoryInfo) it.next()).getName());
        }
        // Position of the currently selected location by name, -1 if none matches
        int selectedIndex = 0;
        Iterator it2 = listCopyToList.iterator();
        // Example: for rows named A, B, C with locationInfo named B, the loop stops at index 1;
        // with a name not in the list it ends at -1. When locationInfo is null, a row whose name
        // is null matches.
        while (true) {
            if (!it2.hasNext()) {
                selectedIndex = -1;
                break;
            }
            String name = ((RepositoryInfo) it2.next()).getName();
            RepositoryInfo selected = inventoryActivity2.getViewModel().locationInfo.get();
            if (Intrinsics.areEqual(name, selected != null ? selected.getName() : null)) {
                break;
            }
            selectedIndex++;
        }
        DialogSingleChoiceExtKt.listItemsSingleChoice(pickerDialog, null, arrayList, null, selectedIndex, true, -1, -1, new InventoryStatusPicker(inventoryActivity2, listCopyToList));
        pickerDialog.show();
    }
}
