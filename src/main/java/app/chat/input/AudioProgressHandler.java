/*
 * Drives a once-a-second tick on message 100 that updates a voice recorder's UI. In state 220 it
 * adds the interval since the last tick to the recorded total and reports it as mm:ss to the
 * record listener. In state 320 it mirrors the player position onto the seek bar and the playback
 * listener. Each tick re-posts itself, so the loop stops once the state is neither value.
 */
package app.chat.input;

import android.os.Handler;
import android.os.Message;

public class AudioProgressHandler extends Handler {
    public final VoiceRecorder owner;

    public AudioProgressHandler(VoiceRecorder owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            if (msg.what == 100) {
                if (VoiceRecorder.getState(owner) == 220) { // 录音中
                    // Measures time since the value held in the owner's file-name field. That
                    // value is then replaced with the current time, so the next tick counts only
                    // the new interval.
                    ElapsedTime et = ElapsedTime.fromDateString(VoiceRecorder.getFileName(owner));

                    // Example: a total of 5 plus an interval of 1 second gives 6.
                    VoiceRecorder.setStartTime(owner, VoiceRecorder.getStartTime(owner) + et.totalSeconds);
                    VoiceRecorder.setFileName(owner, ElapsedTime.formatMillis(et.nowMillis));

                    et = ElapsedTime.fromSeconds(VoiceRecorder.getStartTime(owner));
                    if (VoiceRecorder.getRecordListener(owner) != null) {
                        VoiceRecorder.getRecordListener(owner).onRecordTick(VoiceRecorder.getStartTime(owner), String.format("%02d:%02d", et.minutes, et.seconds));
                    }
                    // Only re-posting keeps the loop alive; something outside this handler must
                    // send the first message 100.
                    VoiceRecorder.getHandler(owner).sendEmptyMessageDelayed(100, 1000);
                } else if (VoiceRecorder.getState(owner) == 320) { // 播放中
                    int progress = VoiceRecorder.getPlayer(owner).getCurrentPosition();
                    if (VoiceRecorder.getSeekBar(owner) != null) {
                        VoiceRecorder.getSeekBar(owner).setProgress(progress);
                    }
                    // Position is in milliseconds, and integer division drops the remainder, so
                    // 65400 ms is reported as 65 seconds.
                    ElapsedTime elapsedTime = ElapsedTime.fromSeconds(progress / 1000);
                    if (VoiceRecorder.getPlaybackListener(owner) != null) {
                        VoiceRecorder.getPlaybackListener(owner).onProgress(progress / 1000, String.format("%02d:%02d", elapsedTime.minutes, elapsedTime.seconds));
                    }
                    VoiceRecorder.getHandler(owner).sendEmptyMessageDelayed(100, 1000);
                }
            }
        } catch (Exception e) {
        }
    }
}
