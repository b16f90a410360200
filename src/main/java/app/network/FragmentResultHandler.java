package app.network;

import androidx.fragment.app.r_2;

import app.loading.LoadingDialogFragment;
import b9.m_2;
import app.functions.l_2;
import n9.i_2;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("SpellCheckingInspection")
public final
class FragmentResultHandler extends i_2
    implements l_2 {

  public final
  r_2 fragment;

  @NotNull
  public final
  l_2<Object, m_2> handler;

  // Dismisses the loading dialog before passing the result on.
  @NotNull
  @Override
  public final
  Object t(final Object $resp) {
    // The dialog is dismissed before the handler runs, so it is closed even if the handler throws.
    LoadingDialogFragment.helper.dismiss(fragment);

    // The result is passed on unchanged. The handler's return value is ignored and m_2.a is
    // returned.
    handler.t($resp);

    return m_2.a;
  }

  public FragmentResultHandler(r_2 fragment, l_2<Object, m_2> handler) {
    super(1);
    this.fragment = fragment;
    this.handler = handler;
  }
}
