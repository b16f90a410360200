package app.mes.steps;

import com.renberia.module.mes.common.data.bean.Step;
import com.renberia.module.mes.common.widget.option.OptionLayout;
import kotlin.jvm.internal.Intrinsics;

/**
 * Matches and labels Step options.
 */
public final class StepOptionHelper implements OptionLayout.OptionComparator {
    @Override // com.renberia.module.mes.common.widget.option.OptionLayout.OptionComparator
    public boolean compare(Object obj, Object obj2) {
        Step step = (Step) obj;
        Step step2 = (Step) obj2;
        Intrinsics.checkNotNullParameter(step2, "t2");
        // Steps match on stepId alone, so different names with one id count as the same option.
        return Intrinsics.areEqual(step.stepId(), step2.stepId());
    }

    @Override // com.renberia.module.mes.common.widget.option.OptionLayout.OptionComparator
    public String label(Object obj) {
        Step step = (Step) obj;
        Intrinsics.checkNotNullParameter(step, "t");
        return step.getStepName();
    }
}
