/*
 * The argument is ignored, so every call triggers searchApproveList on the held activity whatever
 * the dialog passes. The activity reference is fixed at construction and kept for the listener's
 * lifetime.
 */
package com.renberia.report.ui.quality;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/** 质检页面对话框的回调，调用 searchApproveList 后返回 false */
public final class QualityExitDialogListener extends Lambda implements Function1 {
    public QualityExitDialogListener(QualityTestingActivity qualityTestingActivity) {
        super(1);
        this.activity = qualityTestingActivity;
    }

    @Override
    public final Object invoke(Object it) {
        this.activity.searchApproveList();
        return Boolean.FALSE;
    }

    public final QualityTestingActivity activity;
}
