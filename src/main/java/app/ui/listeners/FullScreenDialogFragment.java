/*
 * DialogFragment whose dialog has no title and uses FullScreenDialogTheme, a style set in onCreate
 * before the dialog is built. onCreateDialog then sizes the window to a share of the screen width
 * and the display's full height, and anchors it at the end edge.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.Utils;
import com.renberia.report.R;

/**
 * Dialog sized to 80% of the width from ScreenUtils.getScreenWidth() and pinned to the end edge. Example: 1080 gives
 * a width of 864.
 */
public class FullScreenDialogFragment extends DialogFragment {

    public FullScreenDialogFragment() {
        // Content layout id 0 means no layout is inflated by the constructor.
        super(0);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            // The cast truncates, so a width of 1081 gives 864.8 and becomes 864.
            int width = (int) (ScreenUtils.getScreenWidth() * 0.8F);
            // If the window service is unavailable, height falls back to -1, the MATCH_PARENT
            // value.
            WindowManager windowManager = (WindowManager) Utils.getApp().getSystemService("window");
            int height;
            if (windowManager == null) {
                height = -1;
            } else {
                Point point = new Point();
                windowManager.getDefaultDisplay().getSize(point);
                height = point.y;
            }
            window.setLayout(width, height);
        }
        if (window != null) {
            window.setGravity(Gravity.END);
        }
        return dialog;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before onCreateDialog runs, for the theme and no-title flag
        // to apply.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.FullScreenDialogTheme);
    }
}
