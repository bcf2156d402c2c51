/*
 * Load listener that SoundPlayer installs when the message tone is requested while loaded is
 * false. When the completed sample is the message tone, it plays that tone once; any completion
 * marks the player loaded.
 */
package app.chat.input;

import android.media.SoundPool;
import android.util.Log;

public class MessageLoadListener implements SoundPool.OnLoadCompleteListener {
    public final SoundPlayer owner;

    public MessageLoadListener(SoundPlayer player) {
        this.owner = player;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // The sample id is compared against the id stored under MSG_SOUND_ID, so completion of the
        // ringtone sample plays nothing here.
        if (sampleId == ((Integer) SoundPlayer.getSoundIds(owner).get(SoundPlayer.MSG_SOUND_ID)).intValue()) {
            SoundPlayer.playSound(owner, ((Integer) SoundPlayer.getSoundIds(owner).get(SoundPlayer.MSG_SOUND_ID)).intValue(), false);
        }
        Log.i(SoundPlayer.getTag(), "playRingSound onLoadComplete " + sampleId + "staus " + status);
        SoundPlayer.setLoaded(owner, true);
    }
}
