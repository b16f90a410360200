/*
 * Handles Worker options for an OptionLayout by matching workers on id and labelling them by name.
 * A static helper starts collecting a flow for a lifecycle owner. It launches a coroutine in the
 * owner's lifecycleScope that runs a LifecycleFlowCollector holding the owner, the STARTED state,
 * the flow and the callback.
 */
package app.mes.steps;

import app.base.LifecycleFlowCollector;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import com.renberia.lib.widget.option.OptionLayout;
import com.renberia.module.mes.common.data.bean.Worker;
import kotlin.jvm.internal.Intrinsics;

public final class WorkerOptionHelper implements OptionLayout.OptionComparator {
    // Launches collection of the flow in the owner's lifecycle scope, bound to the STARTED state.
    public static void collectInLifecycle(Flow flow, LifecycleOwner lifecycleOwner, Function1 oneArgFunction) {
        Lifecycle.State state = Lifecycle.State.STARTED;
        Intrinsics.checkNotNullParameter(flow, "<this>");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        // lifecycleScope is cancelled when the owner is destroyed, so the launched collector stops
        // then; EmptyCoroutineContext adds nothing to the scope's context, and DEFAULT schedules
        // the coroutine at once.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(lifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LifecycleFlowCollector(lifecycleOwner, state, flow, oneArgFunction, null));
    }

    @Override // com.renberia.lib.widget.option.OptionLayout.OptionComparator
    public boolean compare(Object obj, Object obj2) {
        Worker worker = (Worker) obj;
        Worker otherWorker = (Worker) obj2;
        Intrinsics.checkNotNullParameter(otherWorker, "t2");
        // Workers match on id alone, so two workers with the same id and different names count as
        // one option.
        return worker.getId() == otherWorker.getId();
    }

    @Override // com.renberia.lib.widget.option.OptionLayout.OptionComparator
    public String toLabel(Object obj) {
        Worker worker = (Worker) obj;
        Intrinsics.checkNotNullParameter(worker, "t");
        // The label shown for a worker option is its name as returned, with no formatting.
        return worker.getName();
    }
}
