package app.scan;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.f_2;
import androidx.activity.result.ActivityResultRegistry$a;
import androidx.activity.result.b_2;
import androidx.lifecycle.q_2;

import com.renberia.lib.scan.ScanActivity;

import v.h_2;

import v9.k_2;

/**
 * Wraps a scan-screen result registration and hands each decoded string to a callback that is used
 * only once.
 */
public final class ScanLauncher implements b_2 {

    public final ActivityResultRegistry$a launcher;
    public b_2<String> callback;

    public ScanLauncher(ComponentActivity activity) {
        h_2.g(activity, "activity");
        // Registration is only allowed before the activity has been started.
        if (activity.d_4.c.a(q_2.c_2.STARTED)) {
            throw new IllegalStateException("LifecycleOwner " + activity
                    + " is attempting to register while current state is " + activity.d_4.c
                    + ". LifecycleOwners must call register before they are STARTED.");
        }
        ScanContract contract = new ScanContract();
        // Each registration takes the activity's next counter value as its key, e.g.
        // "activity_rq#0" and then "activity_rq#1", so keys never collide.
        this.launcher = (ActivityResultRegistry$a) activity.p.d(f_2.a("activity_rq#").append(activity.o.getAndIncrement())
                .toString(), activity, contract, this);
    }

    @Override
    public final void a(Object o) {
        String s = (String) o;
        b_2<String> callback = this.callback;
        if (callback != null) {
            callback.a(s);
        }
        // The callback is cleared after each result, so a result arriving without a new launch
        // goes nowhere.
        this.callback = null;
    }

    public final void launch(b_2<String> callback) {
        // Only one callback is held; a second launch before a result replaces the first.
        this.callback = callback;
        this.launcher.L(0, null);
    }

    public static final class ScanContract extends c.a_2 {

        @Override
        public final Object c(int resultCode, Intent intent) {
            String result = "";
            // A null intent or a missing "scanResult" extra gives "" rather than null.
            if (intent != null && (result = intent.getStringExtra("scanResult")) == null) {
                result = "";
            }
            try {
                // Scanned links carry the actual code in their "code" query parameter.
                if (k_2.S(result, "http", false)) {
                    String code = Uri.parse(result).getQueryParameter("code");
                    if (code == null || k_2.N(code)) {
                        // Falls back to the whole scanned text when the link has no usable "code"
                        // value.
                        code = result;
                    }
                    return code;
                }
            } catch (Throwable t) {
            }
            // Reached for non-link text and when URI handling throws; both return the raw text.
            return result;
        }

        @Override
        public final Intent a(Context context, Object input) {
            ((Number) input).intValue();
            h_2.g(context, "context");
            return new Intent(context, ScanActivity.class);
        }
    }
}
