/*
 * Drives the search screen, with all database work on the single-thread scheduler and results
 * delivered on the Android main thread. searchByKeyword builds a sectioned overview of contacts,
 * groups and text messages. searchMore delegates one category to SearchBundleMapper. A history
 * click either opens a per-session detail list or, through SearchMessageTask, opens the
 * conversation. Session opening posts the SessionEntity on EventBus and then starts
 * MessageActivity. The held Activity is dropped in onDestroy, so these calls must come before
 * destruction.
 */
package app.chat.session;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.dao.room.entity.FriendDetailsTable;
import com.nordelor.common.dao.room.entity.SessionEntity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.SearchBundleEntity;
import com.nordelor.common.entity.SearchContactsEntity;
import com.nordelor.common.entity.SearchGroupEntity;
import com.nordelor.common.entity.SearchHistoryEntity;
import com.nordelor.common.entity.SearchMessageBundle;
import com.nordelor.common.entity.SearchOtherEntity;
import com.nordelor.common.enums.MessageContentType;
import com.nordelor.common.enums.SearchTypeEnum;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.MessageActivity;
import com.solsanix.chat.mvp.ui.activity.friend.SearchMoreActivity;

import timber.log.Timber;
import app.util2.ActivityStack;
import app.util2.StringUtils;
import app.util2.TaskExecutor;
import app.util2.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchPresenter extends DisposableLifecycle {
    public Activity activity;

    public SearchPresenter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each section queries up to 4 rows and shows at most 3; a fourth row signals that a "more"
     * entry is needed. The section type numbers 1, 2 and 3 match the cases in SearchBundleMapper.
     */
    public Observable<List<MultiItemEntity>> searchByKeyword(String content) {
        return Observable.just(content)
                .subscribeOn(Schedulers.single())
                .map(s -> {
                    List<MultiItemEntity> list = new ArrayList<>();
                    // For a blank keyword the list stays empty, and even the final search-friend
                    // entry is not added.
                    if (StringUtils.isEmpty((Object) content)) return list;
                    List<SearchContactsEntity> contactsEntities = UserDatabase.getInstance().searchDao().searchContacts(
                            CommonEntity.getInstance().getUser().getId(),
                            "%" + content + "%",
                            4);
                    Timber.d("通讯录数量:%s", contactsEntities.size());
                    if (contactsEntities.size() > 0) {
                        list.add(new SearchOtherEntity(activity.getString(R.string.linkman), SearchTypeEnum.title.ordinal()));
                        list.addAll(contactsEntities);
                        // With 4 contacts, the list reads title, c1 to c4; c4 is then removed from
                        // both lists and a "more" entry with type 1 is appended. With 2 contacts,
                        // it reads title, c1, c2 and has no "more" entry.
                        if (contactsEntities.size() >= 4) {
                            list.remove(contactsEntities.remove(contactsEntities.size() - 1));
                            list.add(new SearchOtherEntity(activity.getString(R.string.more_linkman), SearchTypeEnum.more.ordinal(), 1));
                        }
                        // Only the last visible contact has its link hidden. Because this runs
                        // after the trim, it is c3 when four rows came back.
                        contactsEntities.get(contactsEntities.size() - 1).setShowLink(false);
                        for (SearchContactsEntity entity : contactsEntities) {
                            entity.setShowContent(content);
                        }
                        if (contactsEntities.size() > 0)
                            list.add(new SearchOtherEntity("", SearchTypeEnum.space.ordinal()));
                    }

                    List<SearchGroupEntity> groupEntities = UserDatabase.getInstance().searchDao().searchGroups(
                            CommonEntity.getInstance().getUser().getId(),
                            "%" + content + "%",
                            4);
                    if (groupEntities.size() > 0) {
                        // The group section title is a literal string rather than a string
                        // resource.
                        list.add(new SearchOtherEntity("群聊", SearchTypeEnum.title.ordinal()));
                        list.addAll(groupEntities);
                        Timber.d("搜索群数量:%s", groupEntities.size());
                        if (groupEntities.size() >= 4) {
                            list.remove(groupEntities.remove(groupEntities.size() - 1));
                            list.add(new SearchOtherEntity(activity.getString(R.string.more_group_chat), SearchTypeEnum.more.ordinal(), 2));
                        }
                        for (SearchGroupEntity entity : groupEntities) {
                            entity.setShowContent(content);
                        }
                        groupEntities.get(groupEntities.size() - 1).setShowLink(false);
                        if (groupEntities.size() > 0)
                            list.add(new SearchOtherEntity("", SearchTypeEnum.space.ordinal()));
                    }
                    List<SearchHistoryEntity> historyEntities = UserDatabase.getInstance().searchDao().searchMessages(
                            CommonEntity.getInstance().getUser().getId(),
                            "%" + content + "%",
                            MessageContentType.TEXT.getMsgContentType(),
                            4
                    );

                    // The history header carries type 3, the same as its "more" entry. The last
                    // visible row uses setShowLine rather than setShowLink.
                    if (historyEntities.size() > 0) {
                        list.add(new SearchOtherEntity("聊天记录", SearchTypeEnum.title.ordinal(), 3));
                        list.addAll(historyEntities);
                        if (historyEntities.size() >= 4) {
                            list.remove(historyEntities.remove(historyEntities.size() - 1));
                            list.add(new SearchOtherEntity(activity.getString(R.string.more_message_history), SearchTypeEnum.more.ordinal(), 3));
                        }
                        historyEntities.get(historyEntities.size() - 1).setShowLine(false);
                        for (SearchHistoryEntity entity : historyEntities) {
                            entity.setShowContent(content);
                        }
                        if (historyEntities.size() > 0)
                            list.add(new SearchOtherEntity("", SearchTypeEnum.space.ordinal()));
                    }

                    Timber.d("历史聊天记录:%s", historyEntities.size());
                    // This entry is appended whenever the keyword is non-blank, even when every
                    // section was empty, and it carries type 4.
                    list.add(new SearchOtherEntity(String.format(activity.getString(R.string.search_friend_data),content),SearchTypeEnum.single_content.ordinal(),4));

                    return list;
                })
                .observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public void onDestroy() {
        // super.onDestroy releases the disposables before the activity reference is cleared.
        super.onDestroy();
        activity = null;
    }

    /**
     * Here subscribeOn follows map, and because subscribeOn applies to the whole chain, the mapper
     * still runs on the single scheduler.
     */
    public Observable<List<MultiItemEntity>> searchMore(SearchBundleEntity bundleEntity) {
        return Observable.just(bundleEntity)
                .map(new SearchBundleMapper(this))
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                ;
    }

    public void onSearchHistoryClick(SearchHistoryEntity historyEntity, String content) {
        // A count above 1 opens SearchMoreActivity with type 5, limited to that session, using
        // request code 1. A single hit jumps straight to the message through SearchMessageTask.
        if (historyEntity.getCount() > 1) {
            SearchBundleEntity bundleEntity = new SearchBundleEntity();
            bundleEntity.setSearchType(5);
            bundleEntity.setSearch(content);
            bundleEntity.setSessionNo(historyEntity.getSessionNo());
            // The title wraps the session name in quotes, followed by the suffix for records.
            bundleEntity.setTitle(String.format("\"%s\"的记录",historyEntity.getSessionName()));
            bundleEntity.setHeadPicimg(historyEntity.getHeadpicImg());
            bundleEntity.setObjectType(historyEntity.getObjectType());
            Intent intent = new Intent(activity, SearchMoreActivity.class);
            intent.putExtra(SearchMoreActivity.EXTRA_TYPE, bundleEntity);
            activity.startActivityForResult(intent, 1);
        } else {
            runMessageSearch(historyEntity, content);
        }
    }

    @SuppressLint("CheckResult")
    public void openSessionWithBundle(String sessionNo, String sessionName,int objectType, SearchMessageBundle bundle) {
        // The session lookup runs on the single scheduler, and the EventBus post and navigation
        // run on the main thread.
        Observable.fromCallable(() -> {
            SessionEntity sessionEntity;
            sessionEntity = UserDatabase.getInstance().getConditionActionDao().getSession(CommonEntity.getInstance().getUser().getId(), sessionNo);
            if (sessionEntity != null) {
                Timber.d("该会话存在%s,跳转会话", sessionEntity);
            } else {
                Timber.d("该会话不存在,并发送会话消息,且跳转会话");
                // A missing session is built in memory from the current user, the session number
                // and the current time, and it is not inserted into the database here. Its number
                // is also recorded as the session being read.
                sessionEntity = new SessionEntity();
                sessionEntity.setUid(CommonEntity.getInstance().getUser().getId());
                sessionEntity.setSessionNo(sessionNo);
                sessionEntity.setLastMessageTime(System.currentTimeMillis());
                sessionEntity.setObjectType(objectType);
                FriendDetailsTable table = UserDatabase.getInstance().getUserDao().getFriendDetails(CommonEntity.getInstance().getUser().getId(), sessionEntity.getSessionNo());
                if (table != null) {
                    sessionEntity.setSessionImg(table.getHeadpicImg());
                    sessionEntity.setSessionName(table.getShowName());
                }
                sessionEntity.setSessionName(sessionName);
                CommonEntity.getInstance().setReadSessionNO(sessionEntity.getSessionNo());
            }
            return sessionEntity;
        })
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sessionEntity -> {
                    // The session is posted before the activity starts, so subscribers see it
                    // before MessageActivity opens.
                    EventBus.getDefault().post(sessionEntity);
                    startMessageActivity(sessionEntity, bundle);
                });
    }

    @SuppressLint("CheckResult")
    public void openSessionById(String sessionNo, SearchMessageBundle bundle) {
        Observable.fromCallable(() -> UserDatabase.getInstance().getConditionActionDao().getSession(CommonEntity.getInstance().getUser().getId(), sessionNo))
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    // A group session that cannot be found only shows a toast, and no session is
                    // created.
                    if (s == null) {
                        ToastUtils.show(activity.getString(R.string.the_seesion_no_exsit));
                    } else {
                        EventBus.getDefault().post(s);
                        startMessageActivity(s, bundle);
                    }
                });
    }


    private void startMessageActivity(SessionEntity sessionEntity, SearchMessageBundle bundle) {
        Intent intent = new Intent(activity, MessageActivity.class);
        intent.putExtra("constant_data", sessionEntity);
        // When a MessageActivity is already on the stack, ActivityStack.finishAboveClass is called
        // with that class before the new one starts.
        if (ActivityStack.getInstance().hasActivity(MessageActivity.class)) {
            ActivityStack.getInstance().finishAboveClass(MessageActivity.class, true);
        }
        // The search bundle is attached only when given, under the key that MessageActivity reads
        // for a jump to a match.
        if (bundle != null) {
            intent.putExtra("data_search", bundle);
        }
        activity.startActivity(intent);
    }

    /**
     * Without observeOn, subscribers to this observable receive the bundle on the single-scheduler
     * thread.
     */
    private Observable<SearchMessageBundle> searchMessagesBySession(String sessionNo, long sendDate) {
        return Observable.fromCallable(() ->
                UserDatabase.getInstance().searchDao().getSearchMessageBundle(
                        CommonEntity.getInstance().getUser().getId(),
                        sessionNo,
                        sendDate
                )).subscribeOn(Schedulers.single());
    }

    private void runMessageSearch(SearchHistoryEntity entity, String searchString) {
        // The task runs on TaskExecutor, and its presenter calls then switch to the Rx schedulers
        // themselves.
        TaskExecutor.execute(new SearchMessageTask(this, searchString, entity));
    }

}
