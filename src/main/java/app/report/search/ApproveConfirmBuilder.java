/*
 * Configures a confirm dialog's callbacks by installing an ApproveConfirmAction as the onConfirm
 * handler. The activity and approval list given here then reach the approve call when the user
 * confirms.
 */
package app.report.search;

import app.ui.listeners.DialogHelper;
import com.renberia.report.data.bean.ApproveInfo;
import com.renberia.report.ui.quality.QualityTestingActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ApproveConfirmBuilder extends Lambda implements Function1 {
    public final QualityTestingActivity activity;
    public final List<ApproveInfo> approveInfos;

    @Override
    public final Object invoke(Object arg) {
        DialogHelper.DialogCallbacks dialogCallbacks = (DialogHelper.DialogCallbacks) arg;
        Intrinsics.checkNotNullParameter(dialogCallbacks, "$this$confirm");
        // Each invocation builds a new action that holds the same activity and list references
        // this builder was given.
        dialogCallbacks.onConfirm = new ApproveConfirmAction(this.activity, this.approveInfos);
        return Unit.INSTANCE;
    }

    public ApproveConfirmBuilder(QualityTestingActivity qualityTestingActivity, List<ApproveInfo> list) {
        super(1);
        this.activity = qualityTestingActivity;
        this.approveInfos = list;
    }
}
