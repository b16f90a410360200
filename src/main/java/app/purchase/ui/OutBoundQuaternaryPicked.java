/*
 * Handles a pick from a warehouse single-choice list on the outbound screen. The picked position
 * indexes the list passed at construction, and the whole RepositoryInfo is stored in
 * warehouseInfo. Unless the entry is the RepositoryInfo.EMPTY instance, a coroutine in the view
 * model's scope runs selectWareHouse with it. A query is scheduled in every case.
 */
package app.purchase.ui;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.jvm.internal.Intrinsics;
import com.renberia.module.scm.supply.OutBoundActivity;
import com.renberia.module.scm.supply.data.bean.RepositoryInfo;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import app.outbound.OutboundViewModel;
import app.outbound.SelectWareHouseCoroutineKt;

public final class OutBoundQuaternaryPicked implements Function3 {
    public final OutBoundActivity activity;
    /**
     * Must be in the same order as the names shown in the dialog, since the picked position is
     * used as an index here.
     */
    public final List<RepositoryInfo> repositories;

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object dialog, Object idxObj, Object textObj) {
        MaterialDialog pickerDialog = (MaterialDialog) dialog;
        int itemData = ((Number) idxObj).intValue();
        CharSequence text = (CharSequence) textObj;
        Intrinsics.checkNotNullParameter(pickerDialog, "dialog");
        Intrinsics.checkNotNullParameter(text, "text");
        OutboundViewModel viewModel = this.activity.getViewModel();
        RepositoryInfo itemData2 = (RepositoryInfo) this.repositories.get(itemData);
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(itemData2, "info");
        // The object itself is stored, not just its name, so later matches can read any of its
        // fields.
        viewModel.warehouseInfo.set(itemData2);
        Objects.requireNonNull(RepositoryInfo.Companion);
        // This is a reference comparison: only the shared EMPTY instance skips the coroutine.
        if (itemData2 != RepositoryInfo.EMPTY) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> SelectWareHouseCoroutineKt.selectWareHouse(viewModel, itemData2, cont));
        }
        // Runs whether or not the coroutine was started. launch does not wait for selectWareHouse
        // to complete, so the query is scheduled without waiting for it.
        viewModel.scheduleQuery();
        return Unit.INSTANCE;
    }

    public OutBoundQuaternaryPicked(OutBoundActivity obj, List<RepositoryInfo> list) {
        this.activity = obj;
        this.repositories = list;
    }
}
