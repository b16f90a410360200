/*
 * Shared property reference to the stepList field of SearchResultUiState, so code holding a state
 * typed as Object can read that field through get.
 */
package app.mes.steps;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class StepListProperty extends PropertyReference1Impl {
    public static final StepListProperty INSTANCE = new StepListProperty();

    public StepListProperty() {
        super(BaseCommonViewModel.SearchResultUiState.class, "stepList", "getStepList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object state) {
        return ((BaseCommonViewModel.SearchResultUiState) state).stepList;
    }
}
