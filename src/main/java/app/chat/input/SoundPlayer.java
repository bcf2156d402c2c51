/*
 * Plays two bundled sounds through one SoundPool owned by a lazily created shared instance: a
 * looping ringtone and a message tone that plays once. The constructor starts loading both
 * resources and maps keys 1 and 2 to the sample ids the pool returns. If a sound is requested
 * while loaded is false, a load listener is swapped in to play it when its sample finishes;
 * otherwise it plays at once. streamId tracks the last stream started, and stopPlay stops that
 * stream before each new request.
 */
package app.chat.input;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import com.solsanix.chat.MyApplication;
import com.solsanix.chat.R;

import java.util.HashMap;

public class SoundPlayer {
    public static final String TAG = "U";
    // 声音播放工具类实例
    public static volatile SoundPlayer instance;
    public final Context context;
    public final SoundPool soundPool;
    // 声音资源ID映射表
    public final HashMap<Integer, Integer> soundIds;
    /**
     * 0 means no stream is tracked; playSoundId sets it and stopPlay resets it to 0.
     */
    public int streamId;
    /**
     * Set to true by whichever load listener sees the first completion, for either sample.
     */
    public boolean loaded;

    public static final int RING_SOUND_ID = 1;
    public static final int MSG_SOUND_ID = 2;

    /**
     * 构造函数
     * 初始化音频池和声音资源映射
     */
    public SoundPlayer() {
        context = MyApplication.getInstance().getApplicationContext();
        soundIds = new HashMap<>();
        // Allows at most 2 simultaneous streams on STREAM_MUSIC; the third argument is the
        // sample-rate-converter quality.
        soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
        // This default listener only sets loaded. A play request made before loading ends replaces
        // it, because a SoundPool keeps a single load listener.
        soundPool.setOnLoadCompleteListener(new MediaLoadedListener(this));

        // 加载音频资源
        soundIds.put(RING_SOUND_ID, soundPool.load(context, R.raw.lingsheng, 1));
        // SoundPool.load returns the sample id that play needs, so the map goes from keys 1 and 2
        // to those ids.
        soundIds.put(MSG_SOUND_ID, soundPool.load(context, R.raw.msg, 1));
        Log.i(TAG, "MediaSoundUtil init map = " + soundIds);
    }

    /**
     * 获取SoundPlayer单例实例
     * @return SoundPlayer实例
     */
    public static SoundPlayer getInstance() {
        if (instance == null) {
            synchronized (SoundPlayer.class) {
                if (instance == null) instance = new SoundPlayer();
            }
        }
        return instance;
    }

    /**
     * 播放消息提示音
     * 单次播放
     */
    public void playMessageSound() {
        stopPlay();
        Log.i(TAG, "playRingSound " + streamId + ",hasload " + loaded);
        if (!loaded) {
            // A second request made before loading ends replaces this listener, so only the last
            // requested sound plays on completion.
            soundPool.setOnLoadCompleteListener(new MessageLoadListener(this));
        } else {
            playSoundId(soundIds.get(MSG_SOUND_ID), false);
        }
    }

    /**
     * 播放通话铃声
     * 循环播放，直到停止
     */
    public void playRingSound() {
        stopPlay();
        Log.i(TAG, "playRingSound " + streamId + ",hasload " + loaded);
        if (!loaded) {
            soundPool.setOnLoadCompleteListener(new RingtoneLoadListener(this));
        } else {
            playSoundId(soundIds.get(RING_SOUND_ID), true);
        }
    }

    /**
     * 停止播放
     * 停止当前播放的音频流
     */
    public void stopPlay() {
        Log.i(TAG, "stopPlay " + streamId);
        // SoundPool uses 0 for "no stream", so 0 is skipped and the field is then reset to 0.
        if (streamId != 0)
            soundPool.stop(streamId);
        streamId = 0;
    }

    public static boolean setLoaded(SoundPlayer owner, boolean loaded) {
        return owner.loaded = loaded;
    }

    public static HashMap getSoundIds(SoundPlayer owner) {
        return owner.soundIds;
    }

    public static int playSound(SoundPlayer owner, int soundID, boolean ring) {
        return owner.playSoundId(soundID, ring);
    }

    /**
     * 播放指定的音频资源
     * @param soundID 声音资源ID
     * @param ring 是否循环播放
     * @return 播放流ID
     */
    private int playSoundId(int soundID, boolean ring) {
        // Both volumes are 1, priority 1, and rate 1. The loop value is -1 for the ringtone, so it
        // repeats until stopped, and 0 for one play. The result is 0 if the pool could not start
        // the sound.
        streamId = soundPool.play(soundID, 1, 1, 1, ring ? -1 : 0, 1f);
        Log.i(TAG, "playSoundId =  " + streamId);
        return streamId;
    }

    public static String getTag() {
        return TAG;
    }
}
