/*
 * Receives keyboard height reports from KeyboardUtil.
 */
package app.chat.input;

import app.chat.sync.KeyboardUtil;
import app.util2.SpUtil;

import com.nordelor.common.entity.CommonEntity;

import timber.log.Timber;

public class KeyboardHeightListener implements KeyboardUtil.KeyboardHeightCallback {
    public final EmotionInputDetector emotionInputDetector;

    public KeyboardHeightListener(EmotionInputDetector emotionInputDetector) {
        this.emotionInputDetector = emotionInputDetector;
    }

    @Override
    public void onKeyboardHeightChanged(int height) {
        Timber.d("键盘显示 高度%s", height);

        // The height is saved under "soft_input_height" and also set on CommonEntity.
        // EmotionInputDetector reads CommonEntity when sizing the emotion panel.
        SpUtil.putInt(EmotionInputDetector.getActivity(emotionInputDetector), "soft_input_height", height);
        CommonEntity.getInstance().setKeyBoardHeight(height);

    }

    @Override
    public void onKeyboardHeightHidden(int height) {

    }
}
