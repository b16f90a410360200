package report.base;

import app.intrinsics.Intrinsics;
import app.launch.BuildersKt;
import app.lifecycle.ViewModelScopes;
import com.renberia.lib.widget.ScanInputLayout;

/**
 * Each scan action launches its own BarCodeSearchLoader in the view model's scope. The listener's
 * flag is ignored, and true is always passed.
 */
public final class ScanTextListener implements ScanInputLayout.OnActionListener {
    public final CommonViewModel viewModel;

    public ScanTextListener(final CommonViewModel $viewModel) {
        super();
        this.viewModel = $viewModel;
    }

    @Override
    public void onAction(final String str, final boolean flag) {
        Intrinsics.checkNotNullParameter(str, "text");
        final CommonViewModel $viewModel = this.viewModel;
        BuildersKt.launch(ViewModelScopes.getViewModelScope($viewModel), null, 0, new BarCodeSearchLoader($viewModel, str, true, null), 3);
    }
}
