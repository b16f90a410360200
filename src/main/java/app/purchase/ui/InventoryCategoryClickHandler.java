package app.purchase.ui;

import android.content.Context;
import android.view.View;

import com.renberia.module.scm.supply.InventoryActivity;
import com.renberia.module.scm.supply.data.bean.RepositoryInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui.listeners.DialogHelper;

/**
 * kind 0 picks the inventory date. Other kinds offer the view model's resultRows as a location
 * choice.
 */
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
            v.h_2.g(inventoryActivity, "this$0");
            Context context = view.getContext();
            v.h_2.f(context, "it.context");
            InventoryDateFilter inventoryDateFilter = new InventoryDateFilter(inventoryActivity);
            DialogHelper.showDatePickerToday$default(context, null, inventoryDateFilter, 14);
            return;
        }
        InventoryActivity inventoryActivity2 = this.activity;
        int i3 = InventoryActivity.UNSET_FLAG;
        v.h_2.g(inventoryActivity2, "this$0");
        List listCopyToList = c9.l_2.P(inventoryActivity2.getViewModel().resultRows);
        // With no rows, no choice opens.
        if (listCopyToList.isEmpty()) {
            return;
        }
        Context context2 = view.getContext();
        v.h_2.f(context2, "it.context");
        k2.d_2 pickerDialog = new k2.d_2(context2, new l2.c_2(k2.b_2.WRAP_CONTENT));
        // Names are added in list order, so a picked position maps back into the same list given
        // to InventoryStatusPicker.
        ArrayList arrayList = new ArrayList(c9.h_2.v(listCopyToList, 10));
        Iterator it = listCopyToList.iterator();
        while (it.hasNext()) {
            arrayList.add(((RepositoryInfo) it.next()).getName());
        }
        // Position of the currently selected location by name, -1 if none matches
        int selectedIndex = 0;
        Iterator it2 = listCopyToList.iterator();
        while (true) {
            if (!it2.hasNext()) {
                selectedIndex = -1;
                break;
            }
            String name = ((RepositoryInfo) it2.next()).getName();
            // Example: rows named A, B, C with location B selected give 1. A selection named D
            // gives -1. The selection is read again on each pass.
            RepositoryInfo selected = inventoryActivity2.getViewModel().locationInfo.b;
            if (v.h_2.b(name, selected != null ? selected.getName() : null)) {
                break;
            }
            selectedIndex++;
        }
        // A -1 position is passed on as it is.
        o2.a_2.f(pickerDialog, arrayList, selectedIndex, new InventoryStatusPicker(inventoryActivity2, listCopyToList));
        pickerDialog.show();
    }
}
