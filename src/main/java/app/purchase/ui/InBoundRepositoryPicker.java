package app.purchase.ui;

import com.renberia.module.scm.supply.InBoundActivity;
import com.renberia.module.scm.supply.data.bean.RepositoryInfo;

import app.outbound.InRecordViewModel;
import app.outbound.WareHouseSelectContinuation;

import java.util.List;
import java.util.Objects;

/**
 * Handles a pick from the inbound warehouse list. The picked position indexes the same
 * repositories list the choices were built from.
 */
public final class InBoundRepositoryPicker implements m9.q_2 {
    public final InBoundActivity activity;
    public final List<RepositoryInfo> repositories;

    @Override
    public final Object n(Object obj, Object obj2, Object obj3) {
        k2.d_2 p1 = (k2.d_2) obj;
        int p2 = ((Number) obj2).intValue();
        CharSequence p3 = (CharSequence) obj3;
        v.h_2.g(p1, "dialog");
        v.h_2.g(p3, "text");
        InRecordViewModel viewModel = this.activity.getViewModel();
        // A position outside the list throws IndexOutOfBoundsException.
        RepositoryInfo repositoryInfoToSave = this.repositories.get(p2);
        Objects.requireNonNull(viewModel);
        v.h_2.g(repositoryInfoToSave, "info");
        // Only the name is stored here. The full record goes to the lookup below.
        viewModel.repositoryWarehouse.f(repositoryInfoToSave.getName());
        Objects.requireNonNull(RepositoryInfo.Companion);
        // The empty placeholder entry does not trigger a warehouse lookup
        if (repositoryInfoToSave != RepositoryInfo.EMPTY) {
            // The check above compares by reference, so only the shared EMPTY instance skips the
            // lookup. An equal but separate empty record still starts one.
            g6.a_2.r(o2.a_2.e(viewModel), null, 0, new WareHouseSelectContinuation(repositoryInfoToSave, viewModel, null), 3);
        }
        return b9.m_2.a;
    }

    public InBoundRepositoryPicker(InBoundActivity inBoundActivity, List<RepositoryInfo> list) {
        this.activity = inBoundActivity;
        this.repositories = list;
    }
}
