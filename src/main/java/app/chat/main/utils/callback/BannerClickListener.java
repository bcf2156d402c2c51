/*
 * Reads the header's cached WebSiteEntity through a static accessor on every banner tap. The
 * tapped item's data and position are not read, so every banner leads to the same store page.
 */
package app.chat.main.utils.callback;

import com.nordelor.common.entity.WebSiteEntity;
import com.solsanix.chat.mvp.ui.activity.MyWebActivity;
import com.solsanix.chat.utils.view.ChatListHeaderView;
import com.youth.banner.listener.OnBannerListener;

/**
 * A tap on the chat list header's banner opens the web store of the header's web site; before it
 * is known, the header logs in again with the saved password, whose answer names it.
 */
public class BannerClickListener implements OnBannerListener<Object> {
    public final ChatListHeaderView header;

    public BannerClickListener(ChatListHeaderView header) {
        this.header = header;
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        WebSiteEntity webSite = ChatListHeaderView.getWebSite(header);
        // If no site is cached yet, the tap only starts loginWithSavedPassword and nothing opens
        // now; LoginObserver opens the store when that login answer arrives.
        if (webSite == null) {
            header.loginWithSavedPassword();
            return;
        }
        MyWebActivity.start(ChatListHeaderView.getHostContext(header), webSite.getWmallStoreWebsite());
    }
}
