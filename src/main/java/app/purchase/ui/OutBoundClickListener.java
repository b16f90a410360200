package app.purchase.ui;

import android.content.Context;
import android.view.View;

import com.renberia.module.scm.supply.OutBoundActivity;
import com.renberia.module.scm.supply.data.bean.RepositoryInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.ui.listeners.DialogHelper;
import kotlin.collections.CollectionsKt;

/**
 * One listener class serves two views. Action 0 opens the date picker, and any other value opens
 * the shelves picker.
 */
public final class OutBoundClickListener implements View.OnClickListener {

    public final int action;

    public final OutBoundActivity activity;

    public OutBoundClickListener(OutBoundActivity outBoundActivity, int i) {
        this.action = i;
        this.activity = outBoundActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                OutBoundActivity outBoundActivity = this.activity;
                int i = OutBoundActivity.INITIAL_INDEX;
                v.h_2.g(outBoundActivity, "this$0");
                Context context = view.getContext();
                v.h_2.f(context, "it.context");
                // The picked date reaches the view model's outDate through OutBoundDateCallback.
                DialogHelper.showDatePickerToday(context, null, new OutBoundDateCallback(outBoundActivity), 14);
                break;
            default:
                OutBoundActivity outBoundActivity2 = this.activity;
                int i2 = OutBoundActivity.INITIAL_INDEX;
                v.h_2.g(outBoundActivity2, "this$0");
                List repositoriesList = c9.l_2.P(outBoundActivity2.getViewModel().shelvesList);
                // With no shelves there is nothing to pick, so the click does nothing.
                if (!repositoriesList.isEmpty()) {
                    Context context2 = view.getContext();

                    v.h_2.f(context2, "it.context");
                    k2.d_2 pickerDialog = new k2.d_2(context2, new l2.c_2(k2.b_2.WRAP_CONTENT));
                    List repositoriesList2 = repositoriesList;
                    Iterator it = repositoriesList2.iterator();
                    // Names are collected in list order, so a picked position maps back to the
                    // same RepositoryInfo in repositoriesList2.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(repositoriesList, 10));
                    while (it.hasNext()) {
                        arrayList.add(((RepositoryInfo) it.next()).getName());
                    }
                    // Preselect the entry whose name equals the current shelvesInfo name. For
                    // example, names [A, B, C] with B current gives 1. If no name matches, i3 ends
                    // at -1.
                    Iterator it2 = repositoriesList.iterator();
                    int i3 = 0;
                    while (true) {
                        if (!it2.hasNext()) {
                            i3 = -1;
                            break;
                        }
                        String name = ((RepositoryInfo) it2.next()).getName();
                        RepositoryInfo value = outBoundActivity2.getViewModel().shelvesInfo.value;
                        if (v.h_2.b(name, value != null ? value.getName() : null)) {
                            break;
                        }
                        i3++;
                    }

                    o2.a_2.f(pickerDialog, arrayList, i3, new OutBoundSecondaryPicked(outBoundActivity2, repositoriesList2));
                    pickerDialog.show();
                    break;
                } else {
                    return;
                }
        }
    }
}
