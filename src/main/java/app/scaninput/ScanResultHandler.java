package app.scaninput;

import androidx.activity.result.ActivityResultCallback;

import com.renberia.lib.widget.ScanInputLayout;

/**
 * Receives the scan screen's text for a scan input; mode 0 puts it into the input and reports it
 * to the input's action listener as a scan.
 */
public final class ScanResultHandler implements ActivityResultCallback<String> {
    public final ScanInputLayout layout;
    public final int mode;

    public ScanResultHandler(ScanInputLayout layout, int mode) {
        this.layout = layout;
        this.mode = mode;
    }

    @Override
    public final void onActivityResult(String result) {
        this.layout.setText(result);
        ScanInputLayout.OnActionListener listener = this.layout.onActionListener;
        if (listener != null) {
            listener.onAction(result, true);
        }
    }
}
