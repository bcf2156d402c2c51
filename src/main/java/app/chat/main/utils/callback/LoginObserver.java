/*
 * Decodes the login reply's data as a WebSiteEntity, stores it on the header, and opens its store
 * page from the header's host context.
 */
package app.chat.main.utils.callback;

import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.WebSiteEntity;
import com.solsanix.chat.mvp.ui.activity.MyWebActivity;
import com.solsanix.chat.utils.view.ChatListHeaderView;

import app.network.ResponseObserver;

/** 010018 answered: the header keeps the web site it names and opens its web store. */
public class LoginObserver extends ResponseObserver {
    public final ChatListHeaderView header;

    public LoginObserver(ChatListHeaderView header) {
        this.header = header;
        // Tells the base observer which class to decode the reply's data into, so the cast in
        // onHandleSuccess matches.
        setClass(WebSiteEntity.class, false);
    }

    @Override
    public void onHandleSuccess(Object result) {
        // setWebSite hands the stored site back, and later banner taps find it cached and open the
        // store without another login.
        WebSiteEntity webSite = ChatListHeaderView.setWebSite(header, (WebSiteEntity) ((BaseEntity) result).getData());
        MyWebActivity.start(ChatListHeaderView.getHostContext(header), webSite.getWmallStoreWebsite());
    }
}
