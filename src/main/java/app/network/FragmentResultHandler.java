package app.network;

import androidx.fragment.app.FragmentActivity;

import app.loading.LoadingDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("SpellCheckingInspection")
public final
class FragmentResultHandler extends Lambda
    implements Function1 {

  public final
  FragmentActivity fragment;

  @NotNull
  public final
  Function1<Object, Unit> handler;

  // Dismisses the loading dialog before passing the result on.
  @NotNull
  @Override
  public final
  Object invoke(final Object $resp) {
    // The dialog is dismissed before the handler runs, so it is closed even if the handler throws.
    LoadingDialogFragment.helper.dismissInActivity(fragment);

    // The result is passed on unchanged. The handler's return value is ignored and Unit.INSTANCE is
    // returned.
    handler.invoke($resp);

    return Unit.INSTANCE;
  }

  public FragmentResultHandler(FragmentActivity fragment, Function1<Object, Unit> handler) {
    super(1);
    this.fragment = fragment;
    this.handler = handler;
  }
}
