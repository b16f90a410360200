/*
 * Handles a pick from an area single-choice list on the outbound screen. The picked position
 * selects an entry from the list passed at construction, and the whole entry is stored in
 * areaInfo. Unless the entry is the RepositoryInfo.EMPTY instance, selectArea then runs in a
 * coroutine on the view model's scope. A query is scheduled afterwards in every case.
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
import app.outbound.SelectAreaCoroutineKt;

public final class OutBoundRepositoryPicked implements Function3 {
    public final OutBoundActivity activity;
    /**
     * The dialog's names must have been built from this list in this order; otherwise the position
     * picks the wrong area.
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
        // Set before the EMPTY test, so areaInfo changes even when no coroutine starts.
        viewModel.areaInfo.set(itemData2);
        Objects.requireNonNull(RepositoryInfo.Companion);
        // The test compares references, so an object equal to EMPTY but not the same instance
        // still starts selectArea.
        if (itemData2 != RepositoryInfo.EMPTY) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> SelectAreaCoroutineKt.selectArea(viewModel, itemData2, cont));
        }
        // launch does not wait for selectArea to complete, so this query is scheduled without
        // waiting for it, and also runs when the EMPTY entry was picked.
        viewModel.scheduleQuery();
        return Unit.INSTANCE;
    }

    public OutBoundRepositoryPicked(OutBoundActivity obj, List<RepositoryInfo> list) {
        this.activity = obj;
        this.repositories = list;
    }
}
