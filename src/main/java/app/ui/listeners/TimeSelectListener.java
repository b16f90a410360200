/*
 * Adapts the picker library's time callback to a Kotlin function of Date, then closes the dialog
 * it was built with.
 */
package app.ui.listeners;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Hands the picked date to the listener and closes the picker dialog.
 */
public final class TimeSelectListener implements OnTimeSelectListener {
    public final Function1<? super Date, Unit> listener;
    public final MaterialDialog dialog;

    public TimeSelectListener(Function1<? super Date, Unit> listener, MaterialDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // The listener runs before dismiss, so if it throws, the dialog stays open.
        listener.invoke(date);
        dialog.dismiss();
    }
}
