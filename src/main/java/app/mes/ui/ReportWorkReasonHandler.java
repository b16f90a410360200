package app.mes.ui;

import android.app.Dialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.functions.TwoArgFunction;
import kotlin.jvm.internal.Lambda;
import app.report.search.ReasonItem;
import com.renberia.module.mes.report.ReportWorkActivity;

/**
 * Callback for the reason dialog. Both the chosen reason and the dialog are null-checked, then
 * handed to ReportWorkActivity.onReasonChosen.
 */
public final class ReportWorkReasonHandler extends Lambda implements TwoArgFunction {
    public final ReportWorkActivity activity;

    @Override
    public final Object accept(Object reason, Object dialog) {
        ReasonItem selected = (ReasonItem) reason;
        Dialog shownDialog = (Dialog) dialog;
        Intrinsics.checkNotNullParameter(selected, "reason");
        Intrinsics.checkNotNullParameter(shownDialog, "dialog");
        ReportWorkActivity.onReasonChosen(this.activity, selected, shownDialog);
        return Unit.INSTANCE;
    }

    public ReportWorkReasonHandler(ReportWorkActivity activity) {
        super(2);
        this.activity = activity;
    }
}
