/*
 * Builds cache keys from Uri data. For android.resource URIs the current night-mode bits are
 * appended, so light and dark variants of the same resource get different keys; other URIs use
 * their string form unchanged.
 */
package app.cache;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;

import app.image.ImageUtils;

import e2.ContextHolder;

import v.Intrinsics;

public final class UriCacheKeyFactory implements CacheKeyFactory {

    @Override
    public String getKey(Object data, ContextHolder androidContext) {
        Uri uri = (Uri) data;
        if (Intrinsics.areEqual(uri.getScheme(), "android.resource")) {
            Configuration configuration = androidContext.context.getResources().getConfiguration();
            Bitmap.Config[] configs = ImageUtils.BITMAP_CONFIGS;
            // Example: in a night-mode configuration, uiMode & UI_MODE_NIGHT_MASK equals
            // UI_MODE_NIGHT_YES, which is 32, so the key ends in -32; in day mode it ends in -16.
            return uri + "-" + (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK);
        } else {
            return uri.toString();
        }
    }
}
