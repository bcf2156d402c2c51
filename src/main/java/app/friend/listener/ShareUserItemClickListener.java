/*
 * Row tap handler for the share list that ForwardUserLoadCallback builds. It passes the tapped
 * position unchanged to shareToSessionAt on the owner's activity.
 */
package app.friend.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.chat.mvp.ui.activity.friend.ShareUserActivity;

public class ShareUserItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final ForwardUserLoadCallback owner;

    public ShareUserItemClickListener(ForwardUserLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ShareUserActivity.shareToSessionAt(owner.activity, position);
    }
}
