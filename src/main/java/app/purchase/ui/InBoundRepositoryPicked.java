/*
 * Handles a pick from a single-choice dialog of repositories on the inbound screen. The picked
 * position indexes the list given at construction, and the chosen entry's name is written to the
 * view model's repositoryArea. Unless the entry is the RepositoryInfo.EMPTY instance, a coroutine
 * in the view model's scope then runs AreaSelectContinuation with the entry and the view model.
 */
package app.purchase.ui;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.jvm.internal.Intrinsics;
import com.renberia.module.scm.supply.InBoundActivity;
import com.renberia.module.scm.supply.data.bean.RepositoryInfo;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import app.outbound.AreaSelectContinuationKt;
import app.outbound.InRecordViewModel;

public final class InBoundRepositoryPicked implements Function3 {
    public final InBoundActivity activity;
    /**
     * Must be the list the dialog's names were built from, in the same order, or the position
     * selects the wrong entry.
     */
    public final List<RepositoryInfo> repositories;

    @Override
    public final Object invoke(Object dialog, Object idxObj, Object textObj) {
        MaterialDialog pickerDialog = (MaterialDialog) dialog;
        int itemData = ((Number) idxObj).intValue();
        CharSequence text = (CharSequence) textObj;
        Intrinsics.checkNotNullParameter(pickerDialog, "dialog");
        Intrinsics.checkNotNullParameter(text, "text");
        InRecordViewModel viewModel = this.activity.getViewModel();
        // A position outside this list throws IndexOutOfBoundsException.
        RepositoryInfo itemData2 = (RepositoryInfo) this.repositories.get(itemData);
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(itemData2, "info");
        // The name is stored before the EMPTY test, so repositoryArea changes even when no
        // coroutine is started.
        viewModel.repositoryArea.set(itemData2.getName());
        Objects.requireNonNull(RepositoryInfo.Companion);
        // This compares references, so only the shared EMPTY instance is skipped. A separate
        // object with the same contents still starts the coroutine.
        if (itemData2 != RepositoryInfo.EMPTY) {
            // The coroutine belongs to viewModelScope, so it is cancelled when the view model is
            // cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> AreaSelectContinuationKt.AreaSelectContinuation(itemData2, viewModel, cont));
        }
        return Unit.INSTANCE;
    }

    public InBoundRepositoryPicked(InBoundActivity obj, List<RepositoryInfo> list) {
        this.activity = obj;
        this.repositories = list;
    }
}
