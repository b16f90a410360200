package app.purchase.ui;

import android.content.Context;
import android.view.View;

import com.renberia.module.scm.supply.InBoundActivity;
import com.renberia.module.scm.supply.data.bean.RepositoryInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.binding3.ScanFormBinding;
import kotlin.collections.CollectionsKt;

/**
 * Shared listener for three views. Action 0 picks the type, 1 picks the location, and any other
 * value clears both scan fields and resets the binding component.
 */
public final class InBoundActionClickListener implements View.OnClickListener {

    public final int action;
    public final InBoundActivity activity;

    public InBoundActionClickListener(InBoundActivity inBoundActivity, int i) {
        this.action = i;
        this.activity = inBoundActivity;
    }

    @Override
    public final void onClick(View view) {
        k2.b_2 dialogSizeMode = k2.b_2.WRAP_CONTENT;
        switch (this.action) {
            case 0:
                InBoundActivity inBoundActivity = this.activity;
                int i = InBoundActivity.DEFAULT_INDEX;
                v.h_2.g(inBoundActivity, "this$0");
                Context context = view.getContext();
                v.h_2.f(context, "it.context");
                k2.d_2 pickerDialog = new k2.d_2(context, new l2.c_2(dialogSizeMode));
                // This is the view model's own list, and InBoundSimplePicked indexes it again by
                // the picked position.
                List<String> listCopy = inBoundActivity.getViewModel().typeList;
                // idx stays -1 when typeStr equals no entry.
                int idx = -1;
                int pos = 0;

                for (String str : inBoundActivity.getViewModel().typeList) {
                    if (v.h_2.b(str, inBoundActivity.getViewModel().typeStr.value)) {
                        idx = pos;
                        break;
                    }
                    pos++;
                }

                o2.a_2.f(pickerDialog, listCopy, idx, new InBoundSimplePicked(inBoundActivity));
                pickerDialog.show();
                break;
            case 1:
                InBoundActivity inBoundActivity2 = this.activity;
                int i2 = InBoundActivity.DEFAULT_INDEX;
                v.h_2.g(inBoundActivity2, "this$0");
                List repositories = c9.l_2.P(inBoundActivity2.getViewModel().locationList);
                // With no locations, return without showing a dialog.
                if (!repositories.isEmpty()) {
                    Context context2 = view.getContext();
                    v.h_2.f(context2, "it.context");
                    k2.d_2 pickerDialog2 = new k2.d_2(context2, new l2.c_2(dialogSizeMode));
                    List repositoriesList = repositories;
                    Iterator it = repositoriesList.iterator();
                    // Order is kept so the picked index addresses the same RepositoryInfo in
                    // repositoriesList.
                    ArrayList namesList = new ArrayList(CollectionsKt.collectionSizeOrDefault(repositories, 10));
                    while (it.hasNext()) {
                        namesList.add(((RepositoryInfo) it.next()).getName());
                    }
                    // repositoryLocation holds a name, so the current location is found by name.
                    // i3 is -1 if it is absent.
                    Iterator it2 = repositories.iterator();
                    int i3 = 0;
                    while (true) {
                        if (!it2.hasNext()) {
                            i3 = -1;
                            break;
                        } else if (v.h_2.b(((RepositoryInfo) it2.next()).getName(), inBoundActivity2.getViewModel().repositoryLocation.value)) {
                            break;
                        } else {
                            i3++;
                        }
                    }
                    o2.a_2.f(pickerDialog2, namesList, i3, new InBoundTertiaryPicked(inBoundActivity2, repositoriesList));
                    pickerDialog2.show();
                    return;
                }
                return;
            default:
                // Order: clear customer scan, clear order scan, drop the component's view model,
                // then reset it. If binding is null at any step, the branch ends in
                // v.h_2.n("binding") and throw null.
                InBoundActivity inBoundActivity3 = this.activity;
                ScanFormBinding scanFormBinding = inBoundActivity3.binding;
                if (scanFormBinding != null) {
                    scanFormBinding.layoutCustomerScan.setText("");
                    ScanFormBinding scanFormBinding2 = inBoundActivity3.binding;
                    if (scanFormBinding2 != null) {
                        scanFormBinding2.layoutOrderScan.setText("");
                        ScanFormBinding scanFormBinding3 = inBoundActivity3.binding;
                        if (scanFormBinding3 != null) {
                            scanFormBinding3.bindingComponent.setViewModel(null);
                            ScanFormBinding scanFormBinding4 = inBoundActivity3.binding;
                            if (scanFormBinding4 != null) {
                                scanFormBinding4.bindingComponent.reset();
                                return;
                            } else {
                                v.h_2.n("binding");
                                throw null;
                            }
                        } else {
                            v.h_2.n("binding");
                            throw null;
                        }
                    } else {
                        v.h_2.n("binding");
                        throw null;
                    }
                } else {
                    v.h_2.n("binding");
                    throw null;
                }
        }
    }
}
