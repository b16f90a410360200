/*
 * Turns a fragment result posted under "request_word" into at most one call of a two-string
 * callback, chosen by the bundle keys present and by the wordOnly flag. With key_word, the
 * callback gets (null, word) when wordOnly is true and (word, null) otherwise. Without key_word,
 * key_code and key_name must both be non-null to give (code, name). Any missing value ends the
 * call silently.
 */
package app.like.search;

import android.os.Bundle;

import androidx.fragment.app.FragmentResultListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WordResultListener implements FragmentResultListener {
    public final boolean wordOnly;
    public final Function2<? super String, ? super String, Unit> callback;

    public WordResultListener(boolean wordOnly, Function2<? super String, ? super String, Unit> callback) {
        this.wordOnly = wordOnly;
        this.callback = callback;
    }

    // A typed word arrives under key_word; a picked row arrives under key_code and key_name.
    @Override
    public final void onFragmentResult(String requestKey, Bundle bundle) {
        boolean wordOnly = this.wordOnly;
        Function2<? super String, ? super String, Unit> callback = this.callback;
        if (requestKey.equals("request_word")) {
            String wordOrCode = null;
            String name = null;
            if (bundle.containsKey("key_word")) {
                String word = bundle.getString("key_word");
                if (word == null) {
                    return;
                }
                if (wordOnly) {
                    callback.invoke(null, word);
                    return;
                }
                wordOrCode = word;
            } else {
                String code = bundle.getString("key_code");
                // name is read only after code is found non-null, so a row with code "C7" but no
                // name is dropped rather than passed on as ("C7", null).
                if (code == null || (name = bundle.getString("key_name")) == null) {
                    return;
                }
                wordOrCode = code;
            }
            callback.invoke(wordOrCode, name);
        }
    }
}
