/*
 * Receives a reason chosen in a reason dialog together with that dialog. It forwards both, plus
 * the reason container captured when it was built, to the activity's addReason. Its body matches
 * ReworkReasonCallback line for line.
 */
package app.report.search;

import android.app.Dialog;
import android.view.ViewGroup;

import com.renberia.report.ui.quality.QualityTestingActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NgReasonCallback extends Lambda implements Function2 {
    public final QualityTestingActivity activity;
    public final ViewGroup container;

    @Override
    public final Object invoke(Object reasonArg, Object dialogArg) {
        ReasonItem reasonItem = (ReasonItem) reasonArg;
        Dialog dialog = (Dialog) dialogArg;
        Intrinsics.checkNotNullParameter(reasonItem, "reason");
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        QualityTestingActivity qualityTestingActivity = this.activity;
        ViewGroup viewGroup = this.container;
        // The null check on the captured container runs at call time, so a missing container fails
        // here rather than inside addReason.
        Intrinsics.checkNotNullExpressionValue(viewGroup, "reasonLayout");
        qualityTestingActivity.addReason(reasonItem, dialog, viewGroup);
        return Unit.INSTANCE;
    }

    public NgReasonCallback(QualityTestingActivity qualityTestingActivity, ViewGroup viewGroup) {
        super(2);
        this.activity = qualityTestingActivity;
        this.container = viewGroup;
    }
}
