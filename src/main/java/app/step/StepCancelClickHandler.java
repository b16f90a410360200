package app.step;

import android.content.DialogInterface;

import com.renberia.report.ui.step.StepCancelActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

/**
 * On any dialog click, clears the scanned work order in the cancel screen's view model and always returns
 * Boolean.FALSE.
 */
public final class StepCancelClickHandler extends Lambda implements Function1 {

    public final StepCancelActivity activity;

    public StepCancelClickHandler(StepCancelActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p) {
        Intrinsics.checkNotNullParameter((DialogInterface) p, "it");
        activity.getViewModel().clearWorkOrder();
        return Boolean.FALSE;
    }
}
