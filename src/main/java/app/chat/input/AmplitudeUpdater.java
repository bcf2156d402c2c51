/*
 * Runs on the UI thread, turning one amplitude ratio into whole decibels (20·log10, zero when 1 or
 * less) and passing that to the recorder's listener.
 */
package app.chat.input;

public class AmplitudeUpdater implements Runnable {
    public final double amplitude;
    public final VoiceRecorder owner;

    public AmplitudeUpdater(VoiceRecorder owner, double amplitude) {
        this.owner = owner;
        this.amplitude = amplitude;
    }

    @Override
    public void run() {
        // Amplitude ratio converted to decibels
        double displayValue = this.amplitude > 1.0d ? (double) ((int) (Math.log10(this.amplitude) * 20.0d)) : 0.0d;
        VoiceRecorder.getRecordListener(this.owner).onAmplitude((int) displayValue);
    }
}
