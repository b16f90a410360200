/*
 * Runs as a one-argument Kotlin function holding the fragment captured at construction; both of
 * its calls act on that fragment.
 */
package mine;

import androidx.fragment.app.Fragment;

import app.loading.LoadingDialogFragment;
import app.ui.listeners.DialogHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Dismisses the loading dialog, then shows the logout error.
public final class FailCallback extends Lambda implements Function1 {
    public final Fragment fragment;

    public FailCallback(Fragment fragment) {
        // Arity 1 for the Kotlin Lambda base.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object e) {
        LoadingDialogFragment.helper.dismissInFragment(fragment);
        // The argument must be a Throwable; anything else throws ClassCastException here.
        DialogHelper.showFragmentError(fragment, (Throwable) e);
        return Unit.INSTANCE;
    }
}
