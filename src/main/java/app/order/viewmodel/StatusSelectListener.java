package app.order.viewmodel;

import b9.m_2;

import app.dialog.d_2;

import app.functions.q_2;

import v.h_2;

/**
 * Stores the chosen status pair from a selection dialog in selectedStatus.
 */
public final class StatusSelectListener implements q_2 {
    public final ProductionFilterViewModel viewModel;

    public StatusSelectListener(ProductionFilterViewModel productionFilterViewModel) {
        this.viewModel = productionFilterViewModel;
    }

    @Override
    public final Object n(Object obj, Object obj2, Object obj3) {
        d_2 dialog = (d_2) obj;
        int intValue = ((Number) obj2).intValue();
        CharSequence charSequence = (CharSequence) obj3;
        h_2.g(dialog, "dialog");
        h_2.g(charSequence, "text");
        ProductionFilterViewModel viewModel = this.viewModel;
        // Selection goes by position and the text argument is ignored, so the dialog items must
        // follow the order of statusOptions.
        viewModel.selectedStatus.f(viewModel.statusOptions.get(intValue));
        return m_2.a;
    }
}
