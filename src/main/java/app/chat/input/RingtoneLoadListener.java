package app.chat.input;

import android.media.SoundPool;
import android.util.Log;

public class RingtoneLoadListener implements SoundPool.OnLoadCompleteListener {
    public final SoundPlayer owner;

    public RingtoneLoadListener(SoundPlayer player) {
        this.owner = player;
    }

    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // Plays only when the finished sample is the ring sample. The ring flag makes it loop
        // until stopPlay.
        if (sampleId == ((Integer) SoundPlayer.getSoundIds(owner).get(SoundPlayer.RING_SOUND_ID)).intValue()) {
            SoundPlayer.playSound(owner, ((Integer) SoundPlayer.getSoundIds(owner).get(SoundPlayer.RING_SOUND_ID)).intValue(), true);
        }
        Log.i(SoundPlayer.getTag(), "playRingSound onLoadComplete " + sampleId + "staus " + status);
        // loaded becomes true for any sample and status, so later calls play at once.
        SoundPlayer.setLoaded(owner, true);
    }
}
