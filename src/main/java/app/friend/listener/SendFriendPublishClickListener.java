/*
 * Publishes a post from the editor. With no media and blank text it shows a toast and stops.
 * Otherwise it checks the location and then takes one of three routes: text-only posts go straight
 * to submitFeedFor, images are compressed first in image mode, and otherwise the first selected
 * path goes to processVideoFor.
 */
package app.friend.listener;

import android.view.View;

import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.friend.SendFriendCircleActivity;

import app.util2.CommonUtils;
import app.util2.StringUtils;
import app.util2.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * 发布按钮点击监听类
 */
public class SendFriendPublishClickListener implements View.OnClickListener{

    public final SendFriendCircleActivity activity;

    public SendFriendPublishClickListener(SendFriendCircleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Timber.d("发布");
        // 发布时，判空选择图片和输入文字
        if (SendFriendCircleActivity.getSelectedPaths(activity).size() <= 0 && StringUtils.isEmpty((Object) activity.mEtContent.getText().toString())) {
            ToastUtils.show(activity.getString(R.string.circle_friend_content_is_not_empty));
        }
        else{
            // An invalid location ends the tap here with no message from this listener.
            if(!SendFriendCircleActivity.isLocationValid(activity)){
                return;
            }
            // With no media the first check has already proved the text is non-empty, so it is not
            // tested again.
            if (SendFriendCircleActivity.getSelectedPaths(activity).size() <= 0) {
                Map<String, Object> map = new HashMap<>();
                String content = activity.mEtContent.getText().toString();
                CommonUtils.identityString(content);
                // A text-only post sends a map whose only key is "content".
                map.put("content", content);
                SendFriendCircleActivity.submitFeedFor(activity, map);
            } else {
                if(SendFriendCircleActivity.isImageModeOf(activity)){
                    // 先给图片瘦身
                    SendFriendCircleActivity.compressImagesFor(activity, SendFriendCircleActivity.getSelectedPaths(activity));
                }
                else{
                    // Outside image mode only the path at index 0 is sent; any further paths are
                    // not read here.
                    SendFriendCircleActivity.processVideoFor(activity, (String) SendFriendCircleActivity.getSelectedPaths(activity).get(0));
                }

            }
        }
    }
}
