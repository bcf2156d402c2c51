/*
 * Click handler that switches a ChatInputView between its emotion panel and the soft keyboard. It
 * follows the same branches as DialogEmotionToggleListener.
 */
package app.chat.input;

import android.view.View;

public class EmotionToggleClickListener implements View.OnClickListener {
    public final ChatInputView owner;

    public EmotionToggleClickListener(ChatInputView inputDetector) {
        this.owner = inputDetector;
    }

    @Override
    public void onClick(View v) {
        // The panel is open, so the keyboard returns. The showing flag is set, and the content
        // height is released after a delay.
        if (ChatInputView.getEmotionLayout(owner).isShown()) {
            ChatInputView.lockContentHeight(owner);//显示软件盘时，锁定内容高度，防止跳闪。
            owner.hideEmotionLayout(true);//隐藏表情布局，显示软件盘
            ChatInputView.setKeyboardShowing(owner, true);

            //软件盘显示后，释放内容高度
            ChatInputView.restoreContentHeightDelayed(owner);
        } else {
            // If the keyboard is up, the content is locked around the swap. If it is down, nothing
            // is locked and the list scrolls to the bottom instead.
            if (ChatInputView.isKeyboardShowing(owner)) {
                ChatInputView.lockContentHeight(owner);//显示软件盘时，锁定内容高度，防止跳闪。
                ChatInputView.showEmotionPanel(owner);
                ChatInputView.restoreContentHeightDelayed(owner);
            } else {
                ChatInputView.showEmotionPanel(owner);
                ChatInputView.scrollToBottom(owner);
            }

            // The panel always opens on page 0. The keyboard flag is cleared because the panel now
            // takes its place.
            ChatInputView.getViewPager(owner).setCurrentItem(0);
            ChatInputView.setKeyboardShowing(owner, false);
        }
    }
}
