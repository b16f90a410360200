package app.network;

import androidx.fragment.app.r_2;

import app.loading.LoadingDialogFragment;
import b9.m_2;
import n9.i_2;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("SpellCheckingInspection")
public final
class FragmentCallback extends i_2 implements m9.a_2 {
  public final
  r_2 fragment;

  // Shows the loading dialog for the fragment.
  @NotNull
  @Override
  public final
  Object b() {
    LoadingDialogFragment.helper.show(fragment);

    return m_2.a;
  }

  /**
   * The fragment is held for as long as this callback exists.
   */
  public FragmentCallback(r_2 fragment) {
    super(0);
    this.fragment = fragment;
  }
}
