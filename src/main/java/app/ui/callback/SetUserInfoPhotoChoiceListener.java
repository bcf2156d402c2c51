package app.ui.callback;

import android.view.View;

import com.solsanix.chat.mvp.ui.activity.SetUserInfoActivity;

import app.widget.dialog.BottomMenuDialog;

public class SetUserInfoPhotoChoiceListener implements BottomMenuDialog.MenuBuilder.MenuItemClickListener {
    public final SetUserInfoActivity activity;

    public SetUserInfoPhotoChoiceListener(SetUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BottomMenuDialog dialog, View itemView, int position, String tag) {
        dialog.dismiss();
        switch (position) {
            case 0:
                SetUserInfoActivity.callRequestCameraPermission(activity);
                break;
            case 1:
                SetUserInfoActivity.callRequestAlbumPermission(activity);
                break;
        }

    }

}
