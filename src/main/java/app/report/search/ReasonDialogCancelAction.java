/*
 * Handles cancelling a dialog by asking the activity to reload its approval list. Unlike the
 * approve actions, it does not dismiss the dialog itself and does not return true.
 */
package app.report.search;

import android.content.DialogInterface;

import com.renberia.report.ui.quality.QualityTestingActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReasonDialogCancelAction extends Lambda implements Function1 {
    public final QualityTestingActivity activity;

    @Override
    public final Object invoke(Object arg) {
        Intrinsics.checkNotNullParameter((DialogInterface) arg, "it");
        QualityTestingActivity qualityTestingActivity = this.activity;
        int i = QualityTestingActivity.DEFAULT_INDEX;
        qualityTestingActivity.searchApproveList();
        // False is returned here, while the confirm and reject actions return true; the dialog
        // helper decides what that value controls.
        return Boolean.FALSE;
    }

    public ReasonDialogCancelAction(QualityTestingActivity qualityTestingActivity) {
        super(1);
        this.activity = qualityTestingActivity;
    }
}
