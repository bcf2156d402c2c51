/*
 * Recording listener that shows the elapsed time and a volume level while voice input records.
 * When recording finishes, it wraps the file in a voice MessageInfo and passes it to
 * EmotionDetectorBuilder's message sender.
 */
package app.chat.input;

import android.widget.ImageView;
import android.widget.TextView;

import com.nordelor.common.enums.MessageContentType;
import com.solsanix.chat.bean.MessageInfo;

import timber.log.Timber;
import app.util2.AppContext;

public class VoiceRecordCallback implements VoiceRecorder.RecordListener{
	public final EmotionDetectorBuilder recordOwner;
	public final TextView voiceTvState;
	public final ImageView voiceImgVoumLogo;

	public VoiceRecordCallback(EmotionDetectorBuilder inputDetector, TextView tvState, ImageView imgVoumLogo) {
		this.recordOwner = inputDetector;
		this.voiceTvState = tvState;
		this.voiceImgVoumLogo = imgVoumLogo;
	}

	@Override
	public void onRecordStarted(boolean success) {

	}

	@Override
	public void onRecordTick(long tick, String formatTime) {
		Timber.i("recDoing%s ,%s", tick, formatTime);
		// Updates the state label each tick with the preformatted elapsed time.
		voiceTvState.setText(formatTime);
	}

	@Override
	public void onAmplitude(int amplitude) {
		// Maps amplitude into drawable levels 3000–9000 with integer math. For example, 0 gives
		// 3000, 50 gives 6000 and 100 gives 9000.
		voiceImgVoumLogo.getDrawable()
				.setLevel(3000 + (6000 * amplitude / 100));
	}

	@Override
	public void onRecordFinished(long tick, String formatTime, String fileRealPath) {
		Timber.i("%s  %s  %s", tick, formatTime, fileRealPath);
		// Resets the label to the formatted zero time for the next recording.
		voiceTvState.setText(AppContext.formatTime(0L));

		MessageInfo msg = new MessageInfo();
		msg.setContentType(MessageContentType.VOICE.getMsgContentType());
		msg.setFilepath(fileRealPath);
		// The voice length is the recorder's final tick value.
		msg.setVoiceTime(tick);
		// If no sender is set, the recorded file is not sent.
		if (EmotionDetectorBuilder.getMessageSender(recordOwner) != null) {
			EmotionDetectorBuilder.getMessageSender(recordOwner).onMessageReceived(msg);
		}
	}

	@Override
	public void onRecordStopped(String formatTime) {

	}

	@Override
	public void onRecordCancelled() {

	}
}
