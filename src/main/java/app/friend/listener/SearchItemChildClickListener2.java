/*
 * Handles taps on child views inside rows of the search-more results. It reads the row at the
 * given position from the activity's adapter. Content rows then act through the activity's
 * presenter, chosen by the row's class: a contact opens a single chat, a group opens its session,
 * and a history entry reruns the search.
 */
package app.friend.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.nordelor.common.entity.SearchContactsEntity;
import com.nordelor.common.entity.SearchGroupEntity;
import com.nordelor.common.entity.SearchHistoryEntity;
import com.nordelor.common.enums.SearchTypeEnum;
import com.solsanix.chat.mvp.ui.activity.friend.SearchMoreActivity;
import com.solsanix.th_im_lib.bean.MessageType;

public class SearchItemChildClickListener2 implements BaseQuickAdapter.OnItemChildClickListener {
    public final SearchMoreActivity activity;

    public SearchItemChildClickListener2(SearchMoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The row is read from the activity's stored adapter, not from the adapter argument, so
        // both must hold the same data.
        MultiItemEntity multiEntity = (MultiItemEntity) SearchMoreActivity.getAdapter(activity).getData().get(position);
        // Only single_content and double_content rows do anything. Other search types leave the
        // switch with no effect, and so does a content row whose class matches none of the three
        // checks below.
        switch (SearchTypeEnum.getSearchTypeEnum(multiEntity.getItemType())) {
            case single_content:
            case double_content:
                if (multiEntity instanceof SearchContactsEntity) {
                    SearchContactsEntity contactsEntity = (SearchContactsEntity) multiEntity;
                    // A contact opens as type CMD_SINGLE_CHAT_101, titled by its nickname and
                    // keyed by its session number, with a null bundle.
                    SearchMoreActivity.getPresenter(activity).openSessionWithBundle(contactsEntity.getSessionNo(),
                            contactsEntity.getNickName(),
                            MessageType.CMD_SINGLE_CHAT_101.getObjectType(),
                            null);
                } else if (multiEntity instanceof SearchGroupEntity) {
                    SearchGroupEntity groupEntity = (SearchGroupEntity) multiEntity;
                    // A group needs only its session number; the presenter resolves the rest from
                    // that number.
                    SearchMoreActivity.getPresenter(activity).openSessionById(groupEntity.getSessionNo(), null);
                } else if (multiEntity instanceof SearchHistoryEntity) {
                    SearchHistoryEntity historyEntity = (SearchHistoryEntity) multiEntity;
                    // A history entry is sent together with the current text of the search box.
                    SearchMoreActivity.getPresenter(activity).onSearchHistoryClick(historyEntity, activity.mEtSearch.getText().toString());
                }
                break;
        }
    }
}
