/*
 * Dispatches taps on the chat function grid by comparing the tapped entry's title with localized
 * strings. Camera, photo, small video, location, video chat, name card and file each start their
 * own action. Actions that need permissions hand off to callback classes, which act once the
 * helper reports back. The video-chat entry builds a bottom popup once and caches it on the
 * fragment. It wires the popup's buttons to the fragment's click listener and its dismissal to
 * ChatPopupDismissListener.
 */
package app.chat.listener2;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.chat.entity.FunctionEntity;
import com.solsanix.chat.mvp.ui.activity.friend.SelectUserActivity;
import com.solsanix.chat.mvp.ui.fragment.ChatFunctionFragment;
import com.solsanix.im.R;

import app.popup.PopupWrapper;
import app.util2.CommonUtils;
import app.util2.PermissionHelper;
import app.util2.StringUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class ChatFunctionItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final ChatFunctionFragment fragment;

    public ChatFunctionItemClickListener(ChatFunctionFragment chatFunctionFragment) {
        fragment = chatFunctionFragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The title at adapter position i picks the action. The first matching branch wins, and a
        // title that matches none of them does nothing.
        String str = ((FunctionEntity) ChatFunctionFragment.getFunctions(fragment).get(i)).getTitle();
        // The camera and photo titles come from com.solsanix.im.R. The other titles come from
        // com.solsanix.chat.R.
        if (StringUtils.isEqual(str, fragment.getString(R.string.camera))) {
            ChatFunctionFragment.invokeLaunchCamera(fragment);
        } else if (StringUtils.isEqual(str, fragment.getString(R.string.photo))) {
            // Only write-external-storage is requested, with the given explanation text.
            // ChatPermissionCallback then opens the image picker.
            PermissionHelper.requestPermissions(
                    new RxPermissions(fragment),
                    fragment.getString(R.string.please_open_read_write_save_auth),
                    true,
                    new ChatPermissionCallback(ChatFunctionItemClickListener.this),
                    "android.permission.WRITE_EXTERNAL_STORAGE");
        } else if (StringUtils.isEqual(str, fragment.getString(com.solsanix.chat.R.string.small_video))) {
            PermissionHelper.requestCameraStorageAudioPermissions(
                    new RxPermissions(fragment),
                    true,
                    new SmallVideoCameraCallback(ChatFunctionItemClickListener.this));
        } else if (StringUtils.isEqual(str, fragment.getString(com.solsanix.chat.R.string.location))) {
            // Location is not implemented here; the helper only shows a developing notice.
            CommonUtils.showDeveloping();
        } else if (StringUtils.isEqual(str, fragment.getString(com.solsanix.chat.R.string.video_chat))) {
            // The popup is created only on the first video-chat tap and stored on the fragment.
            // Later taps reuse it without registering the listeners again.
            if (ChatFunctionFragment.getPresenter(fragment) == null) {
                // Width -1 and height -2 are the platform's match-parent and wrap-content values,
                // so the popup spans the screen width and fits its content in height.
                ChatFunctionFragment.setPresenter(fragment, new PopupWrapper.Builder(ChatFunctionFragment.getContentContext(fragment))
                        .setLayoutRes(com.solsanix.chat.R.layout.pop_select_video)
                        .setWidth(-1).setHeight(-2).setFocusable(true).setOutsideTouchable(false)
                        .setAnimationStyle(com.solsanix.chat.R.style.popup_anim_style).build());
                ChatFunctionFragment.getPresenter(fragment).getPopupWindow().setOnDismissListener(new ChatPopupDismissListener(ChatFunctionItemClickListener.this));
                ChatFunctionFragment.getPresenter(fragment).findViewById(com.solsanix.chat.R.id.tv_video).setOnClickListener(ChatFunctionFragment.getClickListener(fragment));
                ChatFunctionFragment.getPresenter(fragment).findViewById(com.solsanix.chat.R.id.tv_voice).setOnClickListener(ChatFunctionFragment.getClickListener(fragment));
                ChatFunctionFragment.getPresenter(fragment).findViewById(com.solsanix.chat.R.id.tv_cancel).setOnClickListener(ChatFunctionFragment.getClickListener(fragment));
            }
            // Dims the activity window to half opacity while the popup shows.
            // ChatPopupDismissListener sets it back to 1.0 when the popup is dismissed.
            CommonUtils.setWindowAlpha(ChatFunctionFragment.getCurrentActivity(fragment), 0.5f);
            // Gravity 80 is Gravity.BOTTOM, which anchors the popup to the bottom of the window
            // that holds the tapped view.
            ChatFunctionFragment.getPresenter(fragment).showAtLocation(view, 80, 0, 0);
        } else if (StringUtils.isEqual(str, fragment.getString(com.solsanix.chat.R.string.name_card))) {
            Intent intent = new Intent(ChatFunctionFragment.getHostActivity(fragment), SelectUserActivity.class);
            // The sendCard ordinal serves both as the selection-mode extra and as the request
            // code, so the result handling must compare against that same ordinal.
            intent.putExtra("keyType", SelectUserActivity.SelectType.sendCard.ordinal());
            fragment.startActivityForResult(intent, SelectUserActivity.SelectType.sendCard.ordinal());
        } else if (StringUtils.isEqual(str, fragment.getString(com.solsanix.chat.R.string.file))) {
            ChatFunctionFragment.launchFilePicker(fragment);
        }
    }
}
