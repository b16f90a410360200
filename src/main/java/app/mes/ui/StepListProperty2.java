/*
 * A Kotlin property reference to stepList on SearchResultUiState; get casts its argument and
 * returns that field, so any other argument type throws ClassCastException.
 */
package app.mes.ui;

import kotlin.jvm.internal.PropertyReference1Impl;
import app.mes.steps.BaseCommonViewModel;

public final class StepListProperty2 extends PropertyReference1Impl {
    public static final StepListProperty2 INSTANCE = new StepListProperty2();

    public StepListProperty2() {
        super(BaseCommonViewModel.SearchResultUiState.class, "stepList", "getStepList()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BaseCommonViewModel.SearchResultUiState) obj).stepList;
    }
}
