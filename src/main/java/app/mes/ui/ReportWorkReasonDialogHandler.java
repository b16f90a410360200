/*
 * A two-argument Kotlin function object bound to one ReportWorkActivity. It always returns Unit,
 * so its whole effect is the reason view being added.
 */
package app.mes.ui;

import android.app.Dialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import app.report.search.ReasonItem;
import com.renberia.module.mes.report.ReportWorkActivity;

/**
 * Callback for the reason dialog. Both the chosen reason and the dialog are null-checked, then
 * handed to ReportWorkActivity.addReasonView.
 */
public final class ReportWorkReasonDialogHandler extends Lambda implements Function2 {
    public final ReportWorkActivity activity;

    @Override
    public final Object invoke(Object reason, Object dialog) {
        // The casts run before the null checks, so a wrong type throws ClassCastException and a
        // null throws from checkNotNullParameter.
        ReasonItem selected = (ReasonItem) reason;
        Dialog shownDialog = (Dialog) dialog;
        Intrinsics.checkNotNullParameter(selected, "reason");
        Intrinsics.checkNotNullParameter(shownDialog, "dialog");
        ReportWorkActivity.Companion.addReasonView(this.activity, selected, shownDialog);
        return Unit.INSTANCE;
    }

    /**
     * super(2) gives the Lambda base class this function's arity of two.
     */
    public ReportWorkReasonDialogHandler(ReportWorkActivity activity) {
        super(2);
        this.activity = activity;
    }
}
