package app.ui.listdialog;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import dialog.RightDialog;

/**
 * Ties the drawer to its dialog. Only d acts; a, b and c are left empty.
 */
public final class DialogDrawerListener implements DrawerLayout.DrawerListener {
    public final RightDialog dialog;

    public DialogDrawerListener(RightDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void a(View drawerView) {
    }
    @Override
    public final void b(View drawerView) {
    }
    @Override
    public final void c() {
    }

    // Cancels the dialog together with the drawer.
    @Override
    public final void d(View drawerView) {
        this.dialog.cancel();
    }
}
