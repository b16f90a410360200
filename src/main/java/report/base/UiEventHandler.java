/*
 * Shows each UI event from CommonViewModel to the user. A bar code result whose class the view
 * model does not list in resultTypes gets the nonsupport tip in a dialog. A message event gets a
 * dialog, and a toast event a short toast. Supported results and other events show nothing here.
 */
package report.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.ui.listeners.DialogHelper;
import androidx.fragment.app.FragmentActivity;
import com.blankj.utilcode.util.ToastUtils;
import com.renberia.report.data.bean.BarCodeResult;
import com.renberia.report.data.bean.BarCodeResultKt;

public final class UiEventHandler extends Lambda implements Function1 {
    public final CommonViewModel viewModel;
    public final FragmentActivity fragment;

    public UiEventHandler(final CommonViewModel viewModel, final FragmentActivity fragment) {
        super(1);
        this.viewModel = viewModel;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object event) {
        final CommonViewModel.UiEvent it = (CommonViewModel.UiEvent) event;
        Intrinsics.checkNotNullParameter(it, "it");
        if (it instanceof CommonViewModel.UiEvent.ResultEvent) {
            final CommonViewModel.UiEvent.ResultEvent resultEvent = (CommonViewModel.UiEvent.ResultEvent) it;
            final BarCodeResult result = resultEvent.result;
            // result types this view model does not handle get a hint dialog
            if (!this.viewModel.resultTypes.contains(result.getClass())) {
                DialogHelper.INSTANCE.showMessage(this.fragment, BarCodeResultKt.nonsupportTips(resultEvent.result), null);
            }
        } else if (!(it instanceof CommonViewModel.UiEvent.MessageEvent)) {
            if (it instanceof CommonViewModel.UiEvent.ToastEvent) {
                ToastUtils.showShort(((CommonViewModel.UiEvent.ToastEvent) it).message);
            }
        } else {
            DialogHelper.INSTANCE.showMessage(this.fragment, ((CommonViewModel.UiEvent.MessageEvent) it).message, null);
        }
        return Unit.INSTANCE;
    }
}
