/*
 * Tells an OptionLayout how to handle Step options: two options are the same when their stepIds
 * are equal, and each option's label is its step name.
 */
package app.mes.steps;

import com.renberia.module.mes.common.data.bean.Step;
import com.renberia.module.mes.common.widget.option.OptionLayout;
import kotlin.jvm.internal.Intrinsics;

public final class StepOptionHelper implements OptionLayout.OptionComparator {
    @Override // com.renberia.module.mes.common.widget.option.OptionLayout.OptionComparator
    public boolean compare(Object option, Object otherOption) {
        Step step = (Step) option;
        Step otherStep = (Step) otherOption;
        // Only the second argument is null-checked; the first is dereferenced directly by stepId()
        // below.
        Intrinsics.checkNotNullParameter(otherStep, "t2");
        // Identity is the step id alone; steps with equal ids but different names still compare as
        // the same option.
        return Intrinsics.areEqual(step.stepId(), otherStep.stepId());
    }

    @Override // com.renberia.module.mes.common.widget.option.OptionLayout.OptionComparator
    public String label(Object option) {
        Step step = (Step) option;
        Intrinsics.checkNotNullParameter(step, "t");
        return step.getStepName();
    }
}
