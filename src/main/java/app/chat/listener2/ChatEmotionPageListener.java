/*
 * Tracks swipes between emotion pages and has the fragment's chat group move its indicator dot
 * from the last selected page to the new one.
 */
package app.chat.listener2;

import androidx.viewpager.widget.ViewPager;

import com.solsanix.chat.mvp.ui.fragment.ChatEmotionFragment;

// 聊天表情分页
public class ChatEmotionPageListener implements ViewPager.OnPageChangeListener {
    private final ChatEmotionFragment fragment;
    // ViewPager 上一次的位置
    private int currentPosition;

    public ChatEmotionPageListener(ChatEmotionFragment fragment) {
        this.fragment = fragment;
        this.currentPosition = 0;
    }

    @Override
    public void onPageSelected(int position) {
        // The old index is passed before it is overwritten. Because currentPosition starts at 0,
        // the first swipe moves the dot off page 0.
        fragment.mFragmentChatGroup.selectDot(currentPosition, position);
        currentPosition = position;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
