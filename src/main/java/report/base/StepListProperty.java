/*
 * Singleton reflective reference to the stepList field of CommonViewModel.UiState; get returns
 * that list as stored, and a non-UiState argument throws ClassCastException.
 */
package report.base;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class StepListProperty extends PropertyReference1Impl {
    public static final StepListProperty instance = new StepListProperty();

    public StepListProperty() {
        super(CommonViewModel.UiState.class, "stepList", "getStepList()Ljava/util/List;", 0);
    }

    @Override
    public Object get(Object $this$stepList) {
        return ((CommonViewModel.UiState) $this$stepList).stepList;
    }
}
