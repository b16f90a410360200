/*
 * Turns one bar code result into a Flow. A work order result is fed, together with the step list,
 * into StepListResultFlow. The step list comes from WorkOrderService's cache, or is loaded when
 * that cache is null, and errors in that chain go to a StepListErrorHandler. Every other result is
 * emitted as a single value. accept and create each build a fresh instance holding the result, so
 * separate calls never share the result field, and invokeSuspend returns the flow without
 * suspending.
 */
package report.base;

import app.continuations.DebugMetadata;
import app.continuations.SuspendLambda;
import kotlin.Unit;
import app.coroutines.Continuation;
import app.dispatch.DispatcherLoader;
import app.flow.CatchFlow;
import app.flow.Flow;
import app.flow.SuspendFlow;
import app.flow.ValueFlow;
import app.functions.TwoArgFunction;
import app.scheduling.DispatcherSet;
import app.util.CoroutineUtils;
import app.workorder.GetStepListWithCacheSuspend;
import app.workorder.StepListFlow;
import app.workorder.WorkOrderService;
import com.renberia.module.mes.common.data.bean.Step;
import com.renberia.report.data.bean.BarCodeResult;

import java.util.List;

@DebugMetadata(c = "com.renberia.report.base.CommonViewModel$searchBarCodeFlow$2", f = "CommonViewModel.kt", l = {}, m = "invokeSuspend")
public final class SearchBarCodeFlowSuspend extends SuspendLambda implements TwoArgFunction {

    public Object result;
    public final CommonViewModel outerViewModel;

    @Override
    public Object accept(Object barCodeResult, Object continuation) {
        final BarCodeResult barCodeResult2 = (BarCodeResult) barCodeResult;
        final SearchBarCodeFlowSuspend super2 = new SearchBarCodeFlowSuspend(this.outerViewModel, (Continuation) continuation);
        super2.result = barCodeResult2;
        return super2.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed outcome passed in is rethrown here before any flow is built.
        CoroutineUtils.throwOnFailure(result);
        final BarCodeResult barCode = (BarCodeResult) this.result;
        final Object flow;
        if (barCode instanceof BarCodeResult.WorkOrderResult) {
            final BarCodeResult.WorkOrderResult workOrderResult = (BarCodeResult.WorkOrderResult) barCode;
            final WorkOrderService service = WorkOrderService.instance;
            final List<Step> cachedSteps = WorkOrderService.cachedStepList;
            final Flow stepFlow;
            // An empty but non-null cached list counts as cached and is used as is; only null
            // triggers loading.
            if (cachedSteps == null) {
                // no cached steps yet: load them first
                final GetStepListWithCacheSuspend loader = new GetStepListWithCacheSuspend(null);
                // The loader runs on the background dispatcher and the StepListFlow stage on
                // DispatcherLoader.dispatcher, since flowOn applies to the stages upstream of it.
                final Flow loadedSteps = CoroutineUtils.flowOn(new SuspendFlow<>(loader), DispatcherSet.background);
                stepFlow = CoroutineUtils.flowOn(new StepListFlow(loadedSteps), DispatcherLoader.dispatcher);
            } else {
                stepFlow = new ValueFlow(cachedSteps);
            }
            // StepListResultFlow, and the cached ValueFlow when that branch was taken, run on the
            // background dispatcher; stages already placed by an inner flowOn keep their
            // dispatcher.
            final Flow resultFlow = CoroutineUtils.flowOn(new StepListResultFlow(stepFlow, workOrderResult), DispatcherSet.background);
            final StepListErrorHandler errorHandler = new StepListErrorHandler(workOrderResult, null);
            // The handler is built with the work order result, so it has the scanned order at hand
            // when resultFlow fails.
            flow = new CatchFlow(resultFlow, errorHandler);
        } else {
            flow = new ValueFlow(barCode);
        }
        return flow;
    }

    public SearchBarCodeFlowSuspend(final CommonViewModel outerViewModel, Continuation<? super SearchBarCodeFlowSuspend> completion) {
        super(2, completion);
        this.outerViewModel = outerViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        final SearchBarCodeFlowSuspend lambda = new SearchBarCodeFlowSuspend(this.outerViewModel, (Continuation) completion);
        lambda.result = value;
        return (Continuation<Unit>) (Continuation) lambda;
    }
}
