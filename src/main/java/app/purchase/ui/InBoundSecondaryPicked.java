/*
 * Handles a pick from the area list opened by InBoundClickListener. The picked position indexes
 * the snapshot passed in, and the entry's name goes to repositoryShelves, which the click listener
 * reads to preselect the next time it opens. Unless the entry is the RepositoryInfo.EMPTY
 * instance, a coroutine in the view model's scope then runs ShelvesSelectContinuation with the
 * entry and the view model.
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
import app.outbound.InRecordViewModel;
import app.outbound.ShelvesSelectContinuationKt;

public final class InBoundSecondaryPicked implements Function3 {
    public final InBoundActivity activity;
    /**
     * This is the click listener's snapshot; positions from the dialog index it directly, so its
     * order must match the names shown.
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
        RepositoryInfo itemData2 = (RepositoryInfo) this.repositories.get(itemData);
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(itemData2, "info");
        // Written before the EMPTY test, so the shelves name updates even when no coroutine
        // follows.
        viewModel.repositoryShelves.set(itemData2.getName());
        Objects.requireNonNull(RepositoryInfo.Companion);
        // This is a reference comparison: only the shared EMPTY instance skips the coroutine, not
        // an equal copy.
        if (itemData2 != RepositoryInfo.EMPTY) {
            // Tied to viewModelScope, so the work is cancelled when the view model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ShelvesSelectContinuationKt.ShelvesSelectContinuation(itemData2, viewModel, cont));
        }
        return Unit.INSTANCE;
    }

    public InBoundSecondaryPicked(InBoundActivity obj, List<RepositoryInfo> list) {
        this.activity = obj;
        this.repositories = list;
    }
}
