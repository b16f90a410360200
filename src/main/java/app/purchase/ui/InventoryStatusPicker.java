/*
 * Handles a pick from the location list that InventoryCategoryClickHandler builds from resultRows:
 * the picked entry is stored in locationInfo and a query is scheduled. Unlike the other inventory
 * pickers, it starts no coroutine and treats the EMPTY placeholder like any other entry.
 */
package app.purchase.ui;

import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;
import com.renberia.module.scm.supply.InventoryActivity;
import com.renberia.module.scm.supply.data.bean.RepositoryInfo;

import java.util.List;
import java.util.Objects;

import app.outbound.InventoryCheckViewModel;

public final class InventoryStatusPicker implements Function3 {
    public final InventoryActivity activity;
    public final List<RepositoryInfo> repositories;

    public InventoryStatusPicker(InventoryActivity inventoryActivity, List<RepositoryInfo> repositories) {
        this.activity = inventoryActivity;
        this.repositories = repositories;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        MaterialDialog dialog = (MaterialDialog) obj;
        int position = ((Number) obj2).intValue();
        CharSequence text = (CharSequence) obj3;
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(text, "text");
        InventoryCheckViewModel viewModel = this.activity.getViewModel();
        // The position indexes the same copied list the choices were named from; one past its end
        // throws IndexOutOfBoundsException.
        RepositoryInfo repositoryInfo = this.repositories.get(position);
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(repositoryInfo, "info");
        viewModel.locationInfo.set(repositoryInfo);
        viewModel.scheduleQuery();
        return Unit.INSTANCE;
    }
}
