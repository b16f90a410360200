package app.network;

import b9.m_2;

import app.functions.l_2;

import n9.e_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings("ktlint:no-multi-spaces,curly-spacing")
public final
class StateBuilder<T> {
  @Nullable
  public l_2<? super Throwable, m_2> onFail =
      null;

  @Nullable
  public l_2<? super T, m_2> onSuccess =
      null;

  @Nullable
  public m9.a_2<m_2> onLoading =
      null;

  /**
   * All arguments are ignored, so every callback starts as null.
   */
  public StateBuilder(
      @Nullable l_2 onFail,
      @Nullable l_2 onSuccess,
      @Nullable m9.a_2 onLoading,
      int mask,
      @Nullable e_2 marker
  ) {
  }

  @NotNull
  @Override
  public final
  String toString() {
    return "StateBuilder(onFail=" + onFail + ", onSuccess=" + onSuccess + ", onLoading=" + onLoading + ')';
  }

  /**
   * Gives a builder with no callbacks set.
   */
  public StateBuilder() {
    this(null, null, null, 7, null);
  }

  @Override
  public final
  boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof StateBuilder)) return false;

    StateBuilder other = (StateBuilder) o;
    // Equality covers all three callbacks. Keep it in step with hashCode.
    if (!v.h_2.b(onFail, other.onFail)) return false;
    if (!v.h_2.b(onSuccess, other.onSuccess)) return false;
    if (!v.h_2.b(onLoading, other.onLoading)) return false;

    return true;
  }

  @Override
  public final
  int hashCode() {
    // A null field counts as 0, so a builder with all callbacks null hashes to 0.
    int result = (onFail == null ? 0 : onFail.hashCode()) * 31;
    result = (result + (onSuccess == null ? 0 : onSuccess.hashCode())) * 31;
    return result + (onLoading != null ? onLoading.hashCode() : 0);
  }
}
