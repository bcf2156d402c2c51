/*
 * Touch handler for the hold-to-talk button. Pressing starts a recording through the bar's voice
 * recorder, moving decides whether release should send or cancel, and releasing does that. The
 * button's tag carries the choice between events: "1" sends, "2" cancels, "3" is idle. The shared
 * one-element array holds whether the press started recording, so moves after a refused start
 * change nothing.
 */
package app.chat.input;

import android.view.MotionEvent;
import android.view.View;

import com.solsanix.chat.R;

public class RecordTouchListener implements View.OnTouchListener {
    public final EmotionDetectorBuilder bar;
    public final boolean[] recording;

    public RecordTouchListener(EmotionDetectorBuilder bar, boolean[] recording) {
        this.bar = bar;
        this.recording = recording;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 2 is ACTION_MOVE; any other action only
        // reaches the return.
        switch (event.getAction()) {
            case 0:
                this.recording[0] = EmotionDetectorBuilder.getVoiceRecorder(this.bar).startRecordDefault();
                // Popup, labels and the send tag are set only when startRecordDefault returns
                // true.
                if (this.recording[0]) {
                    EmotionDetectorBuilder.getTalkPopup(this.bar).showPopup(v, 17, 0, 0);
                    EmotionDetectorBuilder.getVoiceButton(this.bar).setText(R.string.unstuck_end);
                    EmotionDetectorBuilder.getHintView(this.bar).setText(R.string.finger_swip_up_cancel_send);
                    EmotionDetectorBuilder.getVoiceButton(this.bar).setTag("1");
                    break;
                }
                break;
            case 1:
                this.recording[0] = true;
                EmotionDetectorBuilder.getTalkPopup(this.bar).dismissPopup();
                // A null tag or tag "3" skips both calls and leaves the recorder as it is.
                if (EmotionDetectorBuilder.getVoiceButton(this.bar).getTag() != null) {
                    if (EmotionDetectorBuilder.getVoiceButton(this.bar).getTag().equals("2")) {
                        EmotionDetectorBuilder.getVoiceRecorder(this.bar).cancel();
                    } else if (EmotionDetectorBuilder.getVoiceButton(this.bar).getTag().equals("1")) {
                        EmotionDetectorBuilder.getVoiceRecorder(this.bar).finishRecord();
                    }
                }
                EmotionDetectorBuilder.getVoiceButton(this.bar).setText(R.string.press_on_talk);
                EmotionDetectorBuilder.getVoiceButton(this.bar).setTag("3");
                break;
            case 2:
                if (this.recording[0]) {
                    // Inside the cancel area the tag becomes "2"; anywhere else it goes back to
                    // "1", so sliding back out undoes a cancel.
                    if (EmotionDetectorBuilder.isInsideCancelArea(this.bar, x, y)) {
                        EmotionDetectorBuilder.getVoiceButton(this.bar).setText(R.string.unstuck_end);
                        EmotionDetectorBuilder.getHintView(this.bar).setText(R.string.finger_swip_up_cancel_send);
                        EmotionDetectorBuilder.getVoiceButton(this.bar).setTag("2");
                        break;
                    }
                    EmotionDetectorBuilder.getVoiceButton(this.bar).setText(R.string.unstuck_end);
                    EmotionDetectorBuilder.getHintView(this.bar).setText(R.string.finger_swip_up_cancel_send);
                    EmotionDetectorBuilder.getVoiceButton(this.bar).setTag("1");
                    break;
                }
                break;
        }
        // Consuming every event keeps the following move and up events coming to this listener.
        return true;
    }
}
