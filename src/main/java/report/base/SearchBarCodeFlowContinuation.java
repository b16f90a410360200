/*
 * Continuation object for the suspending searchBarCodeFlow of CommonViewModel: its fields keep the
 * bar code, flag, view model and state label across a suspension, and invokeSuspend re-enters
 * searchBarCodeFlow with this object once the awaited value arrives.
 */
package report.base;

import app.continuations.ContinuationImpl;
import app.continuations.DebugMetadata;
import app.coroutines.Continuation;

@DebugMetadata(c = "com.renberia.report.base.CommonViewModel", f = "CommonViewModel.kt", l = {194}, m = "searchBarCodeFlow")
public final class SearchBarCodeFlowContinuation extends ContinuationImpl {
    public String barCode;
    public boolean flag;
    public Object result;
    public final CommonViewModel outerViewModel;
    public int label;
    public CommonViewModel viewModel;

    public SearchBarCodeFlowContinuation(final CommonViewModel outerViewModel,
                                          final Continuation<? super SearchBarCodeFlowContinuation> completion) {
        super(completion);
        this.outerViewModel = outerViewModel;
    }

    @Override
    public Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before re-entering, leaving the state number in the lower
        // bits untouched.
        this.label |= Integer.MIN_VALUE;
        return CommonViewModel.searchBarCodeFlow(this.outerViewModel, null, false, this);
    }
}
