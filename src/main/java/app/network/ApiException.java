/*
 * Checked exception that keeps a numeric code next to its message; the message goes to both the
 * superclass and a public field, so toString prints the code and message together.
 */
package app.network;

import org.jetbrains.annotations.NotNull;

public
final class ApiException extends Exception {
  public final int code;
  public final String message;

  public ApiException(int code, String message) {
    super(message);

    this.code = code;
    this.message = message;
  }

  @NotNull
  @Override
  public final
  String toString() {
    return "ApiException(code=" + code + ", msg=" + message + ')';
  }
}
