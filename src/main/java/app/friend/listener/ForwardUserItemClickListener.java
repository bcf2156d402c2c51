/*
 * Row click handler for the forward-target list built by ForwardUserSessionCallback; it reaches
 * ForwardUserActivity through that callback and asks it to forward to the session at the clicked
 * adapter position.
 */
package app.friend.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.chat.mvp.ui.activity.friend.ForwardUserActivity;

/**
 * Item点击事件
 */
public class ForwardUserItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final ForwardUserSessionCallback listener;

    public ForwardUserItemClickListener(ForwardUserSessionCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ForwardUserActivity.forwardSessionAt(listener.activity, position);
    }
}
