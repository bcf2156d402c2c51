/*
 * An RxJava mapping step that turns a "see more" search request into a flat adapter list for one
 * result category. It picks the DAO query by the bundle's search type and marks each hit with the
 * keyword for display. When anything is found, it puts a detail-title header at the front.
 */
package app.chat.session;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.SearchBundleEntity;
import com.nordelor.common.entity.SearchContactsEntity;
import com.nordelor.common.entity.SearchGroupEntity;
import com.nordelor.common.entity.SearchHistoryEntity;
import com.nordelor.common.entity.SearchOtherEntity;
import com.nordelor.common.enums.MessageContentType;
import com.nordelor.common.enums.MessageStatusEnum;
import com.nordelor.common.enums.SearchTypeEnum;

import timber.log.Timber;
import app.util2.StringUtils;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class SearchBundleMapper implements Function<SearchBundleEntity, List<MultiItemEntity>> {
    public final SearchPresenter presenter;

    public SearchBundleMapper(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public List<MultiItemEntity> apply(SearchBundleEntity searchBundleEntity) throws Exception {
        List<MultiItemEntity>  list = new ArrayList<>();
        // A blank keyword returns an empty list before any database query, so no header is added
        // either.
        if (StringUtils.isEmpty((Object) searchBundleEntity.getSearch())) return list;
        // Types 1, 2, 3 and 5 are handled. Any other type, including the 4 used by the keyword
        // page's final entry, falls through and yields an empty list.
        switch (searchBundleEntity.getSearchType()){
            case 1:
                // The keyword is wrapped in % on both sides so the query can match it anywhere in
                // a field. The large limit returns in effect all matches for the current user.
                List<SearchContactsEntity> contactsEntities = UserDatabase.getInstance().searchDao().searchContacts(
                        CommonEntity.getInstance().getUser().getId(),
                        "%"+searchBundleEntity.getSearch()+"%",
                        10000);
                for (SearchContactsEntity entity : contactsEntities){
                    entity.setShowContent(searchBundleEntity.getSearch());
                }
                list.addAll(contactsEntities);
                break;
            case 2:
                List<SearchGroupEntity> groupEntities = UserDatabase.getInstance().searchDao().searchGroups(
                        CommonEntity.getInstance().getUser().getId(),
                        "%"+searchBundleEntity.getSearch()+"%",
                        10000);
                for (SearchGroupEntity entity : groupEntities){
                    entity.setShowContent(searchBundleEntity.getSearch());
                }
                list.addAll(groupEntities);
                break;
            case 3:
                // Only text-type message content is searched here, which is the same filter the
                // keyword page uses for its history section.
                List<SearchHistoryEntity> historyEntities = UserDatabase.getInstance().searchDao().searchMessages(
                        CommonEntity.getInstance().getUser().getId(),
                        "%"+searchBundleEntity.getSearch()+"%",
                        MessageContentType.TEXT.getMsgContentType(),
                        100000);
                for (SearchHistoryEntity entity : historyEntities){
                    entity.setShowContent(searchBundleEntity.getSearch());
                }
                list.addAll(historyEntities);
                break;
            // Type 5 is set by SearchPresenter when one session holds several hits. It narrows the
            // search to that session number and to messages whose status ordinal equals
            // MessageStatusEnum.success.
            case 5:
                List<SearchHistoryEntity> sessionHistoryEntities = UserDatabase.getInstance().searchDao().searchSessionMessages(
                        CommonEntity.getInstance().getUser().getId(),
                        "%"+searchBundleEntity.getSearch()+"%",
                        MessageContentType.TEXT.getMsgContentType(),
                        searchBundleEntity.getSessionNo(),
                        MessageStatusEnum.success.ordinal()
                );
                Timber.d("数量%s",sessionHistoryEntities.size());
                for (SearchHistoryEntity entity : sessionHistoryEntities){
                    entity.setShowContent(searchBundleEntity.getSearch());
                }
                list.addAll(sessionHistoryEntities);
                break;
        }
        // The header stores the search type with the title and avatar, and insertion at index 0
        // puts it above every hit, so 3 contacts give a 4-item list.
        if (list.size() > 0 ){
            SearchOtherEntity entity = new SearchOtherEntity(searchBundleEntity.getTitle(), SearchTypeEnum.detail_title.ordinal(), searchBundleEntity.getSearchType());
            entity.setHeadPicImg(searchBundleEntity.getHeadPicimg());
            list.add(0,entity);
        }
        return list;
    }
}
