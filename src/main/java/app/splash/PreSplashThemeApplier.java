/*
 * Keeps the base behavior: resolves the splash attributes, then applies the post-splash theme.
 */
package app.splash;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

public final class PreSplashThemeApplier extends SplashThemeApplier {
    public PreSplashThemeApplier(Activity activity) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
