package app.dialog;

import androidx.activity.n;

import n9.i_2;

/**
 * Supplies the dialog's colorBackgroundFloating value, resolved against the dialog itself.
 */
public final
class DialogBackground extends i_2 implements m9.a_2 {
  public final
  PickerDialog dialog;

  // Resolves colorBackgroundFloating for the dialog.
  @Override
  public final
  Object b() {
    return n.p(dialog, com.renberia.report.R.attr.colorBackgroundFloating, null, 5);
  }

  public DialogBackground(PickerDialog dialog) {
    super(0);
    this.dialog = dialog;
  }
}
