/*
 * Handles the reject button of an approval prompt. It closes the dialog, takes a remark from the
 * dialog's input field when one exists, and asks the activity to record the captured approvals as
 * not approved with that remark. It mirrors ApproveConfirmAction, differing only in the false
 * decision and the remark.
 */
package app.report.search;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.renberia.report.R;
import com.renberia.report.data.bean.ApproveInfo;
import com.renberia.report.ui.quality.QualityTestingActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ApproveRejectAction extends Lambda implements Function1 {
    public final QualityTestingActivity activity;
    public final List<ApproveInfo> approveInfos;

    @Override
    public final Object invoke(Object arg) {
        EditText editText;
        DialogInterface dialogInterface = (DialogInterface) arg;
        Intrinsics.checkNotNullParameter(dialogInterface, "it");
        dialogInterface.dismiss();
        QualityTestingActivity qualityTestingActivity = this.activity;
        List<ApproveInfo> list = this.approveInfos;
        View view = null;
        // Only a real Dialog can be searched for views; any other DialogInterface leaves the
        // remark source empty.
        Dialog dialog = dialogInterface instanceof Dialog ? (Dialog) dialogInterface : null;
        // The rejection remark is read from the dialog's input field, if it has one
        if (!(dialog == null || (view = dialog.findViewById(R.id.input)) == null) && (view instanceof EditText)) {
            editText = (EditText) view;
        } else {
            editText = null;
        }
        // The remark is read after dismiss, from the same Dialog object whose input view was found
        // above.
        String remark = String.valueOf(editText == null ? null : editText.getText());
        int i = QualityTestingActivity.DEFAULT_INDEX;
        qualityTestingActivity.approve(list, false, remark);
        return Boolean.TRUE;
    }

    public ApproveRejectAction(QualityTestingActivity qualityTestingActivity, List<ApproveInfo> list) {
        super(1);
        this.activity = qualityTestingActivity;
        this.approveInfos = list;
    }
}
