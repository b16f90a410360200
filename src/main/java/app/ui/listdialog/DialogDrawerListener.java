package app.ui.listdialog;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.dialog.RightDialog;

/**
 * Ties the drawer to its dialog. Only onDrawerClosed acts; the other callbacks are left empty.
 */
public final class DialogDrawerListener implements DrawerLayout.DrawerListener {
    public final RightDialog dialog;

    public DialogDrawerListener(RightDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDrawerSlide(View drawerView, float slideOffset) {
    }
    @Override
    public final void onDrawerOpened(View drawerView) {
    }
    @Override
    public final void onDrawerStateChanged(int newState) {
    }

    // Cancels the dialog together with the drawer.
    @Override
    public final void onDrawerClosed(View drawerView) {
        this.dialog.cancel();
    }
}
