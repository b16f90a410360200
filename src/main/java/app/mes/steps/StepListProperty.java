package app.mes.steps;

import app.functions.PropertyAccessor;

/**
 * Property reference to SearchResultUiState.stepList. The string is its getter's JVM signature.
 */
public final class StepListProperty extends PropertyAccessor {
    public static final StepListProperty INSTANCE = new StepListProperty();

    public StepListProperty() {
        super(SearchResultUiState.class, "stepList", "getStepList()Ljava/util/List;", 0);
    }

    @Override // app.functions.PropertyAccessor
    public final Object get(Object obj) {
        return ((SearchResultUiState) obj).stepList;
    }
}
