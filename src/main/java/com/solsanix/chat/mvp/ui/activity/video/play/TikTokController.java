/*
 * A video controller with layout id 0 whose network-warning hook always returns false.
 * ShortVideoActivity adds each page's overlay to it as a control component.
 */
package com.solsanix.chat.mvp.ui.activity.video.play;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.BaseVideoController;

public class TikTokController extends BaseVideoController {

    public TikTokController(@NonNull Context context) {
     super(context);
 }

    public TikTokController(@NonNull Context context, @Nullable AttributeSet attrs) {
      super(context, attrs);
 }

    public TikTokController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
  }

    @Override
    public int getLayoutId() {
        return 0;
    }
    @Override
    public boolean showNetWarning(){
        return false;
    }
}
