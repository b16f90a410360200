/*
 * Click handler for the inbound screen with two behaviors chosen by an action code fixed at
 * construction. Code 0 opens a date picker through DialogHelper, and InBoundDateCallback writes
 * the chosen day into inDate. Any other code takes a snapshot of areaList, shows the entries'
 * names in a bottom-sheet single-choice list with the name equal to repositoryShelves preselected,
 * and passes the pick and the same snapshot to InBoundSecondaryPicked. That class writes
 * repositoryShelves back, so the next opening preselects the last choice.
 */
package app.purchase.ui;

import com.afollestad.materialdialogs.list.DialogSingleChoiceExtKt;
import com.afollestad.materialdialogs.bottomsheets.BottomSheet;
import com.afollestad.materialdialogs.LayoutMode;
import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.View;

import com.renberia.module.scm.supply.InBoundActivity;
import com.renberia.module.scm.supply.data.bean.RepositoryInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui.listeners.DialogHelper;
import kotlin.collections.CollectionsKt;

public final class InBoundClickListener implements View.OnClickListener {

    /**
     * 0 opens the date picker; every other value opens the area list.
     */
    public final int action;

    public final InBoundActivity activity;

    public InBoundClickListener(InBoundActivity inBoundActivity, int i) {
        this.action = i;
        this.activity = inBoundActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                InBoundActivity inBoundActivity = this.activity;
                int i = InBoundActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(inBoundActivity, "this$0");
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "it.context");
                DialogHelper.showDatePicker(context, null, new InBoundDateCallback(inBoundActivity), 14);
                break;
            default:
                InBoundActivity inBoundActivity2 = this.activity;
                int i2 = InBoundActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(inBoundActivity2, "this$0");
                // toList copies areaList, so the names and the list given to
                // InBoundSecondaryPicked share one order even if areaList changes while the dialog
                // is open.
                List repositoriesList = kotlin.collections.CollectionsKt.toList(inBoundActivity2.getViewModel().areaList);
                // An empty snapshot ends the click without any dialog.
                if (!repositoriesList.isEmpty()) {

                    Context context2 = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "it.context");
                    MaterialDialog pickerDialog = new MaterialDialog(context2, new BottomSheet(LayoutMode.WRAP_CONTENT));
                    
                    // Filled in the snapshot's order, so position i in names is entry i in
                    // repositoriesList.
                    List names = new ArrayList(repositoriesList.size());
                    for (Object repository : repositoriesList) {
                        names.add(((RepositoryInfo) repository).getName());
                    }

                    // The current shelves is held as a name string here, so names are compared
                    // directly. selectedIndex is -1 when nothing matches.
                    Iterator it =repositoriesList.iterator();
                    // Example: names [A1, A2, A3] with repositoryShelves A3 leaves selectedIndex
                    // at 2. If names repeat, the first match wins.
                    int selectedIndex = 0;
                    while (true) {
                        if (!it.hasNext()) {
                            selectedIndex = -1;
                            break;
                        }
                        if (Intrinsics.areEqual(((RepositoryInfo) it.next()).getName(), inBoundActivity2.getViewModel().repositoryShelves.get())) {
                            break;
                        }
                        selectedIndex++;
                    }

                    // The picked position is looked up in repositoriesList, which works only
                    // because names was filled from it in the same order.
                    DialogSingleChoiceExtKt.listItemsSingleChoice(pickerDialog, null, names, null, selectedIndex, true, -1, -1, new InBoundSecondaryPicked(inBoundActivity2, repositoriesList));
                    pickerDialog.show();
                    break;
                } else {
                return;
                }
        }
    }
}
