/*
 * Splash theme applier that skips resolving the splash attributes. It switches the activity
 * straight to the theme named by postSplashScreenTheme, using a fresh TypedValue and the same
 * rules for missing or zero values.
 */
package app.splash;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;

import kotlin.jvm.internal.Intrinsics;

public final class PostSplashThemeApplier extends SplashThemeApplier {
    public PostSplashThemeApplier(Activity activity) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void applySplashTheme() {
        Resources.Theme theme = this.activity.getTheme();
        Intrinsics.checkNotNullExpressionValue(theme, "activity.theme");
        applyPostSplashTheme(theme, new TypedValue());
    }
}
