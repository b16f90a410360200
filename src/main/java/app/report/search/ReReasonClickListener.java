/*
 * On click, opens the reason dialog listing the step's rework reasons and routes the selection
 * through a ReworkReasonCallback. That callback adds the picked reason to the captured container
 * through the activity. The step, activity and container are fixed when the listener is built.
 */
package app.report.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.dialog2.ReasonDialogKt;
import com.renberia.module.mes.common.data.bean.Step;
import com.renberia.report.ui.quality.QualityTestingActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ReReasonClickListener implements View.OnClickListener {
    public final Step step;
    public final QualityTestingActivity activity;
    public final ViewGroup container;

    @Override
    public final void onClick(View view) {
        Step step = this.step;
        QualityTestingActivity qualityTestingActivity = this.activity;
        ViewGroup viewGroup = this.container;
        int i = QualityTestingActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(step, "$step");
        Intrinsics.checkNotNullParameter(qualityTestingActivity, "this$0");
        // The dialog is built on the clicked view's context rather than on the activity field, so
        // it uses whatever context hosts the view.
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "it.context");
        ReasonDialogKt.showReasonDialog(context, step.getReReasons(), true, new ReworkReasonCallback(qualityTestingActivity, viewGroup));
    }

    public ReReasonClickListener(Step step, QualityTestingActivity qualityTestingActivity, ViewGroup viewGroup) {
        this.step = step;
        this.activity = qualityTestingActivity;
        this.container = viewGroup;
    }
}
