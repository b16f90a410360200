/*
 * Zero-argument Kotlin function holding the fragment whose loading dialog it shows; each invoke
 * shows the dialog and returns Unit.
 */
package mine;

import androidx.fragment.app.Fragment;

import app.loading.LoadingDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Shows the loading dialog in the fragment while logout runs.
public final class LoadingCallback extends Lambda implements Function0 {
    public final Fragment fragment;

    public LoadingCallback(Fragment fragment) {
        // Arity 0, matching Function0.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // Pairs with dismissInFragment in FailCallback and SuccessCallback.
        LoadingDialogFragment.helper.showInFragment(fragment);
        return Unit.INSTANCE;
    }
}
