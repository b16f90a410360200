/*
 * Click handler for the outbound screen with two behaviors picked by an action code fixed at
 * construction. Code 0 opens a date picker through DialogHelper, and OutBoundDateCallback stores
 * the chosen day in outDate. Any other code takes a snapshot of pendingRows and shows the entries'
 * names in a bottom-sheet single-choice list, with the entry matching shelvesInfo's name
 * preselected. It then passes the pick and the same snapshot to OutBoundSecondaryPicked, which
 * stores the entry in shelvesInfo, so the next opening preselects it.
 */
package app.purchase.ui;

import com.afollestad.materialdialogs.list.DialogSingleChoiceExtKt;
import com.afollestad.materialdialogs.bottomsheets.BottomSheet;
import com.afollestad.materialdialogs.LayoutMode;
import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;

import com.renberia.module.scm.supply.OutBoundActivity;
import com.renberia.module.scm.supply.data.bean.RepositoryInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui.listeners.DialogHelper;
import kotlin.collections.CollectionsKt;

public final class OutBoundClickListener implements View.OnClickListener {

    /**
     * 0 selects the date picker; any other value selects the shelves list.
     */
    public final int action;

    public final OutBoundActivity activity;

    public OutBoundClickListener(OutBoundActivity outBoundActivity, int action) {
        this.action = action;
        this.activity = outBoundActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                OutBoundActivity outBoundActivity = this.activity;
                int i = OutBoundActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(outBoundActivity, "this$0");
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "it.context");
                DialogHelper.showDatePicker(context, null, new OutBoundDateCallback(outBoundActivity), 14);
                break;
            default:
                OutBoundActivity outBoundActivity2 = this.activity;
                int i2 = OutBoundActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(outBoundActivity2, "this$0");
                // toList takes a copy, so positions in shelfNames keep matching repositoriesList2
                // even if pendingRows changes while the dialog is open.
                List repositoriesList = kotlin.collections.CollectionsKt.toList(outBoundActivity2.getViewModel().pendingRows);
                // An empty snapshot ends the click with no dialog.
                if (!repositoriesList.isEmpty()) {
                    Context context2 = view.getContext();

                    Intrinsics.checkNotNullExpressionValue(context2, "it.context");
                    MaterialDialog pickerDialog = new MaterialDialog(context2, new BottomSheet(LayoutMode.WRAP_CONTENT));
                    List repositoriesList2 = repositoriesList;
                    Iterator it = repositoriesList2.iterator();
                    // Filled in the snapshot's order, which is what lets the picked position index
                    // the snapshot later.
                    ArrayList shelfNames = new ArrayList(repositoriesList.size());
                    while (it.hasNext()) {
                        shelfNames.add(((RepositoryInfo) it.next()).getName());
                    }
                    // Preselect the entry whose name equals the current shelvesInfo name. For
                    // example, names [A, B, C] with B current gives 1. If no name matches, selectedIndex ends
                    // at -1.
                    Iterator it2 = repositoriesList.iterator();
                    int selectedIndex = 0;
                    while (true) {
                        if (!it2.hasNext()) {
                            selectedIndex = -1;
                            break;
                        }
                        String name = ((RepositoryInfo) it2.next()).getName();
                        // shelvesInfo is read on each pass. If it holds no value, its name is
                        // taken as null, so only an entry with a null name would match.
                        RepositoryInfo value = outBoundActivity2.getViewModel().shelvesInfo.get();
                        if (Intrinsics.areEqual(name, value != null ? value.getName() : null)) {
                            break;
                        }
                        selectedIndex++;
                    }

                    // OutBoundSecondaryPicked indexes repositoriesList2 with the picked position,
                    // which relies on shelfNames having been built from it in order.
                    DialogSingleChoiceExtKt.listItemsSingleChoice(pickerDialog, null, shelfNames, null, selectedIndex, true, -1, -1, new OutBoundSecondaryPicked(outBoundActivity2, repositoriesList2));
                    pickerDialog.show();
                    break;
                } else {
                    return;
                }
        }
    }
}
