/*
 * Handles a pick from a single-choice list of repositories on the inbound screen. The picked
 * entry's name goes into the view model's repositoryWarehouse field. For any entry but the
 * placeholder, a coroutine in the view model's scope then runs WareHouseSelectContinuation with
 * that entry. The list given to the constructor must be in the same order as the choices shown,
 * since the dialog reports only a position.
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
import com.renberia.module.scm.supply.InBoundActivity;
import com.renberia.module.scm.supply.data.bean.RepositoryInfo;

import app.outbound.InRecordViewModel;
import app.outbound.WareHouseSelectContinuationKt;

import java.util.List;
import java.util.Objects;

public final class InBoundRepositoryPicker implements Function3 {
    public final InBoundActivity activity;
    public final List<RepositoryInfo> repositories;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        MaterialDialog dialog = (MaterialDialog) obj;
        int position = ((Number) obj2).intValue();
        CharSequence text = (CharSequence) obj3;
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(text, "text");
        InRecordViewModel viewModel = this.activity.getViewModel();
        // The position indexes the list passed to the constructor; a position past its end throws
        // IndexOutOfBoundsException.
        RepositoryInfo repositoryInfoToSave = this.repositories.get(position);
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(repositoryInfoToSave, "info");
        viewModel.repositoryWarehouse.set(repositoryInfoToSave.getName());
        Objects.requireNonNull(RepositoryInfo.Companion);
        // The empty placeholder entry does not trigger a warehouse lookup
        if (repositoryInfoToSave != RepositoryInfo.EMPTY) {
            // launch returns at once, so the lookup may still be running when invoke returns; it
            // is cancelled along with the view model's scope.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> WareHouseSelectContinuationKt.WareHouseSelectContinuation(repositoryInfoToSave, viewModel, cont));
        }
        return Unit.INSTANCE;
    }

    public InBoundRepositoryPicker(InBoundActivity activity, List<RepositoryInfo> repositories) {
        this.activity = activity;
        this.repositories = repositories;
    }
}
