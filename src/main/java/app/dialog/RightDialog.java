package app.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog that slides in from the right edge; the theme (R.style.DialogRightIn) supplies the
 * window animation.
 */
public class RightDialog extends Dialog {
    public RightDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
