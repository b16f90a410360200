package app.purchase.ui;

import com.renberia.module.scm.supply.InventoryActivity;
import com.renberia.module.scm.supply.data.bean.RepositoryInfo;

import java.util.List;
import java.util.Objects;

import app.outbound.InventoryCheckViewModel;
import app.outbound.InventorySelectShelvesTask;

/**
 * Handles a shelves pick. The position indexes the list built in InventoryFilterClickHandler.
 */
public final class InventoryCategoryPicker implements m9.q_2 {
    public final InventoryActivity activity;
    public final List<RepositoryInfo> repositories;

    public InventoryCategoryPicker(InventoryActivity inventoryActivity, List<RepositoryInfo> list) {
        this.activity = inventoryActivity;
        this.repositories = list;
    }

    @Override
    public final Object n(Object obj, Object obj2, Object obj3) {
        k2.d_2 p0 = (k2.d_2) obj;
        int p1 = ((Number) obj2).intValue();
        CharSequence p2 = (CharSequence) obj3;
        v.h_2.g(p0, "dialog");
        v.h_2.g(p2, "text");
        InventoryCheckViewModel viewModel = this.activity.getViewModel();
        RepositoryInfo repositoryInfo = this.repositories.get(p1);
        Objects.requireNonNull(viewModel);
        v.h_2.g(repositoryInfo, "info");
        // The record is stored even for the EMPTY placeholder. Only the lookup is skipped, and
        // that check compares by reference.
        viewModel.shelvesInfo.f(repositoryInfo);
        Objects.requireNonNull(RepositoryInfo.Companion);
        if (repositoryInfo != RepositoryInfo.EMPTY) {
            g6.a_2.r(o2.a_2.e(viewModel), null, 0, new InventorySelectShelvesTask(repositoryInfo, viewModel, null), 3);
        }
        // The query is scheduled on every pick, placeholder included, after any lookup has been
        // launched.
        viewModel.scheduleQuery();
        return b9.m_2.a;
    }
}
