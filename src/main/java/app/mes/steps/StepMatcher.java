/*
 * Two-argument function that compares two steps by stepId and returns the second step when the ids
 * match, or null when they differ; INSTANCE is one shared stateless instance.
 */
package app.mes.steps;

import app.functions.TwoArgFunction;
import com.renberia.module.mes.common.data.bean.Step;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StepMatcher extends Lambda implements TwoArgFunction {
    public static final StepMatcher INSTANCE = new StepMatcher();

    public StepMatcher() {
        super(2);
    }

    @Override // app.functions.TwoArgFunction
    public final Object accept(Object obj, Object obj2) {
        Step step = (Step) obj;
        Step step2 = (Step) obj2;
        Intrinsics.checkNotNullParameter(step, "t1");
        Intrinsics.checkNotNullParameter(step2, "t2");
        // areEqual is null-safe, so two steps whose ids are both null count as a match and step2
        // is returned.
        if (!Intrinsics.areEqual(step.stepId(), step2.stepId())) {
            return null;
        }
        return step2;
    }
}
