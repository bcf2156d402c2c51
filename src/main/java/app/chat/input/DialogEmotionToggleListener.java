/*
 * Click handler that switches a DialogInputDetector between its emotion panel and the soft
 * keyboard. When the keyboard is up during a swap, it pins the content view's height first and
 * releases it 200 ms later, so the list does not jump.
 */
package app.chat.input;

import android.view.View;

public class DialogEmotionToggleListener implements View.OnClickListener {
    public final DialogInputDetector owner;

    public DialogEmotionToggleListener(DialogInputDetector inputDetector) {
        this.owner = inputDetector;
    }

    @Override
    public void onClick(View v) {
        // The panel is open, so switch back to the keyboard.
        if (DialogInputDetector.getEmotionLayout(owner).isShown()) {
            DialogInputDetector.lockContentHeight(owner);//显示软件盘时，锁定内容高度，防止跳闪。
            owner.hideEmotionLayout(true);//隐藏表情布局，显示软件盘
            DialogInputDetector.setKeyboardShowing(owner, true);

            //软件盘显示后，释放内容高度
            DialogInputDetector.restoreContentHeightDelayed(owner);
        } else {
            // The content only needs pinning when the keyboard is up. Otherwise nothing resizes,
            // so the list just scrolls to its last item.
            if (DialogInputDetector.isKeyboardShowing(owner)) {
                DialogInputDetector.lockContentHeight(owner);//显示软件盘时，锁定内容高度，防止跳闪。
                DialogInputDetector.showEmotionPanel(owner);
                DialogInputDetector.restoreContentHeightDelayed(owner);
            } else {
                DialogInputDetector.showEmotionPanel(owner);
                DialogInputDetector.scrollToBottom(owner);
            }

            // Each time the panel opens it starts on its first page. The flag is cleared because
            // the panel now replaces the keyboard.
            DialogInputDetector.getViewPager(owner).setCurrentItem(0);
            DialogInputDetector.setKeyboardShowing(owner, false);
        }
    }
}
