package app.purchase.ui;

import com.renberia.module.scm.supply.InventoryActivity;
import com.renberia.module.scm.supply.data.bean.RepositoryInfo;

import java.util.List;
import java.util.Objects;

import app.outbound.InventoryCheckViewModel;

/**
 * Handles a location pick. The position indexes the list built in InventoryCategoryClickHandler,
 * and an out-of-range position throws.
 */
public final class InventoryStatusPicker implements m9.q_2 {
    public final InventoryActivity activity;
    public final List<RepositoryInfo> repositories;

    public InventoryStatusPicker(InventoryActivity inventoryActivity, List<RepositoryInfo> list) {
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
        // Unlike the warehouse, area and shelves pickers, there is no placeholder check and no
        // lookup task. The record is stored and the query scheduled.
        viewModel.locationInfo.f(repositoryInfo);
        viewModel.scheduleQuery();
        return b9.m_2.a;
    }
}
