/*
 * Implements q_2. Its method a keeps the incoming insets only when b0_2.d_2.b(appBarLayout) is
 * true and uses null otherwise. When j0.b_2.a(appBarLayout.g, that value) is false, it stores the
 * value in g, recomputes setWillNotDraw from v and getTopInset, and requests layout. Either way it
 * returns the incoming insets unchanged.
 */
package appbar.behavior;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

import k0.b0_2;
import k0.n0_2;
import k0.q_2;

public final class InsetsListener implements q_2 {
    public final AppBarLayout appBarLayout;

    public InsetsListener(AppBarLayout appbar) {
        appBarLayout = appbar;
    }

    @Override
    public final n0_2 a(View v, n0_2 insets) {
        final n0_2 newInsets =
                b0_2.d_2.b(appBarLayout) ? insets : null;
        if (!j0.b_2.a(appBarLayout.g, newInsets)) {
            appBarLayout.g = newInsets;
            appBarLayout.setWillNotDraw(!(appBarLayout.v != null &&
                    appBarLayout.getTopInset() > 0));
            appBarLayout.requestLayout();
        }
        return insets;
    }
}
