/*
 * One-argument function for failures: it casts its argument to Throwable, dismisses the loading
 * dialog in the held activity, then shows the error through DialogHelper and returns Unit.
 */
package app.network;

import androidx.fragment.app.FragmentActivity;

import app.loading.LoadingDialogFragment;
import app.ui.listeners.DialogHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("SpellCheckingInspection")
public final
class FragmentErrorHandler extends Lambda
    implements Function1 {

  public final
  FragmentActivity fragment;

  // Dismisses the loading dialog, then hands the error on.
  @NotNull
  @Override
  public final
  Object invoke(final Object $it) {
    // An argument that is not a Throwable makes this cast throw ClassCastException before the
    // dialog is touched.
    Throwable e = (Throwable) $it;

    // Dismissal comes first, so the loading dialog shown by FragmentCallback is gone before the
    // error is shown.
    LoadingDialogFragment.helper.dismissInActivity(fragment);

    DialogHelper.INSTANCE.showError(fragment, e, null);

    return Unit.INSTANCE;
  }

  public FragmentErrorHandler(FragmentActivity fragment) {
    super(1);
    this.fragment = fragment;
  }
}
