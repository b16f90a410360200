/*
 * Three-argument dialog callback that maps the tapped list position to an entry of the filter view
 * model's statusOptions and stores it as selectedStatus. The dialog and text arguments are only
 * null-checked.
 */
package app.order.viewmodel;

import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;


import kotlin.jvm.functions.Function3;



public final class StatusSelectListener implements Function3 {
    public final ProductionFilterViewModel viewModel;

    public StatusSelectListener(ProductionFilterViewModel productionFilterViewModel) {
        this.viewModel = productionFilterViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        MaterialDialog dialog = (MaterialDialog) obj;
        int position = ((Number) obj2).intValue();
        CharSequence text = (CharSequence) obj3;
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(text, "text");
        ProductionFilterViewModel viewModel = this.viewModel;
        // The position indexes statusOptions directly, so the dialog must list the labels in the
        // same order; position 2 selects the third label, paired with code "3".
        viewModel.selectedStatus.set(viewModel.statusOptions.get(position));
        return Unit.INSTANCE;
    }
}
