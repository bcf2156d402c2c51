/*
 * Toggles the emotion panel against the soft keyboard when the emotion button is clicked, and
 * records the new state in the detector. Whenever the keyboard and the panel trade places, the
 * content height is locked first and the weight reset is scheduled after.
 */
package app.chat.input;

import android.view.View;

public class EmotionButtonClickListener implements View.OnClickListener{
    public final EmotionInputDetector emotionInputDetector;

    public EmotionButtonClickListener(EmotionInputDetector emotionInputDetector) {
        this.emotionInputDetector = emotionInputDetector;
    }

    @Override
    public void onClick(View v) {

        if (EmotionInputDetector.getEmotionLayout(emotionInputDetector).isShown()) {
            EmotionInputDetector.lockContentHeightOf(emotionInputDetector);//显示软件盘时，不需要切换布局，需要避免先隐藏EmotionLayout，从而出现lockContentHeight弹闪的问题
            emotionInputDetector.hideEmotionLayout(true);
            EmotionInputDetector.setEmotionShown(emotionInputDetector,false);
            EmotionInputDetector.scheduleContentWeightResetOf(emotionInputDetector);


        } else {
            // With no keyboard up, nothing swaps under the content, so the panel opens without
            // locking and without a later reset.
            if (EmotionInputDetector.isSoftInputVisibleOf(emotionInputDetector)) {
                EmotionInputDetector.lockContentHeightOf(emotionInputDetector);
                EmotionInputDetector.showEmotionLayoutOf(emotionInputDetector);
                EmotionInputDetector.scheduleContentWeightResetOf(emotionInputDetector);


            } else {
                EmotionInputDetector.showEmotionLayoutOf(emotionInputDetector);
            }
            // Each opening starts the emotion pager on its first page.
            EmotionInputDetector.getEmotionPager(emotionInputDetector).setCurrentItem(0);
            EmotionInputDetector.setEmotionShown(emotionInputDetector, true);
        }

    }
}
