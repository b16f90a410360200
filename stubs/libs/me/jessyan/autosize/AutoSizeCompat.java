// Stand-in for AndroidAutoSize, which no registry here serves: scales the density so that the
// screen width equals the manifest's design_width_in_dp.
package me.jessyan.autosize;

import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.blankj.utilcode.util.Utils;

public final class AutoSizeCompat {
    private static float designWidthInDp;

    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
        if (designWidthInDp == 0) {
            try {
                designWidthInDp = Utils.getApp().getPackageManager().getApplicationInfo(Utils.getApp().getPackageName(),
                        PackageManager.GET_META_DATA).metaData.getInt("design_width_in_dp");
            } catch (PackageManager.NameNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Always scales by width; AndroidAutoSize scales by the design height instead when
        // configured not to base on width.
        float density = metrics.widthPixels / designWidthInDp;
        metrics.density = density;
        metrics.densityDpi = (int) (density * 160);
        metrics.scaledDensity = density * resources.getConfiguration().fontScale;
    }
}
