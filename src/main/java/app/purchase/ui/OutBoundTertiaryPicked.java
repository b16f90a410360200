/*
 * Handles a pick from the location list opened by OutBoundActionClickListener. The picked position
 * indexes the snapshot of resultRows passed in, the entry is stored in locationInfo and a query is
 * scheduled. It starts no coroutine and has no EMPTY test.
 */
package app.purchase.ui;

import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.jvm.internal.Intrinsics;
import com.renberia.module.scm.supply.OutBoundActivity;
import com.renberia.module.scm.supply.data.bean.RepositoryInfo;

import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import app.outbound.OutboundViewModel;

public final class OutBoundTertiaryPicked implements Function3 {
    public final OutBoundActivity activity;
    /**
     * This is the same snapshot the dialog's names were built from, so positions line up.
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
        // A position outside the snapshot would throw IndexOutOfBoundsException.
        RepositoryInfo itemData2 = (RepositoryInfo) this.repositories.get(itemData);
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(itemData2, "info");
        // The click listener compares names against this entry to preselect it the next time the
        // list opens.
        viewModel.locationInfo.set(itemData2);
        // The query is scheduled right after the store, so it sees the new locationInfo.
        viewModel.scheduleQuery();
        return Unit.INSTANCE;
    }

    public OutBoundTertiaryPicked(OutBoundActivity obj, List<RepositoryInfo> list) {
        this.activity = obj;
        this.repositories = list;
    }
}
