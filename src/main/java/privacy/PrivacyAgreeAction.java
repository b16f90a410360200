package privacy;

import app.functions.OneArgFunction;
import app.functions.Producer;

import lambdas.Lambda;

import prefs.PreferenceHolder;

import unit.Unit;

public final class PrivacyAgreeAction extends Lambda implements OneArgFunction {

    public final PreferenceHolder preferences;
    public final Producer<Unit> onAgree;

    public PrivacyAgreeAction(PreferenceHolder preferences, Producer<Unit> onAgree) {
        super(1);
        this.preferences = preferences;
        this.onAgree = onAgree;
    }

    @Override
    public final Object apply(Object it) {
        // apply() updates memory at once and writes to disk later, so the flag is already readable
        // when onAgree runs.
        preferences.sharedPreferences.edit().putBoolean("privacy_approve", true).apply();
        // onAgree is optional. With null, consent is only recorded.
        if (onAgree != null) {
            onAgree.get();
        }
        return Boolean.FALSE;
    }
}
