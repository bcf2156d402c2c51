/*
 * Keyboard height callback for ChatInputView. Each reported height is stored under
 * "soft_input_height" through SpUtil with the view's context, and also in CommonEntity, which
 * EmotionTouchListener reads when its own height is 0. Hide events are ignored.
 */
package app.chat.input;

import app.chat.sync.KeyboardUtil;
import app.util2.SpUtil;
import com.nordelor.common.entity.CommonEntity;
import timber.log.Timber;

public class KeyboardHeightSaver implements KeyboardUtil.KeyboardHeightCallback {
    public final ChatInputView host;

    public KeyboardHeightSaver(ChatInputView chatInputView) {
        this.host = chatInputView;
    }

    @Override
    public void onKeyboardHidden(int keyboardHeight) {
    }

    @Override
    public void onKeyboardHeightChanged(int keyboardHeight) {
        Timber.d("键盘显示 高度%s", keyboardHeight);
        SpUtil.putInt(ChatInputView.getContext(host), "soft_input_height", keyboardHeight);
        CommonEntity.getInstance().setKeyBoardHeight(keyboardHeight);
    }
}
