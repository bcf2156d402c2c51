/*
 * Toggles the detector's emotion panel from its button. When open, it freezes the content height,
 * hides the panel while requesting focus and the keyboard, clears emotionPending and restores the
 * weight after 200 ms. When closed, it shows the panel on page 0 and sets emotionPending, which
 * hideAll later checks before hiding the panel.
 */
package app.chat.input;

import android.view.View;

public class EmotionButtonClickListener2 implements View.OnClickListener {
    public final EmotionInputDetector2 owner;

    public EmotionButtonClickListener2(EmotionInputDetector2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (EmotionInputDetector2.getEmotionLayout(owner).isShown()) {
            EmotionInputDetector2.lockContent(owner);
            owner.hideEmotionLayout(true);
            EmotionInputDetector2.setEmotionPending(owner, false);
            EmotionInputDetector2.resetContentWeight(owner);
        } else {
            if (EmotionInputDetector2.isSoftInputShown(owner)) {
                EmotionInputDetector2.lockContent(owner);
                EmotionInputDetector2.showEmotionPanel(owner);
                EmotionInputDetector2.resetContentWeight(owner);
            } else {
                EmotionInputDetector2.showEmotionPanel(owner);
                EmotionInputDetector2.scrollToBottom(owner);
            }
            EmotionInputDetector2.getViewPager(owner).setCurrentItem(0);
            EmotionInputDetector2.setEmotionPending(owner, true);
        }
    }
}
