/*
 * Collects a flow while a lifecycle owner is at least STARTED: the flow, the block and that
 * minimum state go to a LifecycleFlowCollector, which runs as the body of a coroutine launched at
 * once in the owner's lifecycle scope taken from ViewHelpers.
 */
package app.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.ui.helper.ViewHelpers;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.Flow;

public final class LifecycleFlowKt {
  public static void collectInLifecycle(Flow $this$collectInLifecycle, LifecycleOwner lifecycleOwner, Function1 block) {
    Lifecycle.State minActiveState = Lifecycle.State.STARTED;

    CoroutineScope coroutineScope = ViewHelpers.getLifecycleScope(lifecycleOwner);

    LifecycleFlowCollector collector = new LifecycleFlowCollector(lifecycleOwner, minActiveState, $this$collectInLifecycle, block, null);

    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, collector);
  }
}
