package app.mes.ui;

import app.internals.PropertyGetter;
import app.mes.steps.BaseCommonViewModel;

/**
 * Property reference that reads SearchResultUiState.steps under the name "stepList". One shared
 * INSTANCE is used.
 */
public final class StepListProperty2 extends PropertyGetter {
    public static final StepListProperty2 INSTANCE = new StepListProperty2();

    public StepListProperty2() {
        super(BaseCommonViewModel.SearchResultUiState.class, "stepList", "getStepList()Ljava/util/List;");
    }

    @Override
    public final Object get(Object obj) {
        return ((BaseCommonViewModel.SearchResultUiState) obj).steps;
    }
}
