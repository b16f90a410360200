/*
 * Click handler for the inbound screen whose behavior is fixed by an action code given at
 * construction. Code 0 opens a bottom-sheet single-choice list of the view model's inTypes with
 * the current typeStr preselected, and InBoundSimplePicked writes the choice back. Code 1 takes a
 * snapshot of shelfList, lists the entries' names, preselects by repositoryLocation and hands the
 * pick and the snapshot to InBoundTertiaryPicked. Any other code clears the batch and barcode
 * fields and resets the header binding's material. The listener keeps no state beyond its two
 * fields and works only through the activity's view model and binding.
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

import app.binding3.ScanFormBinding;
import kotlin.collections.CollectionsKt;

public final class InBoundActionClickListener implements View.OnClickListener {

    /**
     * Chooses the branch in onClick: 0 for the type list, 1 for the location list, any other value
     * for the clear action. It is fixed for the listener's lifetime.
     */
    public final int action;
    public final InBoundActivity activity;

    public InBoundActionClickListener(InBoundActivity inBoundActivity, int action) {
        this.action = action;
        this.activity = inBoundActivity;
    }

    @Override
    public final void onClick(View view) {
        // Both dialogs are bottom sheets sized to their content.
        LayoutMode dialogSizeMode = LayoutMode.WRAP_CONTENT;
        // The view model is read again on every click, so each dialog reflects the lists and
        // selections current at that moment.
        switch (this.action) {
            case 0:
                InBoundActivity inBoundActivity = this.activity;
                int i = InBoundActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(inBoundActivity, "this$0");
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "it.context");
                MaterialDialog pickerDialog = new MaterialDialog(context, new BottomSheet(dialogSizeMode));
                // listCopy refers to the same list object as inTypes, not a copy, so the dialog
                // shows exactly the entries InBoundSimplePicked will index.
                List<String> listCopy = inBoundActivity.getViewModel().inTypes;
                // Example: inTypes [A, B, C] with typeStr B gives idx 1. The loop stops at the
                // first match, so if entries repeat the earliest one is preselected.
                int idx = -1;
                int pos = 0;

                for (String type : inBoundActivity.getViewModel().inTypes) {
                    if (Intrinsics.areEqual(type, inBoundActivity.getViewModel().typeStr.get())) {
                        idx = pos;
                        break;
                    }
                    pos++;
                }

                DialogSingleChoiceExtKt.listItemsSingleChoice(pickerDialog, null, listCopy, null, idx, true, -1, -1, new InBoundSimplePicked(inBoundActivity));
                pickerDialog.show();
                break;
            case 1:
                InBoundActivity inBoundActivity2 = this.activity;
                int i2 = InBoundActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(inBoundActivity2, "this$0");
                // toList makes a separate list, so the names shown and the list handed to
                // InBoundTertiaryPicked keep one order even if shelfList changes while the dialog
                // is open.
                List repositories = kotlin.collections.CollectionsKt.toList(inBoundActivity2.getViewModel().shelfList);
                // With no shelves the click ends here and no dialog appears.
                if (!repositories.isEmpty()) {
                    Context context2 = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "it.context");
                    MaterialDialog pickerDialog2 = new MaterialDialog(context2, new BottomSheet(dialogSizeMode));
                    List repositoriesList = repositories;
                    Iterator it = repositoriesList.iterator();
                    // Names are added in the snapshot's order, which is what lets the picked
                    // position index repositoriesList directly.
                    ArrayList namesList = new ArrayList(repositories.size());
                    while (it.hasNext()) {
                        namesList.add(((RepositoryInfo) it.next()).getName());
                    }
                    // repositoryLocation holds a name, so the current location is found by name.
                    // selectedIndex is -1 if it is absent.
                    Iterator it2 = repositories.iterator();
                    // Example: names [R1, R2] with repositoryLocation R2 ends at 1. The first
                    // matching name wins if names repeat.
                    int selectedIndex = 0;
                    while (true) {
                        if (!it2.hasNext()) {
                            selectedIndex = -1;
                            break;
                        } else if (Intrinsics.areEqual(((RepositoryInfo) it2.next()).getName(), inBoundActivity2.getViewModel().repositoryLocation.get())) {
                            break;
                        } else {
                            selectedIndex++;
                        }
                    }
                    // repositoriesList is the same snapshot the names came from.
                    DialogSingleChoiceExtKt.listItemsSingleChoice(pickerDialog2, null, namesList, null, selectedIndex, true, -1, -1, new InBoundTertiaryPicked(inBoundActivity2, repositoriesList));
                    pickerDialog2.show();
                    return;
                }
                return;
            default:
                // Order: clear customer scan, clear order scan, drop the component's view model,
                // then reset it. If binding is null at any step, the branch ends in
                // Intrinsics.throwUninitializedPropertyAccessException("binding") and throw null.
                InBoundActivity inBoundActivity3 = this.activity;
                ScanFormBinding scanFormBinding = inBoundActivity3.binding;
                if (scanFormBinding != null) {
                    scanFormBinding.batchLayout.setText("");
                    ScanFormBinding scanFormBinding2 = inBoundActivity3.binding;
                    if (scanFormBinding2 != null) {
                        scanFormBinding2.barcodeLayout.setText("");
                        ScanFormBinding scanFormBinding3 = inBoundActivity3.binding;
                        if (scanFormBinding3 != null) {
                            scanFormBinding3.headerBinding.setMaterial(null);
                            ScanFormBinding scanFormBinding4 = inBoundActivity3.binding;
                            if (scanFormBinding4 != null) {
                                // executePendingBindings runs last so the null material reaches
                                // the header views right away instead of on the next frame.
                                scanFormBinding4.headerBinding.executePendingBindings();
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
