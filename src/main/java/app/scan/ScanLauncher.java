/*
 * Starts a scanning activity through the AndroidX activity-result API and hands the scanned text
 * to a one-shot callback. The constructor registers a contract whose result comes back to this
 * object. launch stores the caller's callback and starts the scan, and onActivityResult forwards
 * the parsed string once and then clears it. Only one callback is held, so a second launch before
 * a result arrives replaces the first.
 */
package app.scan;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

import com.renberia.lib.scan.ScanActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ScanLauncher implements ActivityResultCallback<String> {

    public final ActivityResultLauncher<Integer> launcher;
    /**
     * Receiver for the next result; it is null between scans.
     */
    public ActivityResultCallback<String> callback;

    public ScanLauncher(ComponentActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Registration is only allowed before the activity has been started; each registration
        // gets its own key, so keys never collide.
        this.launcher = activity.registerForActivityResult(new ScanContract(), this);
    }

    @Override
    public final void onActivityResult(String s) {
        ActivityResultCallback<String> callback = this.callback;
        if (callback != null) {
            callback.onActivityResult(s);
        }
        // Cleared after delivery so a stale callback never receives a later result.
        this.callback = null;
    }

    public final void launch(ActivityResultCallback<String> callback) {
        this.callback = callback;
        // createIntent does not use the input, so any Integer starts the same scan.
        this.launcher.launch(0);
    }

    public static final class ScanContract extends ActivityResultContract<Integer, String> {

        @Override
        public final String parseResult(int resultCode, Intent intent) {
            String result = "";
            // A null intent and a missing "scanResult" extra both yield an empty string.
            if (intent != null && (result = intent.getStringExtra("scanResult")) == null) {
                result = "";
            }
            try {
                // Scanned links carry the actual code in their "code" query parameter.
                if (StringsKt.startsWith(result, "http", false)) {
                    String code = Uri.parse(result).getQueryParameter("code");
                    // For example, a result starting with "http" whose query holds code=AB12
                    // returns "AB12". A missing or blank code returns the whole text.
                    if (code == null || StringsKt.isBlank(code)) {
                        code = result;
                    }
                    return code;
                }
            } catch (Throwable t) {
            }
            // The prefix match is case-sensitive. Text not starting with "http", and any parse
            // failure, return the raw result.
            return result;
        }

        @Override
        public final Intent createIntent(Context context, Integer input) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new Intent(context, ScanActivity.class);
        }
    }
}
