/*
 * On each scan action, launches a coroutine in the view model's scope that runs a
 * BarCodeSearchLoader for the entered text, so the search is cancelled when the view model is
 * cleared.
 */
package report.base;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import com.renberia.lib.widget.ScanInputLayout;

public final class ScanTextListener implements ScanInputLayout.OnActionListener {
    public final CommonViewModel viewModel;

    public ScanTextListener(final CommonViewModel $viewModel) {
        super();
        this.viewModel = $viewModel;
    }

    @Override
    public void onAction(final String text, final boolean flag) {
        Intrinsics.checkNotNullParameter(text, "text");
        final CommonViewModel $viewModel = this.viewModel;
        // The loader always gets true as its third argument, whatever flag onAction receives.
        BuildersKt.launch(ViewModelKt.getViewModelScope($viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new BarCodeSearchLoader($viewModel, text, true).load(continuation));
    }
}
