/*
 * Default SoundPool load listener installed by SoundPlayer. On any load completion, whatever its
 * status, it logs the sample and marks the player loaded.
 */
package app.chat.input;

import android.media.SoundPool;
import android.util.Log;

public class MediaLoadedListener implements SoundPool.OnLoadCompleteListener {
    public final SoundPlayer owner;

    public MediaLoadedListener(SoundPlayer player) {
        this.owner = player;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        Log.i(SoundPlayer.getTag(), "onLoadComplete " + sampleId + "staus " + status);
        SoundPlayer.setLoaded(owner, true);
    }
}
