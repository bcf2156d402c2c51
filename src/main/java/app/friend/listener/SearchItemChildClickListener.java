/*
 * Handles child taps in the search results list. The tapped item's itemType is mapped to a
 * SearchTypeEnum. Content rows act according to their concrete class: open a single chat with a
 * contact, open a group session, open a history match with the current query, or run the search
 * again. A "more" row opens SearchMoreActivity with a bundle holding the search type, the query
 * and a title chosen from the type. Other types are ignored.
 */
package app.friend.listener;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.nordelor.common.entity.SearchBundleEntity;
import com.nordelor.common.entity.SearchContactsEntity;
import com.nordelor.common.entity.SearchGroupEntity;
import com.nordelor.common.entity.SearchHistoryEntity;
import com.nordelor.common.entity.SearchOtherEntity;
import com.nordelor.common.enums.SearchTypeEnum;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.friend.SearchActivity;
import com.solsanix.chat.mvp.ui.activity.friend.SearchMoreActivity;
import com.solsanix.th_im_lib.bean.MessageType;

/**
 * 子布局点击监听
 */

public class SearchItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final SearchActivity activity;

    public SearchItemChildClickListener(SearchActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // The position indexes the adapter's data directly.
        MultiItemEntity multiItemEntity = SearchActivity.getAdapter(activity).getData().get(position);
        switch (SearchTypeEnum.getSearchTypeEnum(multiItemEntity.getItemType())) {
            // Both content types share one branch; the item's concrete class, not its type, picks
            // the action.
            case single_content://单一内容
            case double_content://双内容
                if (multiItemEntity instanceof SearchContactsEntity) {//联系人
                    SearchContactsEntity contactsEntity = (SearchContactsEntity) multiItemEntity;
                    // The contact's session number and nickname open a single-chat session, with
                    // the object type taken from CMD_SINGLE_CHAT_101.
                    SearchActivity.getChatHelper(activity).openSessionWithBundle(contactsEntity.getSessionNo(), contactsEntity.getNickName(), MessageType.CMD_SINGLE_CHAT_101.getObjectType(), null);
                } else if (multiItemEntity instanceof SearchGroupEntity){//群聊
                    SearchGroupEntity groupEntity = (SearchGroupEntity) multiItemEntity;
                    // A group session is opened by its session number alone.
                    SearchActivity.getChatHelper(activity).openSessionById(groupEntity.getSessionNo(), null);
                } else if (multiItemEntity instanceof SearchHistoryEntity){//历史消息
                    SearchHistoryEntity searchHistoryEntity = (SearchHistoryEntity) multiItemEntity;
                    // The current text of the search field is passed along with the matched
                    // history entry.
                    SearchActivity.getChatHelper(activity).onSearchHistoryClick(searchHistoryEntity, activity.mEtSearch.getText().toString());
                }else if (multiItemEntity instanceof SearchOtherEntity){//其他
                    SearchOtherEntity searchHistoryEntity = (SearchOtherEntity) multiItemEntity;
                    // Only search type 4 runs the search again with the current text; other types
                    // do nothing here.
                    if(searchHistoryEntity.getSearchType() == 4) {
                        activity.search(activity.mEtSearch.getText().toString());
                    }
                }
                break;
            case more://更多更多频道标签跳转
                // A "more" row has to be a SearchOtherEntity, or this cast throws
                // ClassCastException.
                SearchOtherEntity otherEntity = (SearchOtherEntity) multiItemEntity;
                SearchBundleEntity bundleEntity = new SearchBundleEntity();
                bundleEntity.setSearchType(otherEntity.getSearchType());
                bundleEntity.setSearch(activity.mEtSearch.getText().toString());
                // The title follows the type: 1 gives the contacts title, 2 the group-chat title,
                // and any other value, such as 3, the message-history title.
                if(otherEntity.getSearchType() == 1)
                    bundleEntity.setTitle(activity.getString(R.string.linkman));
                else if(otherEntity.getSearchType() == 2)
                    bundleEntity.setTitle(activity.getString(R.string.group_chat));
                else
                    bundleEntity.setTitle(activity.getString(R.string.message_history));
                Intent intent = new Intent(SearchActivity.getActivityContext(activity), SearchMoreActivity.class);
                intent.putExtra(SearchMoreActivity.EXTRA_TYPE, bundleEntity);
                // Request code 1 is the code the activity's result callback receives when
                // SearchMoreActivity returns.
                activity.startActivityForResult(intent, 1);
                break;
            default:
                break;
        }
    }
}
