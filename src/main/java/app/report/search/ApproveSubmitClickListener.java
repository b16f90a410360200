/*
 * Gathers the quality-check form into a flat parameter map and starts a coroutine in the scope
 * obtained for the activity to submit it. The fixed fields come from the approval record and from
 * two text inputs in the custom view. Each row of the reason container that carries a ReasonItem
 * tag adds an indexed group of name, count and type entries. The map, the activity and the picker
 * dialog are then handed to QualityTestingCoroutine.
 */
package app.report.search;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.ui.helper.ViewHelpers;
import com.renberia.report.R;
import com.renberia.report.data.bean.ApproveInfo;
import com.renberia.report.ui.quality.QualityTestingActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ApproveSubmitClickListener implements View.OnClickListener {
    public final ApproveInfo approveInfo;
    public final View view;
    public final ViewGroup container;
    public final QualityTestingActivity activity;
    public final MaterialDialog dialog;

    @Override
    public final void onClick(View clickedView) {
        ApproveInfo approveInfo = this.approveInfo;
        ViewGroup reasonContainer = this.container;
        QualityTestingActivity qualityTestingActivity = this.activity;
        MaterialDialog pickerDialog = this.dialog;
        int i = QualityTestingActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(approveInfo, "$approveInfo");
        Intrinsics.checkNotNullParameter(this.view, "$custom");
        Intrinsics.checkNotNullParameter(qualityTestingActivity, "this$0");
        Intrinsics.checkNotNullParameter(pickerDialog, "$this_show");
        // A LinkedHashMap keeps entries in insertion order, so the fixed fields come before the
        // substandard groups.
        Map params = new LinkedHashMap();
        params.put("approvalId", approveInfo.getId());
        params.put("reportId", approveInfo.getStepReportId());
        params.put("workOrderId", approveInfo.getWorkOrderId());
        // Both inputs are trimmed of surrounding whitespace before they are stored.
        params.put("ok", StringsKt.trim(((TextView) this.view.findViewById(R.id.et_ok_count)).getText().toString()).toString());
        params.put("okRemark", StringsKt.trim(((TextView) this.view.findViewById(R.id.et_ok_tips)).getText().toString()).toString());
        int childCount = reasonContainer.getChildCount();
        for (int index = 0; index < childCount; index++) {
            Object tag = reasonContainer.getChildAt(index).getTag();
            ReasonItem reasonItem = tag instanceof ReasonItem ? (ReasonItem) tag : null;
            if (reasonItem != null) {
                // The key index is the child position, not a running count: with children tagged,
                // untagged, tagged, the keys use substandard[0] and substandard[2].
                params.put("substandard[" + index + "].name", reasonItem.text);
                params.put("substandard[" + index + "].num", reasonItem.count.get());
                // A rework reason is sent as type RE, and any other reason as NG.
                params.put("substandard[" + index + "].type", reasonItem.isRework ? "RE" : "NG");
            }
        }
        // The click only builds the request; sending it and handling the picker dialog are left to
        // the coroutine.
        BuildersKt.launch(ViewHelpers.getLifecycleScope(qualityTestingActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new QualityTestingCoroutine(qualityTestingActivity, params, pickerDialog));
    }

    public ApproveSubmitClickListener(ApproveInfo approveInfo, View view, ViewGroup container, QualityTestingActivity qualityTestingActivity, MaterialDialog pickerDialog) {
        this.approveInfo = approveInfo;
        this.view = view;
        this.container = container;
        this.activity = qualityTestingActivity;
        this.dialog = pickerDialog;
    }
}
