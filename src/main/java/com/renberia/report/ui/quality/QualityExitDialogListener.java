package com.renberia.report.ui.quality;

import app.functions.l_2;

import n9.i_2;

/** 质检页面对话框的回调，调用 searchApproveList 后返回 false */
public final class QualityExitDialogListener extends i_2 implements l_2 {
    public QualityExitDialogListener(QualityTestingActivity qualityTestingActivity) {
        super(1);
        this.activity = qualityTestingActivity;
    }

    /**
     * The argument is ignored; every call runs searchApproveList and always returns false.
     */
    @Override
    public final Object t(Object it) {
        this.activity.searchApproveList();
        return Boolean.FALSE;
    }

    public final QualityTestingActivity activity;
}
