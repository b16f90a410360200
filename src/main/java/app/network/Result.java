/*
 * Result type with three cases: Success carries data and a hasMore flag, Failure carries a
 * Throwable, and Loading is a shared instance with no state. Success and Failure define value
 * equality and their own toString. Loading keeps the base toString and identity equality.
 */
package app.network;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("unused")
public abstract
class Result<T> {

  /**
   * Formats as Success[data=...], Error[exception=...] or Loading[].
   */
  @NotNull
  @Override
  public
  String toString() {
    // The subclasses are checked in turn. Success and Failure override toString, so calls on them
    // do not run this body; Loading gets Loading[], and any other subclass falls through to the
    // throw at the end.
    if (this instanceof Result.Success) {
      StringBuilder append = new StringBuilder().append("Success[data=");

      Object t =
          ((Result.Success) this).data;

      return append.append(t).append(']').toString();
    } else if (this instanceof Result.Failure) {
      StringBuilder append =
          new StringBuilder().append("Error[exception=");

      Throwable th =
          ((Result.Failure) this).exception;

      return append.append(th).append(']').toString();
    } else if (this instanceof Result.Loading) {
      return "Loading[]";
    }

    throw new h1.c_2();
  }

  public static final
  class Failure
      extends Result {
    public final
    Throwable exception;

    public Failure(Throwable exception) {
      super();

      this.exception = exception;
    }

    @NotNull
    @Override
    public final
    String toString() {
      return "Error(exception=" + exception + ')';
    }

    @Override
    public final
    boolean equals(final Object o) {
      if (this == o) return true;
      else if (!(o instanceof Result.Failure)) return false;

      Result.Failure other = (Result.Failure) o;
      if (!v.h_2.b(exception, other.exception)) return false;

      return true;
    }

    @Override
    public final
    int hashCode() {
      return exception.hashCode();
    }
  }

  public static final
  class Loading
      extends Result {
    /**
     * Loading has no fields, so one shared INSTANCE can stand for every loading state.
     */
    public static final
    Loading INSTANCE = new Loading();
  }

  public static final
  class Success<T>
      extends Result<T> {
    public final T data;
    public final boolean hasMore;

    /**
     * This single-argument form always sets hasMore to true; the two-argument constructor below
     * lets the caller choose.
     */
    public Success(Object data) {
      super();

      this.data = (T) data;
      this.hasMore = true;
    }

    @NotNull
    @Override
    public final
    String toString() {
      return "Success(data=" + data + ", hasMore=" + hasMore + ')';
    }

    public Success(T data, boolean hasMore) {
      super();
      this.data = data;
      this.hasMore = hasMore;
    }

    @Override
    public final
    boolean equals(Object o) {
      if (this == o) return true;
      else if (!(o instanceof Result.Success)) return false;
      Result.Success other = (Result.Success) o;
      if (!v.h_2.b(data, other.data)) return false;
      return hasMore == other.hasMore;
    }

    @Override
    public final
    int hashCode() {
      // Multiplies the data hash (0 when data is null) by 31 and adds 1 when hasMore is set. Data
      // hashing to 5 gives 5*31+1 = 156 with hasMore true, and 155 with it false.
      int result = (data == null ? 0 : data.hashCode()) * 31;
      return result + (hasMore ? 1 : 0);
    }
  }
}
