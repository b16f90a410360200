package app.purchase.ui;

import android.content.Context;
import android.view.View;

import com.renberia.module.scm.supply.OutBoundActivity;
import com.renberia.module.scm.supply.data.bean.RepositoryInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.binding3.ReportSearchBindingBase;
import kotlin.collections.CollectionsKt;

/**
 * Shared listener for three views. Action 0 picks the type, 1 picks the location, and any other
 * value clears the scan fields and resets the binding component.
 */
public final class OutBoundActionClickListener implements View.OnClickListener {

    public final int action;

    public final OutBoundActivity activity;

    public OutBoundActionClickListener(OutBoundActivity outBoundActivity, int i) {
        this.action = i;
        this.activity = outBoundActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both picker branches build their dialog with this same wrap-content size mode.
        k2.b_2 dialogSizeMode = k2.b_2.WRAP_CONTENT;
        switch (this.action) {
            case 0:
                OutBoundActivity outBoundActivity = this.activity;
                int i = OutBoundActivity.INITIAL_INDEX;
                v.h_2.g(outBoundActivity, "this$0");
                Context context = view.getContext();
                v.h_2.f(context, "it.context");
                k2.d_2 pickerDialog = new k2.d_2(context, new l2.c_2(dialogSizeMode));
                List<String> list = outBoundActivity.getViewModel().typeList;
                // idx stays -1 when typeStr equals no entry in typeList; otherwise it is that
                // entry's position.
                int idx = -1;
                int pos = 0;

                for (String str : outBoundActivity.getViewModel().typeList) {
                    if (v.h_2.b(str, outBoundActivity.getViewModel().typeStr.value)) {
                        idx = pos;
                        break;
                    }
                    pos++;
                }

                // OutBoundSimplePicked reads typeList again by the picked position, so the list
                // shown here and the one it reads must keep the same order.
                o2.a_2.f(pickerDialog, list, idx, new OutBoundSimplePicked(outBoundActivity));
                pickerDialog.show();
                return;
            case 1:
                OutBoundActivity outBoundActivity2 = this.activity;
                int i2 = OutBoundActivity.INITIAL_INDEX;
                v.h_2.g(outBoundActivity2, "this$0");
                // An empty location list means no dialog is shown.
                List repositoriesList = c9.l_2.P(outBoundActivity2.getViewModel().locationList);
                if (!repositoriesList.isEmpty()) {
                    Context context2 = view.getContext();

                    v.h_2.f(context2, "it.context");
                    k2.d_2 pickerDialog2 = new k2.d_2(context2, new l2.c_2(dialogSizeMode));
                    List repositoriesList2 = repositoriesList;
                    Iterator it = repositoriesList2.iterator();
                    // Names keep list order, so the picked index selects the matching
                    // RepositoryInfo from repositoriesList2.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(repositoriesList, 10));
                    while (it.hasNext()) {
                        arrayList.add(((RepositoryInfo) it.next()).getName());
                    }
                    // Find the current locationInfo by name. i3 is -1 when none matches.
                    Iterator it2 = repositoriesList.iterator();
                    int i3 = 0;
                    while (true) {
                        if (!it2.hasNext()) {
                            i3 = -1;
                            break;
                        }
                        String name = ((RepositoryInfo) it2.next()).getName();
                        RepositoryInfo value = outBoundActivity2.getViewModel().locationInfo.value;
                        if (v.h_2.b(name, value != null ? value.getName() : null)) {
                            break;
                        }
                        i3++;
                    }
                    o2.a_2.f(pickerDialog2, arrayList, i3, new OutBoundTertiaryPicked(outBoundActivity2, repositoriesList2));
                    pickerDialog2.show();
                    return;
                }
                return;
            default:
                // Order: clear customer scan, clear order scan, detach the component's view model,
                // then reset it. binding is reread at each step, and if it is null the branch ends
                // in v.h_2.n("binding") and throw null.
                OutBoundActivity outBoundActivity3 = this.activity;
                ReportSearchBindingBase reportSearchBindingBase = outBoundActivity3.binding;
                if (reportSearchBindingBase != null) {
                    reportSearchBindingBase.layoutCustomerScan.setText("");
                    ReportSearchBindingBase reportSearchBindingBase2 = outBoundActivity3.binding;
                    if (reportSearchBindingBase2 != null) {
                        reportSearchBindingBase2.layoutOrderScan.setText("");
                        ReportSearchBindingBase reportSearchBindingBase3 = outBoundActivity3.binding;
                        if (reportSearchBindingBase3 != null) {
                            reportSearchBindingBase3.bindingComponent.setViewModel(null);
                            ReportSearchBindingBase reportSearchBindingBase4 = outBoundActivity3.binding;
                            if (reportSearchBindingBase4 != null) {
                                reportSearchBindingBase4.bindingComponent.reset();
                                return;
                            }
                            v.h_2.n("binding");
                            throw null;
                        }
                        v.h_2.n("binding");
                        throw null;
                    }
                    v.h_2.n("binding");
                    throw null;
                }
                v.h_2.n("binding");
                throw null;
        }
    }
}
