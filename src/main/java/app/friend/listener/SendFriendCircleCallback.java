/*
 * Handles the upload response for a new feed post's media. It builds the post payload from the
 * uploaded file URLs and the typed text, then submits it through the send screen. In image mode
 * the whole uploaded list goes in. In video mode only the first file's thumbnail and URL are used.
 */
package app.friend.listener;

import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.FileEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.friend.SendFriendCircleActivity;

import app.constants.ResultCode;
import app.network.ResponseObserver;
import app.util2.CommonUtils;
import app.util2.StringUtils;
import app.util2.ToastUtils;
import timber.log.Timber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SendFriendCircleCallback extends ResponseObserver {
    private final SendFriendCircleActivity activity;

    public SendFriendCircleCallback(SendFriendCircleActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns true in both branches. A SUCCESS_IMAGE_ERROR code passes silently, and any other
     * code shows the server's message as a toast.
     */
    @Override
    public boolean onHandleError(BaseEntity entity) {
        if (StringUtils.isEqual(ResultCode.SUCCESS_IMAGE_ERROR.getCode(), entity.getRetCode())) {
            return true;
        }
        ToastUtils.show(entity.getRetMsg());
        return true;
    }

    @Override
    public void onHandleSuccess(Object data) {
        BaseEntity<List<FileEntity>> entity = (BaseEntity<List<FileEntity>>) data;
        // A missing or empty file list stops here with an error toast, and nothing is submitted.
        if (entity.getData() == null || entity.getData().size() == 0) {
            Timber.d("照片地址没有返回");
            ToastUtils.show(activity.getString(R.string.photo_push_error));
            return;
        }

        Map<String, Object> dataMap = new HashMap<>();
        if (SendFriendCircleActivity.isImageModeOf(activity)) {
            dataMap.put("imgList", entity.getData());
            // Text is added only when it is non-empty, so a post with no text has no "content"
            // key.
            if (StringUtils.isNotEmpty(activity.mEtContent.getText().toString())) {
                String content = activity.mEtContent.getText().toString();
                CommonUtils.identityString(content);
                dataMap.put("content", content);
            }
        } else {
            if (StringUtils.isNotEmpty(activity.mEtContent.getText().toString())) {
                String content = activity.mEtContent.getText().toString();
                CommonUtils.identityString(content);
                dataMap.put("content", content);
            }
            // Video mode reads only the first uploaded file, which the check above guarantees
            // exists.
            FileEntity fileEntity = entity.getData().get(0);
            dataMap.put("videoAbbrImg", fileEntity.getThumbnailUrl());
            dataMap.put("videoPath", fileEntity.getUrl());
        }
        SendFriendCircleActivity.submitFeedFor(activity, dataMap);
    }
}
