/*
 * Switches an activity from its splash theme to the theme referenced by the postSplashScreenTheme
 * attribute, resolving attributes through the activity's current theme.
 */
package app.splash;

import android.app.Activity;
import android.content.res.Resources;
import android.util.TypedValue;

import com.renberia.report.R;

import kotlin.jvm.internal.Intrinsics;

public class SplashThemeApplier {
    public final Activity activity;

    public SplashThemeApplier(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    /**
     * If the attribute resolves to resource id 0, the activity's theme is left unchanged without
     * error. Only an attribute that does not resolve throws Resources.NotFoundException naming the
     * attribute.
     */
    public final void applyPostSplashTheme(Resources.Theme theme, TypedValue typedValue) {
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, typedValue, true)) {
            int resourceId = typedValue.resourceId;
            if (resourceId != 0) {
                this.activity.setTheme(resourceId);
                return;
            }
            return;
        }
        throw new Resources.NotFoundException("Cannot set AppTheme. No theme value defined for attribute " + this.activity.getResources().getResourceName(R.attr.postSplashScreenTheme));
    }

    public void applySplashTheme() {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = this.activity.getTheme();
        // Both lookups write into the same TypedValue, which applyPostSplashTheme then fills
        // again.
        theme.resolveAttribute(R.attr.windowSplashScreenBackground, typedValue, true);
        theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, typedValue, true);
        applyPostSplashTheme(theme, typedValue);
    }
}
