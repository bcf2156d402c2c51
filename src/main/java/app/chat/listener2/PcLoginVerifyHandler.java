/*
 * After the PC QR login check succeeds, opens the verification screen with the scanned QR content.
 */
package app.chat.listener2;

import android.content.Intent;

import com.solsanix.chat.mvp.ui.activity.PCLoginVerifyActivity;

import app.network.ResponseObserver;

/**
 * 文件描述：PC二维码登录验证处理
 */

public class PcLoginVerifyHandler extends ResponseObserver {
    public final FriendBookFragment parent;
    public final String qrContent;
    public PcLoginVerifyHandler(FriendBookFragment parent, String qrContent){
        this.parent = parent;
        this.qrContent = qrContent;
    }

    @Override public void onHandleSuccess(Object t) {
        // The intent is built from and started on the fragment's activity. The QR content travels
        // under PCLoginVerifyActivity.extraKey.
        Intent intent=new Intent(parent.mActivity, PCLoginVerifyActivity.class);
        intent.putExtra(PCLoginVerifyActivity.extraKey, qrContent);
        parent.mActivity.startActivity(intent);
    }
}
