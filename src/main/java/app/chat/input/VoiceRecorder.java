/*
 * Singleton that records microphone audio into AAC segment files and plays a chosen file back,
 * reporting to a RecordListener and a PlaybackListener. Recording and playback share one state
 * field and one set of media objects: starting either one first stops and releases both the
 * recorder and the player. Each recording start adds a segment to recordedFiles; finishRecord
 * merges them into one file and deletes them, cancel just deletes them. While recording,
 * AmplitudeThread samples the recorder every 100 ms and posts levels to the UI thread through the
 * context, which therefore has to be an Activity.
 */
package app.chat.input;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.SeekBar;
import android.widget.Toast;

import com.solsanix.chat.R;

import app.constants.AppConstants;
import app.util2.FileUtils;
import app.util2.ToastUtils;
import timber.log.Timber;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class VoiceRecorder {
    /**
     * The code below uses these numbers as literals, so changing a constant here changes no
     * behaviour in this class.
     */
    public final int MSG_UPDATE_AMPLITUDE = 100;
    public final int STATE_IDLE = 200;
    public final int STATE_STOPPING = 210;
    public final int STATE_RECORDING = 220;
    public final int STATE_RECORD_DONE = 230;
    public final int STATE_PLAY_READY = 310;
    public final int STATE_PLAYING = 320;
    public final int STATE_PAUSED = 330;
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully built
     * recorder.
     */
    public static volatile VoiceRecorder instance = null;
    /**
     * Set only while capture runs; startRecorder makes a thread only when none exists and
     * stopRecorder clears it.
     */
    public AmplitudeThread amplitudeThread;
    public AudioManager audioManager;
    public String currentFileName;
    public MediaPlayer.OnCompletionListener completionListener;
    public Context context = null;
    public MediaPlayer player = null;
    public PlaybackListener playbackListener;
    public String playPath;
    public MediaRecorder recorder = null;
    public RecordListener recordListener;
    /**
     * finishRecord reads this as whole seconds recorded; a fresh startRecord resets it to 0 and
     * finishRecord refuses values below 1.
     */
    public long recordStartTime = 0;
    /**
     * Segments of the current recording in the order recorded; mergeFiles appends them in this
     * order.
     */
    public ArrayList<File> recordedFiles = new ArrayList();
    @SuppressLint({"HandlerLeak"})
    public final Handler handler;
    public int maxProgress;
    public SeekBar seekBar;
    public int state = 200;
    /**
     * Directory for segments and the merged file; startRecordTo sets it before each fresh
     * recording.
     */
    public String voiceDir = "";

    /**
     * Polls the live recorder ten times a second and forwards nonzero levels to the UI thread; it
     * ends when its flag is cleared or the recorder field is null.
     */
    class AmplitudeThread extends Thread {
        /**
         * Volatile so a stopRunning call from another thread is seen by the loop.
         */
        public volatile boolean running = true;

        public AmplitudeThread() {
        }

        public void stopRunning() {
            this.running = false;
        }

        @Override
        public void run() {
            while (this.running) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    // An interrupt is only logged; the loop ends only through the running flag or
                    // a null recorder.
                    e.printStackTrace();
                }
                // Checked after sleeping because stopRecorder may have cleared the flag, or the
                // recorder may have been dropped, during the sleep.
                if (VoiceRecorder.this.recorder == null || !this.running) {
                    break;
                }
                try {
                    // Integer division happens before the cast, so the ratio is whole: a peak of
                    // 3000 gives 20, which AmplitudeUpdater reports as 26 dB. Peaks under 150 give
                    // 0 and send nothing.
                    double ratio = (double) (VoiceRecorder.this.recorder.getMaxAmplitude() / 150);
                    if (!(ratio == 0.0d || VoiceRecorder.this.recordListener == null)) {
                        ((Activity) VoiceRecorder.this.context).runOnUiThread(new AmplitudeUpdater(VoiceRecorder.this, ratio));
                    }
                } catch (RuntimeException re) {
                    // A RuntimeException from getMaxAmplitude is logged and polling continues.
                    re.printStackTrace();
                }
            }
        }
    }
    /**
     * onDurationReady gets whole seconds and "mm:ss"; onStateChanged gets true from resetPlay and
     * when recording interrupts playback, false from stopPlay and when playFile finds no file.
     */
    public static abstract interface PlaybackListener {
        public abstract void onDurationReady(long j, String str);

        public abstract void onPaused();

        public abstract void onProgress(long j, String str);

        public abstract void onResumed();

        public abstract void onStateChanged(boolean z);
    }

    /**
     * onRecordFinished gets seconds, "mm:ss" and the merged file's absolute path; onRecordStarted
     * gets true for a fresh recording and false for an added segment; onAmplitude gets whole
     * decibels.
     */
    public static abstract interface RecordListener {
        public abstract void onRecordCancelled();

        public abstract void onAmplitude(int i);

        public abstract void onRecordFinished(long j, String str, String str2);

        public abstract void onRecordStarted(boolean z);

        public abstract void onRecordStopped(String str);

        public abstract void onRecordTick(long j, String str);
    }

    /**
     * The completion listener and handler wrap this instance; "audio" is Context.AUDIO_SERVICE.
     */
    public VoiceRecorder(Context context) {
        this.completionListener = new AudioCompletionListener(this);
        this.handler = new AudioProgressHandler(this);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService("audio");
    }

    /**
     * Only the first context ever passed is kept; later calls get the same instance and their
     * context is ignored.
     */
    public static VoiceRecorder getInstance(Context context) {
        if (instance == null) {
            synchronized (VoiceRecorder.class) {
                if (instance == null) {
                    instance = new VoiceRecorder(context);
                }
            }
        }
        return instance;
    }

    /**
     * A failed mkdirs is not reported; callers get the File either way.
     */
    public static File ensureDir(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Compares with Environment.MEDIA_MOUNTED, so read-only storage counts as not mounted.
     */
    public static boolean isSdCardMounted() {
        return "mounted".equals(Environment.getExternalStorageState());
    }

    /**
     * Static accessors let the listener and handler classes read and write this instance's fields;
     * each setter returns the value it stored.
     */
    public static int setState(VoiceRecorder voiceRecorder, int paramInt) {
        voiceRecorder.state = paramInt;
        return voiceRecorder.state;
    }

    public static String setFileName(VoiceRecorder voiceRecorder, String paramString) {
        voiceRecorder.currentFileName = paramString;
        return voiceRecorder.currentFileName;
    }

    public static long setStartTime(VoiceRecorder voiceRecorder, long time) {
        voiceRecorder.recordStartTime = time;
        return voiceRecorder.recordStartTime;
    }

    public static int getState(VoiceRecorder voiceRecorder) {
        return voiceRecorder.state;
    }

    public static MediaPlayer getPlayer(VoiceRecorder voiceRecorder) {
        return voiceRecorder.player;
    }

    public static MediaRecorder getRecorder(VoiceRecorder voiceRecorder) {
        return voiceRecorder.recorder;
    }

    public static Handler getHandler(VoiceRecorder voiceRecorder) {
        return voiceRecorder.handler;
    }

    public static RecordListener getRecordListener(VoiceRecorder voiceRecorder) {
        return voiceRecorder.recordListener;
    }

    public static Context getContext(VoiceRecorder voiceRecorder) {
        return voiceRecorder.context;
    }

    public static PlaybackListener getPlaybackListener(VoiceRecorder voiceRecorder) {
        return voiceRecorder.playbackListener;
    }

    public static SeekBar getSeekBar(VoiceRecorder voiceRecorder) {
        return voiceRecorder.seekBar;
    }

    public static String getFileName(VoiceRecorder voiceRecorder) {
        return voiceRecorder.currentFileName;
    }

    public static long getStartTime(VoiceRecorder voiceRecorder) {
        return voiceRecorder.recordStartTime;
    }

    /**
     * Concatenates the segments (ADTS streams) into a new timestamped .aac file in voiceDir. Each
     * segment is read into one buffer sized by available().
     */
    private File mergeFiles(ArrayList<File> files) {
        String filename = ElapsedTime.currentFileTimestamp();
        File dir = ensureDir(this.voiceDir);
        File mergedFile = new File(dir, new StringBuilder(String.valueOf(filename)).append(".aac").toString());
        FileOutputStream merged = null;
        try {
            // If the file can't be opened, merged stays null, each segment's write fails into the
            // per-segment catch, and the close below throws a NullPointerException that reaches
            // finishRecord's catch.
            merged = new FileOutputStream(mergedFile);
        } catch (IOException e) {
        }
        for (int i = 0; i < files.size(); i++) {
            File file = (File) files.get(i);
            try {
                FileInputStream fileInput = new FileInputStream(file);
                // available() is taken as the file size, so one read fills the buffer: a 4096-byte
                // segment reads 4096, then -1. An empty segment gives a zero-length buffer, read
                // returns 0 and nothing is written.
                byte[] buffer = new byte[fileInput.available()];
                int len = buffer.length;
                if (i == 0) {
                    while (fileInput.read(buffer) > 0) {
                        merged.write(buffer, 0, len);
                    }
                } else {
                    // Segments after the first are appended whole too: each ADTS frame carries its
                    // own header, so the streams join byte for byte.
                    while (fileInput.read(buffer) > 0) {
                        merged.write(buffer, 0, len);
                    }
                }
                merged.flush();
                fileInput.close();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        try {
            merged.close();
        } catch (IOException e3) {
            e3.printStackTrace();
        }
        return mergedFile;
    }

    /**
     * Configures and prepares a new segment file and, when start is true, starts capture and the
     * amplitude thread. Setup calls go to this.recorder while prepare and start go to
     * targetRecorder; the one caller passes this.recorder, so both are the same object. Returns
     * the segment file, or null after any exception.
     */
    private File startRecorder(MediaRecorder targetRecorder, boolean start) {
        if (targetRecorder == null) {
            return null;
        }
        try {
            String mkDir = ensureDir(this.voiceDir).getAbsolutePath();
            // The segment's index keeps segments started in the same second apart, and apart from
            // the merged file, which mergeFiles names by the second alone.
            File file = new File(mkDir, new StringBuilder(String.valueOf(ElapsedTime.currentFileTimestamp())).append("-").append(this.recordedFiles.size()).append(".aac").toString());
            // MediaRecorder requires this order: source (MIC), output format (AAC_ADTS), output
            // file, encoder (AAC), then prepare.
            this.recorder.setAudioSource(1);
            this.recorder.setOutputFormat(6);
            this.recorder.setOutputFile(file.getAbsolutePath());
            this.recorder.setAudioEncoder(3);
            targetRecorder.prepare();
            if (start) {
                targetRecorder.start();
                // Only one poller runs at a time; stopRecorder clears this field so the next start
                // makes a new thread.
                if (this.amplitudeThread == null) {
                    this.amplitudeThread = new AmplitudeThread();
                    this.amplitudeThread.start();
                }
            }
            return file;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Starts one segment. showDialog true begins a fresh recording, deleting earlier segments and
     * zeroing the second count; false adds a segment to the list. Returns false only for unmounted
     * storage or a missing permission, so a start that fails in startRecorder still returns true
     * after reporting onRecordCancelled.
     */
    private boolean startRecord(boolean showDialog) {
        boolean readyToRecord = true;
        if (!isSdCardMounted()) {
            readyToRecord = false;
        } else if (AudioPermissionChecker.checkRecordPermission(this.context)) {
            if (showDialog) {
                this.recordStartTime = 0;
                deleteFiles(this.recordedFiles);
            }
            // Playback is reported as interrupted before the player is torn down.
            if (this.playbackListener != null && isPlaying()) {
                this.playbackListener.onStateChanged(true);
            }
            // Both media objects are stopped and released first so that only the new recorder
            // exists while recording.
            stopRecorder(this.recorder, true);
            this.recorder = null;
            stopPlayer(this.player, true);
            this.player = null;
            this.recorder = new MediaRecorder();
            File file = startRecorder(this.recorder, true);
            if (file != null) {
                if (this.recordListener != null) {
                    this.recordListener.onRecordStarted(showDialog);
                }
                this.state = 220;
                // Holds the start time formatted by ElapsedTime.formatMillis, not the segment's
                // path.
                this.currentFileName = ElapsedTime.formatMillis(System.currentTimeMillis());
                this.recordedFiles.add(file);
                // Removing before sending keeps one message 100 queued even if an earlier one was
                // still pending.
                this.handler.removeMessages(100);
                this.handler.sendEmptyMessage(100);
            } else {
                Timber.w("录音取消或者失败");
                if (this.recordListener != null) {
                    this.recordListener.onRecordCancelled();
                }
            }
        } else {
            // This call has no null check, so a RecordListener must be set before recording is
            // attempted.
            this.recordListener.onRecordCancelled();
            readyToRecord = false;
        }
        return readyToRecord;
    }

    /**
     * Storage is checked before voiceDir is stored, so a refused call leaves the old directory in
     * place.
     */
    public boolean startRecordTo(String dir) {
        if (!isSdCardMounted()) {
            return false;
        }
        this.voiceDir = dir;
        return startRecord(true);
    }

    /**
     * Called on press by RecordTouchListener; always starts a fresh recording in the app's record
     * directory.
     */
    public boolean startRecordDefault() {
        return startRecordTo(AppConstants.getRecordDir() + "/");
    }

    /**
     * Stops the recorder, merges all segments and reports the merged file path. When less than one
     * second was recorded, only a toast is shown and the segments stay in the list.
     */
    public void finishRecord() {
        try {
            this.handler.removeMessages(100);
            // State stays at 210 when this method returns, the too-short case included.
            this.state = 210;
            stopRecorder(this.recorder, true);
            this.recorder = null;
            // The too-short segments are removed only by the next fresh start or by cancel.
            if (this.recordStartTime < 1) {
                Toast.makeText(this.context, R.string.time_too_small, 0).show();
                return;
            }
            File file = mergeFiles(this.recordedFiles);
            // An empty merged file keeps the segments and sends no callback.
            if (file != null && file.length() > 0) {
                deleteFiles(this.recordedFiles);
                ElapsedTime et = ElapsedTime.fromSeconds(this.recordStartTime);
                if (this.recordListener != null) {
                    // %02d pads each part to two digits, so minutes 1 and seconds 5 print as
                    // "01:05".
                    this.recordListener.onRecordFinished(this.recordStartTime, String.format("%02d:%02d", new Object[]{Long.valueOf(et.minutes), Long.valueOf(et.seconds)}), file.getAbsolutePath());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Toggles capture: while recording (220) it stops and releases the recorder into state 230,
     * keeping the segments; otherwise startRecord(false) adds another segment for finishRecord to
     * merge. The stop branch calls the RecordListener without a null check.
     */
    public void stopRecording() {
        if (this.state == 220) {
            this.state = 230;
            stopRecorder(this.recorder, true);
            this.recorder = null;
            this.recordListener.onRecordStopped(this.context.getString(R.string.stoped));
        } else {
            startRecord(false);
        }
    }

    /**
     * Releases both media objects, deletes every segment and reports cancellation; state is left
     * as it was.
     */
    public void cancel() {
        releaseMedia();
        if (this.recordedFiles != null) {
            deleteFiles(this.recordedFiles);
        }
        if (this.recordListener != null) {
            this.recordListener.onRecordCancelled();
        }
    }

    /**
     * Delete results are ignored; the list is cleared even when a file stays on disk.
     */
    private void deleteFiles(ArrayList<File> files) {
        for (File file : files) {
            file.delete();
        }
        files.clear();
    }

    public void setRecordListener(RecordListener listener) {
        this.recordListener = listener;
    }

    public void setPlaybackListener(PlaybackListener listener) {
        this.playbackListener = listener;
    }

    /**
     * Plays playPath from the start when selectSpeaker is true, or from the seek bar's position
     * when false. Any exception goes to stopPlay, which reports stopped playback.
     */
    private void startPlay(boolean selectSpeaker) {
        try {
            stopRecorder(this.recorder, true);
            this.recorder = null;
            stopPlayer(this.player, true);
            this.player = null;
            this.player = new MediaPlayer();
            this.player.setOnCompletionListener(this.completionListener);
            // If preparing fails nothing more happens: state is unchanged and no listener is told.
            if (prepareSource(this.player, this.playPath)) {
                if (this.playbackListener != null) {
                    this.playbackListener.onResumed();
                }
                this.state = 320;
                // getDuration is in milliseconds; integer division gives whole seconds, so 65400
                // ms becomes 65.
                long progress = this.player.getDuration() / 1000;
                ElapsedTime et = ElapsedTime.fromSeconds(progress);
                String str = String.format("%02d:%02d", new Object[]{Long.valueOf(et.minutes), Long.valueOf(et.seconds)});
                if (this.playbackListener != null) {
                    this.playbackListener.onDurationReady(progress, str);
                    this.playbackListener.onProgress(0, "00:00");
                }
                if (this.seekBar != null) {
                    // The seek bar counts milliseconds; a max of at least 1 keeps the range valid
                    // for a zero duration.
                    this.seekBar.setMax(Math.max(1, this.player.getDuration()));
                }
                if (selectSpeaker) {
                    if (this.seekBar != null) {
                        this.seekBar.setProgress(0);
                    }
                    seekPlayer(this.player, 0);
                } else {
                    // Reached from togglePause; this branch needs a seek bar, whose progress in
                    // milliseconds is the resume point.
                    seekPlayer(this.player, this.seekBar.getProgress());
                }
                // Progress messages start only when start() succeeds.
                if (resumePlayer(this.player)) {
                    this.handler.removeMessages(100);
                    this.handler.sendEmptyMessage(100);
                }
            }
        } catch (Exception e) {
            Timber.e(e);
            stopPlay();
        }
    }

    /**
     * Returns true only when stop, and release if asked, finished without an exception; if stop
     * throws, release is not called.
     */
    private boolean stopPlayer(MediaPlayer targetPlayer, boolean releaseResources) {
        boolean released = false;
        if (targetPlayer == null) {
            return false;
        }
        try {
            targetPlayer.stop();
            if (releaseResources) {
                targetPlayer.release();
            }
            released = true;
        } catch (Exception e) {
        }
        return released;
    }

    /**
     * Returns false for a null recorder or when stop throws; the amplitude thread is stopped in
     * every case, and after an exception the recorder is still released if asked.
     * MediaRecorder.stop throws a RuntimeException when no audio was captured, which lands in the
     * catch.
     */
    private boolean stopRecorder(MediaRecorder targetRecorder, boolean releaseResources) {
        boolean stopped = true;
        try {
            if (targetRecorder != null) {
                targetRecorder.stop();
                if (releaseResources) {
                    targetRecorder.release();
                }
            } else {
                stopped = false;
            }
            if (this.amplitudeThread != null) {
                this.amplitudeThread.stopRunning();
                this.amplitudeThread = null;
            }
        } catch (Exception e) {
            if (this.amplitudeThread != null) {
                this.amplitudeThread.stopRunning();
                this.amplitudeThread = null;
            }
            stopped = false;
            if (releaseResources && targetRecorder != null) {
                targetRecorder.release();
            }
        }
        return stopped;
    }

    private boolean pausePlayer(MediaPlayer targetPlayer) {
        boolean paused = false;
        if (targetPlayer == null) {
            return false;
        }
        try {
            targetPlayer.pause();
            paused = true;
        } catch (Exception e) {
        }
        return paused;
    }

    private boolean resumePlayer(MediaPlayer targetPlayer) {
        boolean resumed = false;
        if (targetPlayer == null) {
            return false;
        }
        try {
            targetPlayer.start();
            resumed = true;
        } catch (Exception e) {
        }
        return resumed;
    }

    /**
     * Playing (320) pauses; paused (330) resumes and restarts progress messages; ready (310) with
     * a path restarts from the seek bar's position; any other state does nothing.
     */
    public void togglePause() {
        if (this.state == 320) {
            this.state = 330;
            pausePlayer(this.player);
            if (this.playbackListener != null) {
                this.playbackListener.onPaused();
            }
        } else if (this.state == 330) {
            this.state = 320;
            resumePlayer(this.player);
            this.handler.removeMessages(100);
            this.handler.sendEmptyMessage(100);
        } else if (this.state == 310 && !TextUtils.isEmpty(this.playPath)) {
            startPlay(false);
        }
    }

    private boolean seekPlayer(MediaPlayer targetPlayer, int pos) {
        boolean seeked = true;
        // Negative positions are refused without touching the player.
        if (targetPlayer == null || pos < 0) {
            return false;
        }
        try {
            targetPlayer.seekTo(pos);
        } catch (Exception e) {
            seeked = false;
        }
        return seeked;
    }

    /**
     * Differs from stopPlay by rewinding the seek bar and passing true instead of false to
     * onStateChanged.
     */
    public void resetPlay() {
        this.state = 310;
        this.handler.removeMessages(100);
        stopPlayer(this.player, true);
        this.player = null;
        if (this.seekBar != null) {
            this.seekBar.setProgress(0);
        }
        if (this.playbackListener != null) {
            this.playbackListener.onStateChanged(true);
        }
    }

    public boolean isPlaying() {
        return this.state == 320;
    }

    public void stopPlay() {
        this.handler.removeMessages(100);
        this.state = 310;
        stopPlayer(this.player, true);
        this.player = null;
        if (this.playbackListener != null) {
            this.playbackListener.onStateChanged(false);
        }
    }

    /**
     * Routes audio only while playing; the choice isn't stored, so a later playback keeps whatever
     * mode the AudioManager already has.
     */
    public void setSpeaker(boolean speaker) {
        if (isPlaying()) {
            applyAudioRoute(speaker);
        }
    }

    /**
     * Speaker: speakerphone on, MODE_NORMAL (0), STREAM_SYSTEM (1) set to its current volume.
     * Earpiece: speakerphone off, MODE_IN_COMMUNICATION (3) from API 21 or MODE_IN_CALL (2)
     * before, and STREAM_VOICE_CALL (0) raised to its maximum.
     */
    private void applyAudioRoute(boolean speaker) {
        if (speaker) {
            this.audioManager.setSpeakerphoneOn(true);
            this.audioManager.setMode(0);
            this.audioManager.setStreamVolume(1, this.audioManager.getStreamVolume(1), 0);
            return;
        }
        this.audioManager.setSpeakerphoneOn(false);
        if (Build.VERSION.SDK_INT >= 21) {
            this.audioManager.setMode(3);
            this.audioManager.setStreamVolume(0, this.audioManager.getStreamMaxVolume(0), 0);
            return;
        }
        this.audioManager.setMode(2);
        this.audioManager.setStreamVolume(0, this.audioManager.getStreamMaxVolume(0), 0);
    }

    /**
     * Leaves state and segments untouched; cancel relies on it for the media objects only.
     */
    public void releaseMedia() {
        stopRecorder(this.recorder, true);
        this.recorder = null;
        stopPlayer(this.player, true);
        this.player = null;
    }

    /**
     * prepare is synchronous, so this blocks the calling thread until the file is ready; returns
     * false after any exception.
     */
    private boolean prepareSource(MediaPlayer targetPlayer, String path) {
        boolean prepared = false;
        try {
            targetPlayer.setDataSource(path);
            targetPlayer.prepare();
            prepared = true;
            return prepared;
        } catch (Exception e) {
            e.printStackTrace();
            return prepared;
        }
    }

    /**
     * A missing file only reports stopped playback and shows a toast; playPath keeps its earlier
     * value.
     */
    public void playFile(String path) {
        if (FileUtils.isFileExists(path)) {
            this.playPath = path;
            startPlay(true);
            return;
        }
        if (this.playbackListener != null) {
            this.playbackListener.onStateChanged(false);
        }
        Timber.w("文件不存在%s", path);
        ToastUtils.show("文件有异常,正在重新下载");
    }
}
