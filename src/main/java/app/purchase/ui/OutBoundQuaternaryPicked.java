package app.purchase.ui;

import com.renberia.module.scm.supply.OutBoundActivity;
import com.renberia.module.scm.supply.data.bean.RepositoryInfo;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import app.outbound.OutboundViewModel;
import app.outbound.SelectWareHouseCoroutine;

/**
 * Handles a pick in the warehouse dialog. It stores the chosen RepositoryInfo as warehouseInfo and
 * always schedules a query.
 */
public final class OutBoundQuaternaryPicked implements Function3 {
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
        // The index must come from a dialog built on this same list.
        RepositoryInfo itemData2 = (RepositoryInfo) this.repositories.get(itemData);
        Objects.requireNonNull(viewModel);
        v.h_2.g(itemData2, "info");
        viewModel.warehouseInfo.setValue(itemData2);
        Objects.requireNonNull(RepositoryInfo.Companion);
        // Identity comparison with EMPTY decides whether SelectWareHouseCoroutine runs; the query
        // is scheduled regardless.
        if (itemData2 != RepositoryInfo.EMPTY) {
            g6.a_2.r(o2.a_2.e(viewModel), null, 0, new SelectWareHouseCoroutine(itemData2, viewModel, null), 3);
        }
        viewModel.scheduleQuery();
        return Unit.INSTANCE;
    }

    public OutBoundQuaternaryPicked(OutBoundActivity obj, List<RepositoryInfo> list) {
        this.activity = obj;
        this.repositories = list;
    }
}
