package viewsupport;

import android.widget.EditText;

import com.renberia.lib.widget.ScanInputLayout;
import com.renberia.report.R;

import kotlin.jvm.functions.Function0;

/** Looks up the scan input's text field once the layout is inflated. */
public final class InputLazyInitializer implements Function0<EditText> {
    public final ScanInputLayout layout;

    public InputLazyInitializer(ScanInputLayout layout) {
        this.layout = layout;
    }

    @Override
    public final EditText invoke() {
        return this.layout.findViewById(R.id.et_input);
    }
}
