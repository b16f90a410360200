/*
 * Keeps the MaterialDialog given at construction and dismisses it on any click of the view it is
 * set on, delivering no selection.
 */
package app.ui.listeners;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * The picker's cancel button: closes the dialog.
 */
public final class PickerDialogListener implements View.OnClickListener {
    public final MaterialDialog dialog;

    public PickerDialogListener(MaterialDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
