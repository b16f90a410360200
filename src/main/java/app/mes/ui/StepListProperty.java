/*
 * Kotlin property reference to stepList of BaseCommonViewModel.SearchResultUiState, letting state
 * collectors select just that field; CancelWorkFragment passes INSTANCE to collectPartial.
 */
package app.mes.ui;

import app.mes.steps.BaseCommonViewModel;
import kotlin.jvm.internal.PropertyReference1Impl;

public final class StepListProperty extends PropertyReference1Impl {
    public static final StepListProperty INSTANCE = new StepListProperty();

    public StepListProperty() {
        super(BaseCommonViewModel.SearchResultUiState.class, "stepList", "getStepList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BaseCommonViewModel.SearchResultUiState) obj).stepList;
    }
}
