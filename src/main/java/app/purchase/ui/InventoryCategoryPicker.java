/*
 * Handles a pick from the shelves list that InventoryFilterClickHandler builds from pendingRows.
 * The picked entry is stored in shelvesInfo, and a selectShelves coroutine starts in the view
 * model's scope unless the entry is the EMPTY placeholder. A query is scheduled in every case. The
 * dialog reports a position, which indexes the same copied list the choices were built from.
 */
package app.purchase.ui;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import com.renberia.module.scm.supply.InventoryActivity;
import com.renberia.module.scm.supply.data.bean.RepositoryInfo;

import java.util.List;
import java.util.Objects;

import app.outbound.InventoryCheckViewModel;
import app.outbound.InventorySelectShelvesTaskKt;

public final class InventoryCategoryPicker implements Function3 {
    public final InventoryActivity activity;
    public final List<RepositoryInfo> repositories;

    public InventoryCategoryPicker(InventoryActivity inventoryActivity, List<RepositoryInfo> list) {
        this.activity = inventoryActivity;
        this.repositories = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        MaterialDialog dialog = (MaterialDialog) obj;
        int position = ((Number) obj2).intValue();
        CharSequence text = (CharSequence) obj3;
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(text, "text");
        InventoryCheckViewModel viewModel = this.activity.getViewModel();
        // A position past the end of the list throws IndexOutOfBoundsException.
        RepositoryInfo repositoryInfo = this.repositories.get(position);
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(repositoryInfo, "info");
        viewModel.shelvesInfo.set(repositoryInfo);
        Objects.requireNonNull(RepositoryInfo.Companion);
        // This is an identity check: only the shared EMPTY instance skips the shelves selection,
        // and it is still stored and still triggers the query below.
        if (repositoryInfo != RepositoryInfo.EMPTY) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> InventorySelectShelvesTaskKt.selectShelves(viewModel, repositoryInfo, cont));
        }
        // scheduleQuery runs right after launch returns, without waiting for selectShelves to
        // finish.
        viewModel.scheduleQuery();
        return Unit.INSTANCE;
    }
}
