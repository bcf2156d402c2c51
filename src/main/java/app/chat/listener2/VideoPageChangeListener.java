/*
 * Shows or hides the fragment's send-video button as the ViewPager changes page. Only page
 * selection is handled.
 */
package app.chat.listener2;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.fragment.VideoFragment;

public class VideoPageChangeListener implements ViewPager.OnPageChangeListener {
    private final VideoFragment fragment;

    public VideoPageChangeListener(VideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // 是否显示发视频按钮
        if (position == 3) {
            fragment.mTvSendVideo.setText(R.string.tv_rank);
            fragment.mTvSendVideo.setVisibility(View.INVISIBLE);
        } else {
            fragment.mTvSendVideo.setVisibility(View.VISIBLE);
            fragment.mTvSendVideo.setText(R.string.send_video);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
