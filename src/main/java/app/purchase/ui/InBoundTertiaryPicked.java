/*
 * Handles a pick from the location list opened by InBoundActionClickListener. The picked position
 * indexes the snapshot of shelfList passed in, and the entry's name is stored in
 * repositoryLocation. Unlike the other repository pickers here, it starts no coroutine.
 */
package app.purchase.ui;

import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.jvm.internal.Intrinsics;
import com.renberia.module.scm.supply.InBoundActivity;
import com.renberia.module.scm.supply.data.bean.RepositoryInfo;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import app.outbound.InRecordViewModel;

public final class InBoundTertiaryPicked implements Function3 {
    public final InBoundActivity activity;
    /**
     * This must be the same snapshot the dialog's names came from, in the same order.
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
        // A position outside the snapshot would throw IndexOutOfBoundsException.
        RepositoryInfo itemData2 = (RepositoryInfo) this.repositories.get(itemData);
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(itemData2, "info");
        // The name stored here is what the click listener matches on to preselect this entry the
        // next time the list opens.
        viewModel.repositoryLocation.set(itemData2.getName());
        return Unit.INSTANCE;
    }

    public InBoundTertiaryPicked(InBoundActivity obj, List<RepositoryInfo> list) {
        this.activity = obj;
        this.repositories = list;
    }
}
