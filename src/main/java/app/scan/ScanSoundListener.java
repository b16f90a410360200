/*
 * On each finished load, plays sound ID 1 once at full volume and normal rate, with priority 0 and
 * no looping.
 */
package app.scan;

import android.media.SoundPool;

public final class ScanSoundListener implements SoundPool.OnLoadCompleteListener {
    public static final ScanSoundListener instance = new ScanSoundListener();

    @Override
    public final void onLoadComplete(SoundPool sp, int sampleId, int status) {
        sp.play(1, 1f, 1f, 0, 0, 1f);
    }
}
