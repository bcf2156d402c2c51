/*
 * Handles the button tied to pager page 1 of the builder's emotion panel. The contentLocked flag
 * records whether page 1 is already showing: the page-0 switch listener clears it when it moves an
 * open panel to page 0.
 */
package app.chat.input;

import android.view.View;

public class ChatEmotionClickListener implements View.OnClickListener {
    public final EmotionDetectorBuilder owner;

    public ChatEmotionClickListener(EmotionDetectorBuilder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (EmotionDetectorBuilder.getEmotionLayout(owner).isShown()) {
            // 面板已打开且当前不是第1页时切换到第1页，否则收起面板
            if (!EmotionDetectorBuilder.isContentLocked(owner)) {
                // First press while open on another page: switch to page 1 and mark it with
                // contentLocked.
                EmotionDetectorBuilder.getViewPager(owner).setCurrentItem(1);
                EmotionDetectorBuilder.setContentLocked(owner, true);
                EmotionDetectorBuilder.setEmotionPending(owner, false);
            } else {
                // Second press on page 1 closes the path. The content height is frozen,
                // setInputIntercept gets true, the flag is cleared, and the weight is restored
                // after a delay.
                EmotionDetectorBuilder.lockContent(owner);
                owner.setInputIntercept(true);
                EmotionDetectorBuilder.setContentLocked(owner, false);
                EmotionDetectorBuilder.resetContentWeight(owner);
            }
        } else {
            // With the keyboard up, the content height is frozen before the panel takes its place
            // and the weight is restored afterwards. Otherwise the list is scrolled to its end.
            if (EmotionDetectorBuilder.isSoftInputShown(owner)) {
                EmotionDetectorBuilder.lockContent(owner);
                EmotionDetectorBuilder.showEmotionPanel(owner);
                EmotionDetectorBuilder.resetContentWeight(owner);
            } else {
                EmotionDetectorBuilder.showEmotionPanel(owner);
                EmotionDetectorBuilder.scrollToBottom(owner);
            }
            EmotionDetectorBuilder.getViewPager(owner).setCurrentItem(1);
            EmotionDetectorBuilder.setContentLocked(owner, true);
        }
    }
}
