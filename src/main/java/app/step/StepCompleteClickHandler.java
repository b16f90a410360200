package app.step;

import android.content.DialogInterface;

import com.renberia.report.ui.step.StepCompleteActivity;

import app.functions.l_2;

import n9.i_2;

import v.h_2;

/**
 * On any dialog click, submits through the complete screen's view model and always returns
 * Boolean.FALSE.
 */
public final class StepCompleteClickHandler extends i_2 implements l_2 {

    public final StepCompleteActivity activity;

    public StepCompleteClickHandler(StepCompleteActivity activity) {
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
