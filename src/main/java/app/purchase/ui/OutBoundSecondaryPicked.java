package app.purchase.ui;

import com.renberia.module.scm.supply.OutBoundActivity;
import com.renberia.module.scm.supply.data.bean.RepositoryInfo;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import app.outbound.OutboundViewModel;
import app.outbound.SelectShelvesCoroutine;

/**
 * Handles a pick in the shelves dialog. It stores the chosen RepositoryInfo as shelvesInfo, which
 * OutBoundClickListener later matches by name to preselect.
 */
public final class OutBoundSecondaryPicked implements Function3 {
    public final OutBoundActivity activity;
    public final List<RepositoryInfo> repositories;

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object dialog, Object idxObj, Object textObj) {
        k2.d_2 pickerDialog = (k2.d_2) dialog;
        int itemData = ((Number) idxObj).intValue();
        CharSequence text = (CharSequence) textObj;
        v.h_2.g(pickerDialog, "dialog");
        v.h_2.g(text, "text");
        OutboundViewModel viewModel = this.activity.getViewModel();
        // The index must fit the list the dialog was built from.
        RepositoryInfo itemData2 = (RepositoryInfo) this.repositories.get(itemData);
        Objects.requireNonNull(viewModel);
        v.h_2.g(itemData2, "info");
        viewModel.shelvesInfo.setValue(itemData2);
        Objects.requireNonNull(RepositoryInfo.Companion);
        // Only a non-EMPTY pick launches SelectShelvesCoroutine. scheduleQuery runs for every
        // pick.
        if (itemData2 != RepositoryInfo.EMPTY) {
            g6.a_2.r(o2.a_2.e(viewModel), null, 0, new SelectShelvesCoroutine(itemData2, viewModel, null), 3);
        }
        viewModel.scheduleQuery();
        return Unit.INSTANCE;
    }

    public OutBoundSecondaryPicked(OutBoundActivity obj, List<RepositoryInfo> list) {
        this.activity = obj;
        this.repositories = list;
    }
}
