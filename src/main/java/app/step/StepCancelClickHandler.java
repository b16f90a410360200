package app.step;

import android.content.DialogInterface;

import com.renberia.report.ui.step.StepCancelActivity;

import app.functions.l_2;

import n9.i_2;

import v.h_2;

/**
 * On any dialog click, submits through the cancel screen's view model and always returns
 * Boolean.FALSE.
 */
public final class StepCancelClickHandler extends i_2 implements l_2 {

    public final StepCancelActivity activity;

    public StepCancelClickHandler(StepCancelActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public final Object t(Object p) {
        h_2.g((DialogInterface) p, "it");
        activity.getViewModel().submit();
        return Boolean.FALSE;
    }
}
