/*
 * When the soft keyboard hides, changes an emoji panel left INVISIBLE (still holding space) to
 * GONE, so the reserved gap collapses. A panel that is VISIBLE or already GONE is left alone, and
 * every show event is left alone too.
 */
package app.chat.input;

import android.view.View;

import app.chat.sync.EmotionPanel;
import timber.log.Timber;

/**
 * 键盘隐藏时收起处于不可见状态的表情布局
 */

public class KeyboardHideListener implements EmotionPanel.KeyboardListener {
    public final ChatInputView host;
    public KeyboardHideListener(ChatInputView chatInputView) {
        this.host = chatInputView;
    }
    @Override
    public void onKeyboardChange(boolean showing, int keyboardHeight) {
        Timber.w("onKeyboardChange() called with: isShow = [" + showing + "], keyboardHeight = [" + keyboardHeight + "]", new Object[0]);
        if (!showing) {
            //输入法隐藏了
            //表情布局之前是显示的，不过已经失焦了
            if (ChatInputView.getEmotionLayout(host).getVisibility() == View.INVISIBLE) {
                //表情的可见性从可见变成了不可见，也就是隐藏了
                ChatInputView.getEmotionLayout(host).setVisibility(View.GONE);
            }
        }
    }
}
