/*
 * Handles the confirm button of an approval prompt: it closes the dialog and asks the activity to
 * approve the captured list with a positive decision and no remark. ApproveConfirmBuilder creates
 * an instance and stores it as the dialog's onConfirm callback.
 */
package app.report.search;

import android.content.DialogInterface;

import com.renberia.report.data.bean.ApproveInfo;
import com.renberia.report.ui.quality.QualityTestingActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ApproveConfirmAction extends Lambda implements Function1 {
    public final QualityTestingActivity activity;
    public final List<ApproveInfo> approveInfos;

    @Override
    public final Object invoke(Object arg) {
        DialogInterface dialogInterface = (DialogInterface) arg;
        Intrinsics.checkNotNullParameter(dialogInterface, "it");
        dialogInterface.dismiss();
        QualityTestingActivity qualityTestingActivity = this.activity;
        List<ApproveInfo> list = this.approveInfos;
        int i = QualityTestingActivity.DEFAULT_INDEX;
        // Passing true with a null remark is what separates this from ApproveRejectAction, which
        // passes false and the typed text.
        qualityTestingActivity.approve(list, true, null);
        return Boolean.TRUE;
    }

    public ApproveConfirmAction(QualityTestingActivity qualityTestingActivity, List<ApproveInfo> list) {
        super(1);
        this.activity = qualityTestingActivity;
        this.approveInfos = list;
    }
}
