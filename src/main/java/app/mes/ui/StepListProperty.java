package app.mes.ui;

import app.mes.steps.BaseCommonViewModel;

/**
 * Reads stepList off a SearchResultUiState; get fails with ClassCastException when given any other
 * type.
 */
public final class StepListProperty extends n9.p_2 {
    public static final StepListProperty INSTANCE = new StepListProperty();

    public StepListProperty() {
        super(BaseCommonViewModel.SearchResultUiState.class, "stepList", "getStepList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BaseCommonViewModel.SearchResultUiState) obj).stepList;
    }
}
