package app.mes.ui;

import android.app.Dialog;

import app.checks.Preconditions;
import app.core.UnitValue;
import app.functions.TwoArgFunction;
import app.internals.FunctionBase;
import app.report.viewmodel.ReportReason;
import com.renberia.module.mes.report.ReportWorkActivity;

/**
 * Callback for the reason dialog. Both the chosen reason and the dialog are null-checked, then
 * handed to ReportWorkActivity.onReasonChosen.
 */
public final class ReportWorkReasonDialogHandler extends FunctionBase implements TwoArgFunction {
    public final ReportWorkActivity activity;

    @Override
    public final Object accept(Object reason, Object dialog) {
        ReportReason selected = (ReportReason) reason;
        Dialog shownDialog = (Dialog) dialog;
        Preconditions.checkParameter(selected, "reason");
        Preconditions.checkParameter(shownDialog, "dialog");
        ReportWorkActivity.onReasonChosen(this.activity, selected, shownDialog);
        return UnitValue.INSTANCE;
    }

    public ReportWorkReasonDialogHandler(ReportWorkActivity activity) {
        this.activity = activity;
        super(2);
    }
}
