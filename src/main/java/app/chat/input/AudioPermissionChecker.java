/*
 * Checks whether the app may record audio. Without the RECORD_AUDIO grant, it asks for the
 * permission through the top activity and returns false at once. With the grant, it opens an
 * AudioRecord on the static microphone settings, starts and stops it once, releases it, and
 * returns true. The static fields hold those capture settings, and BUFFER_SIZE keeps the minimum
 * buffer size from the last granted check.
 */
package app.chat.input;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.util2.ActivityStack;
import app.util2.PermissionHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class AudioPermissionChecker {
    /**
     * Set by checkRecordPermission to AudioRecord.getMinBufferSize for the current rate, channel
     * and format; it stays 0 until the first granted check.
     */
    public static int BUFFER_SIZE;
    public static int audioSource = MediaRecorder.AudioSource.MIC;
    //设置音频采样率，44100是目前的标准，但是某些设备仍然支持22050，16000，11025
    public static int sampleRateInHz = 44100;
    //设置音频的录制的声道CHANNEL_IN_STEREO为双声道，CHANNEL_IN_MONO为单声道
    public static int channelConfig = AudioFormat.CHANNEL_IN_STEREO;
    //音频数据格式:PCM 16位每个样本。保证设备支持。PCM 8位每个样本。不一定能得到设备支持。
    public static int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    public static boolean checkRecordPermission(Context context) {
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // The top activity is cast to FragmentActivity, so a FragmentActivity must be on top
            // of the stack. The method returns false without waiting for the user's answer.
            PermissionHelper.requestPermissions(new RxPermissions((FragmentActivity) ActivityStack.getInstance().getTopActivity()), "请打开录音权限", true, new PermissionCallback(), android.Manifest.permission.RECORD_AUDIO);
            return false;
        }
        BUFFER_SIZE = 0;
        BUFFER_SIZE = AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat);
        // The probe recorder gets exactly the minimum buffer size computed just above.
        AudioRecord audioRecord = new AudioRecord(audioSource, sampleRateInHz, channelConfig, audioFormat, BUFFER_SIZE);
        try {
            // A start failure is only logged, skips the stop, and the method still returns true.
            audioRecord.startRecording();
            audioRecord.stop();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        // Release frees the microphone for the real recorder, whether or not it started.
        audioRecord.release();
        return true;
    }
}
