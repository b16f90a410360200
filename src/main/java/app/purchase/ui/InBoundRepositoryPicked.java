package app.purchase.ui;

import com.renberia.module.scm.supply.InBoundActivity;
import com.renberia.module.scm.supply.data.bean.RepositoryInfo;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import app.outbound.AreaSelectContinuation;
import app.outbound.InRecordViewModel;

/**
 * Handles an area pick on the inbound screen. Only the name goes into repositoryArea, not the
 * RepositoryInfo itself.
 */
public final class InBoundRepositoryPicked implements Function3 {
    public final InBoundActivity activity;
    public final List<RepositoryInfo> repositories;

    @Override
    public final Object invoke(Object dialog, Object idxObj, Object textObj) {
        k2.d_2 pickerDialog = (k2.d_2) dialog;
        int itemData = ((Number) idxObj).intValue();
        CharSequence text = (CharSequence) textObj;
        v.h_2.g(pickerDialog, "dialog");
        v.h_2.g(text, "text");
        InRecordViewModel viewModel = this.activity.getViewModel();
        // The position from the dialog must match this list's order.
        RepositoryInfo itemData2 = (RepositoryInfo) this.repositories.get(itemData);
        Objects.requireNonNull(viewModel);
        v.h_2.g(itemData2, "info");
        viewModel.repositoryArea.setValue(itemData2.getName());
        Objects.requireNonNull(RepositoryInfo.Companion);
        // Identity check against EMPTY. Only a real entry launches AreaSelectContinuation, and no
        // query is scheduled here.
        if (itemData2 != RepositoryInfo.EMPTY) {
            g6.a_2.r(o2.a_2.e(viewModel), null, 0, new AreaSelectContinuation(itemData2, viewModel, null), 3);
        }
        return Unit.INSTANCE;
    }

    public InBoundRepositoryPicked(InBoundActivity obj, List<RepositoryInfo> list) {
        this.activity = obj;
        this.repositories = list;
    }
}
