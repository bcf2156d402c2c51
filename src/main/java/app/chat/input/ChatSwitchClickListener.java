/*
 * Handles the button tied to pager page 0 of the builder's emotion panel. A closed panel is opened
 * on page 0. An open panel on another page switches to page 0. On page 0, the press freezes the
 * content height, passes true to setInputIntercept and restores the weight after a delay.
 */
package app.chat.input;

import android.view.View;

public class ChatSwitchClickListener implements View.OnClickListener {
    public final EmotionDetectorBuilder owner;

    public ChatSwitchClickListener(EmotionDetectorBuilder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The branch depends on the pager's current page, not on emotionPending.
        if (EmotionDetectorBuilder.getEmotionLayout(owner).isShown()) {
            // 面板已打开且当前不是第0页时切换到第0页，否则收起面板
            if (EmotionDetectorBuilder.getViewPager(owner).getCurrentItem() != 0) {
                EmotionDetectorBuilder.getViewPager(owner).setCurrentItem(0);
                // Clearing contentLocked tells the page-1 button that page 1 is no longer showing.
                // Its next press then switches back instead of closing.
                EmotionDetectorBuilder.setEmotionPending(owner, true);
                EmotionDetectorBuilder.setContentLocked(owner, false);
            } else {
                EmotionDetectorBuilder.lockContent(owner);
                owner.setInputIntercept(true);
                EmotionDetectorBuilder.setEmotionPending(owner, false);
                EmotionDetectorBuilder.resetContentWeight(owner);
            }
        } else {
            // Keyboard up: freeze the content height before the panel replaces the keyboard, then
            // restore the weight. Keyboard down: scroll the list to its end.
            if (EmotionDetectorBuilder.isSoftInputShown(owner)) {
                EmotionDetectorBuilder.lockContent(owner);
                EmotionDetectorBuilder.showEmotionPanel(owner);
                EmotionDetectorBuilder.resetContentWeight(owner);
            } else {
                EmotionDetectorBuilder.showEmotionPanel(owner);
                EmotionDetectorBuilder.scrollToBottom(owner);
            }
            // Both paths land on page 0 with emotionPending set, so the next click while open
            // closes the panel.
            EmotionDetectorBuilder.getViewPager(owner).setCurrentItem(0);
            EmotionDetectorBuilder.setEmotionPending(owner, true);
        }
    }
}
