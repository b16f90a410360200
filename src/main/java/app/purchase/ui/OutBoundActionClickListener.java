/*
 * Click handler for the outbound screen whose behavior is fixed by an action code. Code 0 opens a
 * bottom-sheet single-choice list of outTypes with typeStr preselected and passes the choice to
 * OutBoundSimplePicked. Code 1 takes a snapshot of resultRows, lists the entries' names,
 * preselects by the name of locationInfo and hands the pick and the snapshot to
 * OutBoundTertiaryPicked. That class stores the RepositoryInfo and schedules a query. Any other
 * code clears the customer and order scan fields and resets the material on the binding component.
 * The listener keeps no state of its own.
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

import app.binding3.ReportSearchBindingBase;
import kotlin.collections.CollectionsKt;

public final class OutBoundActionClickListener implements View.OnClickListener {

    /**
     * 0 for the type list, 1 for the location list, anything else for the clear action.
     */
    public final int action;

    public final OutBoundActivity activity;

    public OutBoundActionClickListener(OutBoundActivity outBoundActivity, int i) {
        this.action = i;
        this.activity = outBoundActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both dialogs are bottom sheets sized to their content.
        LayoutMode dialogSizeMode = LayoutMode.WRAP_CONTENT;
        switch (this.action) {
            case 0:
                OutBoundActivity outBoundActivity = this.activity;
                int i = OutBoundActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(outBoundActivity, "this$0");
                Context context = view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "it.context");
                MaterialDialog pickerDialog = new MaterialDialog(context, new BottomSheet(dialogSizeMode));
                // This is the same list object as the view model's outTypes, not a copy.
                List<String> outTypes = outBoundActivity.getViewModel().outTypes;
                // idx stays -1 when typeStr equals no entry in outTypes; otherwise it is that
                // entry's position.
                int idx = -1;
                int pos = 0;

                // Example: outTypes [A, B, C] with typeStr C gives idx 2. Only the first match
                // counts if entries repeat.
                for (String type : outBoundActivity.getViewModel().outTypes) {
                    if (Intrinsics.areEqual(type, outBoundActivity.getViewModel().typeStr.get())) {
                        idx = pos;
                        break;
                    }
                    pos++;
                }

                // OutBoundSimplePicked reads outTypes again by the picked position, so the list
                // shown here and the one it reads must keep the same order.
                DialogSingleChoiceExtKt.listItemsSingleChoice(pickerDialog, null, outTypes, null, idx, true, -1, -1, new OutBoundSimplePicked(outBoundActivity));
                pickerDialog.show();
                return;
            case 1:
                OutBoundActivity outBoundActivity2 = this.activity;
                int i2 = OutBoundActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(outBoundActivity2, "this$0");
                // toList takes a separate copy of resultRows, so the names and the list given to
                // OutBoundTertiaryPicked keep one order even if resultRows changes while the
                // dialog is open.
                List repositoriesList = kotlin.collections.CollectionsKt.toList(outBoundActivity2.getViewModel().resultRows);
                // With no rows the click returns and no dialog is shown.
                if (!repositoriesList.isEmpty()) {
                    Context context2 = view.getContext();

                    Intrinsics.checkNotNullExpressionValue(context2, "it.context");
                    MaterialDialog pickerDialog2 = new MaterialDialog(context2, new BottomSheet(dialogSizeMode));
                    List repositoriesList2 = repositoriesList;
                    Iterator it = repositoriesList2.iterator();
                    // Sized to the snapshot and filled in its order, so position i in names is
                    // entry i in repositoriesList2.
                    ArrayList names = new ArrayList(repositoriesList.size());
                    while (it.hasNext()) {
                        names.add(((RepositoryInfo) it.next()).getName());
                    }
                    // Find the current locationInfo by name. selectedIndex is -1 when none matches.
                    Iterator it2 = repositoriesList.iterator();
                    int selectedIndex = 0;
                    while (true) {
                        if (!it2.hasNext()) {
                            selectedIndex = -1;
                            break;
                        }
                        String name = ((RepositoryInfo) it2.next()).getName();
                        // locationInfo holds a whole RepositoryInfo and is read on every pass.
                        // When it holds no value, its name is taken as null, which matches only an
                        // entry whose name is also null. Example: names [L1, L2] with locationInfo
                        // named L1 stops at 0.
                        RepositoryInfo value = outBoundActivity2.getViewModel().locationInfo.get();
                        if (Intrinsics.areEqual(name, value != null ? value.getName() : null)) {
                            break;
                        }
                        selectedIndex++;
                    }
                    // repositoriesList2 is the same snapshot object as repositoriesList, so the
                    // picked position lines up with names.
                    DialogSingleChoiceExtKt.listItemsSingleChoice(pickerDialog2, null, names, null, selectedIndex, true, -1, -1, new OutBoundTertiaryPicked(outBoundActivity2, repositoriesList2));
                    pickerDialog2.show();
                    return;
                }
                return;
            default:
                // Order: clear customer scan, clear order scan, detach the component's view model,
                // then reset it. binding is reread at each step, and if it is null the branch ends
                // in Intrinsics.throwUninitializedPropertyAccessException("binding") and throw null.
                OutBoundActivity outBoundActivity3 = this.activity;
                ReportSearchBindingBase reportSearchBindingBase = outBoundActivity3.binding;
                if (reportSearchBindingBase != null) {
                    reportSearchBindingBase.layoutCustomerScan.setText("");
                    ReportSearchBindingBase reportSearchBindingBase2 = outBoundActivity3.binding;
                    if (reportSearchBindingBase2 != null) {
                        reportSearchBindingBase2.layoutOrderScan.setText("");
                        ReportSearchBindingBase reportSearchBindingBase3 = outBoundActivity3.binding;
                        if (reportSearchBindingBase3 != null) {
                            reportSearchBindingBase3.bindingComponent.setMaterial(null);
                            ReportSearchBindingBase reportSearchBindingBase4 = outBoundActivity3.binding;
                            if (reportSearchBindingBase4 != null) {
                                // executePendingBindings comes last so the null material reaches
                                // the component's views at once rather than on the next frame.
                                reportSearchBindingBase4.bindingComponent.executePendingBindings();
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
