/*
 * Keeps a row's view binding so adapter code reaches its child views directly.
 */
package com.dm.renberia.ui.report.adapter;

import app.binding.ReportBackBinding;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class ReportBackViewHolder extends BaseViewHolder {
    public final ReportBackBinding binding;

    public ReportBackViewHolder(ReportBackBinding reportBackBinding) {
        // The binding's root becomes the row's item view.
        super(reportBackBinding.rootView);
        this.binding = reportBackBinding;
    }

}
