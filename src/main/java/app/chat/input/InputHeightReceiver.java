/*
 * Keyboard height listener attached in the detector's start. A positive height is saved under
 * "soft_input_height" and in CommonEntity, where getSoftInputHeight and showEmotionLayout read it.
 * A zero height turns a reserved INVISIBLE panel into GONE. If the panel is then not shown and the
 * input is empty, it clears the reply target unless contentLocked is set.
 */
package app.chat.input;

import android.view.View;

import app.keyboard.KeyboardHeightListener;
import timber.log.Timber;
import app.util2.SpUtil;
import com.nordelor.common.entity.CommonEntity;

public class InputHeightReceiver implements KeyboardHeightListener {

    public final EmotionInputDetector2 detector;

    public InputHeightReceiver(EmotionInputDetector2 detector) {
        this.detector = detector;
    }

    @Override
    public void onKeyboardHeightChanged(int keyboardHeight, int orientation) {
        if (keyboardHeight > 0) {
            Timber.i("键盘显示 高度%s", keyboardHeight);
            SpUtil.putInt(EmotionInputDetector2.getActivity(detector), "soft_input_height", keyboardHeight);
            CommonEntity.getInstance().setKeyBoardHeight(keyboardHeight);
        } else {
            if (EmotionInputDetector2.getEmotionLayout(detector).getVisibility() == View.INVISIBLE) {
                EmotionInputDetector2.getEmotionLayout(detector).setVisibility(View.GONE);
            }
            if (!EmotionInputDetector2.getEmotionLayout(detector).isShown()) {
                if (EmotionInputDetector2.getEditText(detector).getText() == null || EmotionInputDetector2.getEditText(detector).getText().length() <= 0) {
                    // 当键盘隐藏且内容为空时 如果被锁定 则不会自动清理reply
                    if (!EmotionInputDetector2.isContentLocked(detector)) {
                        detector.clearReply();
                    }
                    // The flag is reset whether or not the reply was cleared, so one send protects
                    // the reply only until the next empty-input hide.
                    EmotionInputDetector2.setContentLocked(detector, false);
                }
            }
        }
    }
}
