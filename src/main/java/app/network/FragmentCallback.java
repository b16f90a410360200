/*
 * Zero-argument function that shows a cancelable loading dialog for the held FragmentActivity when
 * called and returns Unit. FragmentErrorHandler and FragmentResultHandler dismiss that dialog in
 * the same activity.
 */
package app.network;

import androidx.fragment.app.FragmentActivity;

import app.loading.LoadingDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("SpellCheckingInspection")
public final
class FragmentCallback extends Lambda implements Function0 {
  public final
  FragmentActivity fragment;

  // Shows the loading dialog for the fragment.
  @NotNull
  @Override
  public final
  Object invoke() {
    LoadingDialogFragment.helper.showCancelable(fragment);

    return Unit.INSTANCE;
  }

  public FragmentCallback(FragmentActivity fragment) {
    super(0);
    this.fragment = fragment;
  }
}
