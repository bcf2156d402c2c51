/*
 * Listener for the QR-code view of chat details. Repeat clicks in quick succession are ignored by
 * the debouncing base; each accepted one reaches ChatDetailsActivity.onViewClicked with its view.
 */
package lib.chat.app.mvp.ui.activity.chat;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.chat.ChatDetailsActivity;
import com.solsanix.chat.mvp.ui.activity.chat.ChatDetailsActivity_ViewBinding;

public class ChatDetailsQrCodeClickListener extends DebouncingOnClickListener {
    public final ChatDetailsActivity_ViewBinding binding;
    public final ChatDetailsActivity target;

    public ChatDetailsQrCodeClickListener(ChatDetailsActivity_ViewBinding binding, ChatDetailsActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.onViewClicked(view);
    }
}
