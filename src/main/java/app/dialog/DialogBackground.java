/*
 * Wraps a MaterialDialog in a zero-argument function whose invoke looks up the theme attribute
 * colorBackgroundFloating through the dialog, so the color is resolved each time the function is
 * called rather than when it is built.
 */
package app.dialog;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.utils.ColorsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final
class DialogBackground extends Lambda implements Function0 {
  public final
  MaterialDialog dialog;

  // Resolves colorBackgroundFloating for the dialog.
  @Override
  public final
  Object invoke() {
    return ColorsKt.resolveColor(dialog, null, com.renberia.report.R.attr.colorBackgroundFloating, null);
  }

  /**
   * super(0) sets the function arity to zero, which matches invoke taking no arguments.
   */
  public DialogBackground(MaterialDialog dialog) {
    super(0);
    this.dialog = dialog;
  }
}
