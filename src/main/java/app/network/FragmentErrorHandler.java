package app.network;

import androidx.activity.n;
import androidx.fragment.app.r_2;

import app.loading.LoadingDialogFragment;
import b9.m_2;
import app.functions.l_2;
import n9.i_2;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("SpellCheckingInspection")
public final
class FragmentErrorHandler extends i_2
    implements l_2 {

  public final
  r_2 fragment;

  // Dismisses the loading dialog, then hands the error on.
  @NotNull
  @Override
  public final
  Object t(final Object $it) {
    // The input must be a Throwable, or this cast throws ClassCastException.
    Throwable e = (Throwable) $it;

    // The dialog is dismissed before the error is handed on, so it closes whatever happens next.
    LoadingDialogFragment.helper.dismiss(fragment);

    n.t(e);

    return m_2.a;
  }

  public FragmentErrorHandler(r_2 fragment) {
    super(1);
    this.fragment = fragment;
  }
}
