/*
 * Holds three optional callbacks for the failure, success and loading states, with toString,
 * equals and hashCode computed over them. All three start null and the constructors leave them at
 * null, so they get values only when the public fields are written.
 */
package app.network;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SuppressWarnings("ktlint:no-multi-spaces,curly-spacing")
public final
class StateBuilder<T> {
  @Nullable
  public Function1<? super Throwable, Unit> onFail =
      null;

  @Nullable
  public Function1<? super T, Unit> onSuccess =
      null;

  @Nullable
  public Function0<Unit> onLoading =
      null;

  public StateBuilder(
      @Nullable Function1 onFail,
      @Nullable Function1 onSuccess,
      @Nullable Function0 onLoading,
      int mask,
      @Nullable DefaultConstructorMarker marker
  ) {
  }

  @NotNull
  @Override
  public final
  String toString() {
    return "StateBuilder(onFail=" + onFail + ", onSuccess=" + onSuccess + ", onLoading=" + onLoading + ')';
  }

  /**
   * Delegates with mask 7 and null callbacks. The delegated constructor uses none of its
   * arguments, so the result has all three fields null.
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
    // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so two fresh
    // builders compare equal.
    if (!Intrinsics.areEqual(onFail, other.onFail)) return false;
    if (!Intrinsics.areEqual(onSuccess, other.onSuccess)) return false;
    if (!Intrinsics.areEqual(onLoading, other.onLoading)) return false;

    return true;
  }

  @Override
  public final
  int hashCode() {
    // Combines the three hashes from left to right with a factor of 31, with null counting as 0.
    // Hashes 2, 3 and 4 give (2*31+3)*31+4 = 2019, and an empty builder gives 0.
    int result = (onFail == null ? 0 : onFail.hashCode()) * 31;
    result = (result + (onSuccess == null ? 0 : onSuccess.hashCode())) * 31;
    return result + (onLoading != null ? onLoading.hashCode() : 0);
  }
}
