/*
 * Maps a loading flag onto the activity's loading dialog: true shows a cancelable dialog, and
 * false dismisses it only when dismissOnFalse is set, so with that flag off the dialog stays open
 * until something else closes it.
 */
package report.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.loading.LoadingDialogFragment;
import androidx.fragment.app.FragmentActivity;

public final class LoadingIndicatorUpdate extends Lambda implements Function1 {
    public final FragmentActivity fragment;
    public final boolean dismissOnFalse;

    public LoadingIndicatorUpdate(final FragmentActivity fragment, final boolean dismissOnFalse) {
        super(1);
        this.fragment = fragment;
        this.dismissOnFalse = dismissOnFalse;
    }

    @Override
    public Object invoke(Object loading) {
        // Unboxing means a null argument throws here instead of being read as false.
        final boolean loading2 = (Boolean) loading;
        if (loading2) {
            LoadingDialogFragment.helper.showCancelable(this.fragment);
        } else if (this.dismissOnFalse) {
            LoadingDialogFragment.helper.dismissInActivity(this.fragment);
        }
        return Unit.INSTANCE;
    }
}
