/*
 * Handles taps inside the post editor's media grid, whose adapter data is a list of paths with a
 * null entry as the add slot. Tapping the add slot builds the camera and photo popup once, dims
 * the window and shows it. Tapping a path opens a full-screen video or an image gallery. Delete
 * removes one image and restores the add slot, or clears the selection outside image mode; adapter
 * data and the activity's selected paths are changed at the same index.
 */
package app.friend.listener;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.entity.FileEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.chat.FullImageActivity;
import com.solsanix.chat.mvp.ui.activity.chat.FullVideoActivity;
import com.solsanix.chat.mvp.ui.activity.friend.SendFriendCircleActivity;

import app.keyboard.KeyboardUtils;
import app.popup.PopupWrapper;
import app.util2.CommonUtils;
import app.util2.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Item的孩子节点点击监听事件
 * */
public class SendFriendItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final SendFriendCircleActivity activity;

    public SendFriendItemChildClickListener(SendFriendCircleActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The soft keyboard is hidden before the switch, so it also closes for view ids the switch
        // does not handle.
        KeyboardUtils.hideSoftInput(SendFriendCircleActivity.getActivityForObserver(activity));
        // The adapter data is cast to String; a null here is the add slot, not a missing path.
        String item = (String) SendFriendCircleActivity.getCircleAdapter(activity).getData().get(position);
        switch (view.getId()) {
            case R.id.iv_send_icon: // 图片
                if(item == null){
                    // The popup is built on the first tap only and cached on the activity, and
                    // later taps reuse it.
                    if (SendFriendCircleActivity.getUploadTask(activity) == null) {
                        SendFriendCircleActivity.setUploadTask(activity, new PopupWrapper.Builder(SendFriendCircleActivity.getActivityForDialog(activity))
                                .setLayoutRes(R.layout.pop_select_camera_)
                                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                                .setFocusable(true)
                                .setOutsideTouchable(false)
                                .setAnimationStyle(R.style.popup_anim_style)
                                .build());
                        // Each dismissal sets window alpha back to 1, undoing the 0.5 dimming
                        // applied below on every show.
                        SendFriendCircleActivity.getUploadTask(activity).getPopupWindow().setOnDismissListener(new CameraPopupDismissListener(SendFriendItemChildClickListener.this));

                        TextView tvCamera = (TextView) SendFriendCircleActivity.getUploadTask(activity).findViewById(R.id.tv_camera);
                        TextView tvCancel = (TextView) SendFriendCircleActivity.getUploadTask(activity).findViewById(R.id.tv_cancel);
                        tvCamera.setText(R.string.camare_or_video);
                        // All three entries share the activity's one click listener, so that
                        // listener must dispatch on these view ids.
                        SendFriendCircleActivity.getUploadTask(activity).findViewById(R.id.tv_camera).setOnClickListener(SendFriendCircleActivity.getClickListener(activity));
                        SendFriendCircleActivity.getUploadTask(activity).findViewById(R.id.tv_cancel).setOnClickListener(SendFriendCircleActivity.getClickListener(activity));
                        SendFriendCircleActivity.getUploadTask(activity).findViewById(R.id.tv_photo).setOnClickListener(SendFriendCircleActivity.getClickListener(activity));
                    }

                    // Dimming happens on every show, not only when the popup is first built.
                    CommonUtils.setWindowAlpha(SendFriendCircleActivity.getActivityForUpload(activity), 0.5f);
                    // Gravity.BOTTOM with zero offsets places the popup at the bottom of the
                    // tapped view's window.
                    SendFriendCircleActivity.getUploadTask(activity).showAtLocation(view, Gravity.BOTTOM, 0, 0);
                }
                else
                {
                    // The type is derived from the path; a null or empty type, or one without
                    // "video", falls through to the image gallery.
                    String mediaType = SendFriendCircleActivity.getMimeType(item);
                    if (StringUtils.isNotEmpty((Object) mediaType) && mediaType.contains("video")) {
                        FileEntity fullData = new FileEntity();
                        fullData.setLocalityPath(item);
                        Intent intent = new Intent(SendFriendCircleActivity.getActivityForLocation(activity), FullVideoActivity.class);
                        intent.putExtra("fullData", (Parcelable) fullData);
                        // The tapped thumbnail is the shared element under the tn_start_video
                        // transition name.
                        final Bundle bundle = ActivityOptionsCompat.makeSceneTransitionAnimation(
                                SendFriendCircleActivity.getActivityForToast(activity),
                                view,
                                activity.getString(R.string.tn_start_video))
                                .toBundle();
                        activity.startActivity(intent,bundle);
                        // Return keeps the video tap from also opening the image gallery below.
                        return;
                    }
                    // The gallery gets every selected path, and clickedIndex = position matches as
                    // long as the add slot comes after the paths. Example: grid [a, b, null] with
                    // b tapped at 1 gives images [a, b] and clickedIndex 1.
                    Intent intent = new Intent(SendFriendCircleActivity.getActivityForPermission(activity), FullImageActivity.class);
                    List<FileEntity> fileEntityList = new ArrayList<>();
                    // 给 intent 添加数据
                    for(String data: (List<String>) SendFriendCircleActivity.getSelectedPaths(activity))
                    {
                        FileEntity entity = new FileEntity();
                        entity.setLocalityPath(data);
                        fileEntityList.add(entity);
                    }
                    // 数组
                    intent.putParcelableArrayListExtra("images", (ArrayList<? extends Parcelable>) fileEntityList);
                    // 当前图片的索引
                    intent.putExtra("clickedIndex",position);
                    activity.startActivity(intent);
                }
                break;

            case R.id.tv_send_delete: // 删除
                if (SendFriendCircleActivity.isImageModeOf(activity)) {
                    // Both lists drop the same index, so grid position i keeps matching selected
                    // path i.
                    SendFriendCircleActivity.getCircleAdapter(activity).remove(position);
                    SendFriendCircleActivity.getSelectedPaths(activity).remove(position);
                    // 末尾不是添加按钮时补上
                    if (SendFriendCircleActivity.getCircleAdapter(activity).getData()
                            .get(SendFriendCircleActivity.getCircleAdapter(activity).getData().size() - 1) != null) {
                        SendFriendCircleActivity.getCircleAdapter(activity).addData((String) null);
                    }
                } else {
                    // Outside image mode the whole selection is cleared, and the grid is rebuilt
                    // from the now-empty path list through toAdapterData.
                    SendFriendCircleActivity.getSelectedPaths(activity).clear();
                    SendFriendCircleActivity.getCircleAdapter(activity).setNewData(
                            SendFriendCircleActivity.toAdapterData(activity, SendFriendCircleActivity.getSelectedPaths(activity)));
                }
                break;
        }
    }
}
