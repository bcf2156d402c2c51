/*
 * Lists what a chat screen exposes to the code driving it. This covers switching the UI for
 * single, group, system or stranger sessions, adding, removing and refreshing message items by
 * adapter position, toggling load-more and fetching, scrolling, and opening forward, invite and
 * home screens. It also returns collaborators that code needs, such as the message adapter, the
 * emotion input detector, the hosting fragment, the search bundle and a menu item listener, and it
 * accepts lifecycle listeners.
 */
package i.o.a.b.live;

import android.net.Uri;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.nordelor.common.entity.ContentMessage;
import com.nordelor.common.entity.SearchMessageBundle;
import com.solsanix.chat.mvp.ui.adapter.MessageAdapter;

import app.base.BaseFragment;
import app.core.common.callback.LifeCycleListener;

import java.util.List;

public interface ChatMessageView {

    void setUpFetching(boolean is);

    void onSetUpFetchEnable(boolean enable);


    void onShowImageList(List<Uri> uriList, int index);

    void onSingleSessionUI();

    void onGroupSessionUI();

    void onSystemSessionUI();

    void onStrangerSessionUI();

    void onSetMessageKickOut(boolean is);

    void setInputText(String value);

    void onSetSessionName(String value);

    void onRemoveMessageItem(int position);

    void onRefreshNotifySeyChanged();

    void onRefreshNotifyItemChanged(int position);

    EmotionDetector getEmotionInputDetector();


    void onAddMessageItem(int position, ContentMessage item);

    void onAddMessageItems(int position, List<ContentMessage> items);

    void onSetEnableLoadMore(boolean enable);

    void onLoadMoreEnd(boolean enable);

    boolean onCheckScrollVerticallyAble();

    void onScrollToPosition(int position);

    PopupMenu.OnMenuItemClickListener getOnMenuItemClickListener();

    void onCloseRVRefresh(Boolean value);

    BaseFragment getFragment();

    SearchMessageBundle getSearchMessageBundle();

    void addLifecycleListener(LifeCycleListener listener);

    MessageAdapter getAdapter();

    void onStartForwardUser(int value);

    void onSetShowGroupNickName(boolean is);

    void onStartGroupInvite(String groupKey);

    void onStartMineHome(View view);

    void onStartFriendHome(View view, String targetkey);

    void onSetMuteALL(boolean is);
}
