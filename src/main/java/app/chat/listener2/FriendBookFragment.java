/*
 * Shows the signed-in user's friend list with an index bar and group headers, and keeps it in step
 * with the local friend table and the server. initData wires the views, starts a query on stored
 * rows with friend status, and asks the server for the list. loadFriends pushes every emission of
 * that query into the shared friends list, the index bar, the decoration and the adapter together.
 * EventBus handlers cover deleted friends, edited names, aliases and images, new applies and agree
 * events. Edits are written both to the friend table and, through updateSession, to the matching
 * chat session. A scanned code returned to onActivityResult is routed by its prefix to login
 * confirmation, group join, scan authorisation or friend lookup.
 */
package app.chat.listener2;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.dao.room.entity.FriendDetailsTable;
import com.nordelor.common.dao.room.entity.SessionEntity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.FriendDataEntity;
import com.nordelor.common.entity.FriendDetailsEntity;
import com.nordelor.common.entity.FriendEntity;
import com.nordelor.common.enums.FriendStatusEnum;
import com.solsanix.chat.R;
import com.solsanix.chat.bean.FriendDeleteMessage;
import com.solsanix.chat.bean.FriendUpdateMessage;
import com.solsanix.chat.bean.LanuchBadgeMessage;
import com.solsanix.chat.bean.UserUpdateMessage;
import com.solsanix.chat.entity.ScanAuthEntity;
import com.solsanix.chat.mvp.ui.activity.MessageActivity;
import com.solsanix.chat.mvp.ui.activity.friend.AddFriendActivity;
import com.solsanix.chat.mvp.ui.activity.friend.GroupSaveActivity;
import com.solsanix.chat.mvp.ui.adapter.FriendAdapter;
import com.solsanix.chat.utils.view.IndexBar;
import com.google.gson.Gson;

import app.base.BaseFragment;
import app.chat.session.ScanAuthCallback;
import app.chat.session.SessionManager;
import app.constants.AppConstants;
import app.dialog.LoadingDialog;
import app.im.message.ChatOptions;
import app.im.message.FriendAgreeEvent;
import app.im.message.PlainMessage;
import app.network.ApiClient;
import app.popup.PopupMenuHelper;
import app.util2.ActivityStack;
import app.util2.StringUtils;
import app.util2.ToastUtils;
import app.util2.decoration.GroupItemDecoration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

import org.greenrobot.eventbus.Subscribe;

import q.rorbin.badgeview.Badge;

import timber.log.Timber;

public class FriendBookFragment extends BaseFragment {

    public static final String TAG = "zxt";
    public RecyclerView recyclerView;

    public TextView searchText;

    /**
     * Backing list shared by the adapter, the index bar and the item decoration. Whenever it is
     * replaced, all three are handed the new reference together.
     */
    public List<FriendEntity> friends = new ArrayList<>();

    public FriendAdapter adapter;
    public TextView newFriendView;
    public TextView saveGroupView;

    /**
     * Bound to the new-friend header entry in createHeaderView, starting from the stored
     * friend-apply count.
     */
    public Badge badgeView;

    /**
     * Built on the first tap of the plus button and reused after that.
     */
    public PopupMenu popupMenu = null;
    public TextView addFriendView;
    public ImageView plusButton;

    public LinearLayoutManager layoutManager;

    public static final String ARROW_UP = "↑";

    public TextView sideBarHint;
    public IndexBar indexBar;
    public GroupItemDecoration itemDecoration;

    /**
     * Cached so the header row is inflated and wired only once.
     */
    public View headerView;

    public static FriendBookFragment newInstance() {
        Bundle args = new Bundle();

        FriendBookFragment fragment = new FriendBookFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The view lookups that follow need mView, and the header inflation needs recyclerView
        // found first, so these steps must run in this order.
        registerEventBus();
        recyclerView = (RecyclerView) mView.findViewById(R.id.rv);
        recyclerView.setLayoutManager(layoutManager = new LinearLayoutManager(mContext));
        searchText = (TextView) mView.findViewById(R.id.et_search_friend);

        plusButton = (ImageView) mView.findViewById(R.id.iv_right_plus);
        plusButton.setOnClickListener(clickListener);
        searchText.setOnClickListener(new SearchClickListener(this));

        adapter = new FriendAdapter(friends);
        adapter.setOnItemClickListener(new FriendItemClickListener(this));
        // The header must be added before the decoration below reads getHeaderLayoutCount.
        // Otherwise the decoration would be told there are no header rows.
        adapter.addHeaderView(createHeaderView());
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(itemDecoration = new GroupItemDecoration(mContext, friends).setHeaderCount(adapter.getHeaderLayoutCount()));
        sideBarHint = (TextView) mView.findViewById(R.id.tvSideBarHint);
        indexBar = (IndexBar) mView.findViewById(R.id.indexBar);
        indexBar.setHintTextView(sideBarHint)
                .setNeedRealIndex(false)
                .setLayoutManager(layoutManager);

        // Stored friends are shown first. The event handler is then called with null to fetch the
        // server list, which is allowed because that handler never reads its argument.
        loadFriends();
        onEventFriendUpdateNetMessage(null);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_book, container, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with non-null data is handled. A result_type of 1 carries the
        // decoded text, and 2 reports a failed decode.
        if (requestCode == 1 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }

            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                if (result == null) {
                    return;
                }
                Timber.d("key=%s", result);


                // Dispatch by prefix: "qrlogin#" means login confirmation, "qrGroup#" means group
                // invite, "top_auth_code:" means third-party authorisation, and any other text is
                // looked up as a friend key. Example: "qrGroup#G1,U2" gives groupNo "G1" and
                // inviteUser "U2".
                if (result.startsWith("qrlogin#")) {
                    // The key is everything after the first '#', so "qrlogin#abc" gives "abc".
                    String key = result.substring(result.indexOf("#") + 1, result.length());
                    Timber.d("key=%s", key);
                    handleQrLogin(key);
                } else if (result.startsWith("qrGroup#")) {
                    String key = result.substring(result.indexOf("#") + 1, result.length());
                    Timber.d("key=%s", key);
                    String[] split = key.split(",");
                    // A code with fewer than two comma-separated parts, such as "qrGroup#G1",
                    // shows a toast and sends no request.
                    if (split.length < 2) {
                        ToastUtils.show(getString(R.string.group_qrcode_no_sure));
                    } else {
                        inviteToGroup(split[0], split[1]);
                    }
                } else if (result.startsWith(AppConstants.topAuthCodePrefix)) {
                    // Only the text after the prefix is sent, as the qrCode parameter.
                    requestScanAuth(result.substring(AppConstants.topAuthCodePrefix.length()));
                } else {
                    requestFriendDetail(result);
                }

            } else if (bundle.getInt("result_type") == 2) {
                ToastUtils.show(getString(R.string.decode_qrcode_failed));
            }
        }

    }

    @Subscribe
    @SuppressLint("CheckResult")
    public void onEventFriendApply(PlainMessage message) {
        // IncrementFriendApplysTask runs on an IO thread, and its result reaches
        // FriendBadgeConsumer on the main thread.
        Observable.fromCallable(new IncrementFriendApplysTask(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FriendBadgeConsumer(this));
    }

    @Subscribe
    @SuppressLint("CheckResult")
    public void onEventFriendDeleteMessage(FriendDeleteMessage message) {
        // Runs on the single-thread scheduler and finds the first friend with the deleted user
        // number. It removes that friend's stored row if one exists and returns the list index, or
        // -1 when no friend matches.
        Observable.fromCallable(() -> {
            for (int i = 0; i < friends.size(); i++) {
                FriendEntity item = friends.get(i);
                if (StringUtils.isEqual(message.getUserNo(), item.getUserNo())) {
                    FriendDetailsTable friendDetailsTable = UserDatabase.getInstance().getUserDao().findFriend(CommonEntity.getInstance().getUser().getId(), message.getUserNo());
                    if (friendDetailsTable != null) {
                        UserDatabase.getInstance().getUserDao().deleteFriends(new FriendDetailsTable[]{friendDetailsTable});
                    }
                    return i;
                }
            }
            return -1;
        }).subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
            // The row is removed on the main thread and only when a match was found.
            if (integer >= 0) {
                adapter.remove(integer);
            }
        });
    }


    /**
     * Delivered on a background thread, so the stored-row lookups and updates below run off the
     * main thread. Only the view work is posted back.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    @SuppressLint("CheckResult")
    public void onEventFriendUpdateMessage(FriendUpdateMessage message) {
        // Messages whose postClass equals this class's simple name are ignored.
        if (StringUtils.isEqual(message.getPostClass(), FriendBookFragment.class.getSimpleName()))
            return;
        if (friends == null)
            return;

        for (int i = 0; i < friends.size(); i++) {
            FriendEntity item = friends.get(i);
            if (StringUtils.isEqual(item.getUserNo(), message.getUserNo())) {
                // A null field in the message means "unchanged" and is never copied. A non-null
                // value is copied only when it differs.
                if (message.getAlias() != null) {
                    if (!StringUtils.isEqual(message.getAlias(), item.getAlias()))
                        item.setAlias(message.getAlias());
                }
                if (message.getHeadpicImg() != null) {
                    if (!StringUtils.isEqual(message.getHeadpicImg(), item.getHeadpicImg()))
                        item.setHeadpicImg(message.getHeadpicImg());
                }
                // Set when the list entry's nickname or the stored alias actually changes. In that
                // case the whole list is handed over again instead of one row being refreshed, so
                // names that now sort into another group move there.
                boolean isAlias = false;
                if (message.getNickName() != null) {
                    if (!StringUtils.isEqual(message.getNickName(), item.getNickName())) {
                        item.setNickName(message.getNickName());
                        isAlias = true;
                    }
                }
                // The stored row is merged in place, in the same way as the list entry, and saved
                // after the session check.
                FriendDetailsTable friendDetailsTable = UserDatabase.getInstance().getUserDao().findFriend(CommonEntity.getInstance().getUser().getId(), message.getUserNo());
                if (friendDetailsTable != null) {
                    if (message.getAlias() != null) {
                        if (!StringUtils.isEqual(message.getAlias(), friendDetailsTable.getAlias())) {
                            friendDetailsTable.setAlias(message.getAlias());
                            isAlias = true;
                        }
                    }
                    if (message.getHeadpicImg() != null) {
                        if (!StringUtils.isEqual(message.getHeadpicImg(), friendDetailsTable.getHeadpicImg()))
                            friendDetailsTable.setHeadpicImg(message.getHeadpicImg());
                    }
                    if (message.getNickName() != null) {
                        if (!StringUtils.isEqual(message.getNickName(), friendDetailsTable.getNickName()))
                            friendDetailsTable.setNickName(message.getNickName());
                    }
                    // The merged stored values are passed, so fields the message left out still
                    // match the session and post nothing. The user number is the session lookup
                    // key.
                    updateSession(friendDetailsTable.getUserNo(), friendDetailsTable.getNickName(), friendDetailsTable.getAlias(), friendDetailsTable.getHeadpicImg());
                    UserDatabase.getInstance().getUserDao().updateFriend(friendDetailsTable);
                }

                boolean finalIsAlias = isAlias;
                // The index i is carried to the main thread for a single-row refresh. The loop
                // stops after the first matching friend.
                Observable.just(i).observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
                    if (finalIsAlias) {
                        // Copy the list so the index bar and decoration pick up the re-sorted names
                        Gson gson = new Gson();
                        String json = gson.toJson(friends);
                        // Serialising and parsing back gives a new list of new entry objects. The
                        // type comes from FriendListCallback.getType().
                        friends = new ArrayList<>(new Gson().fromJson(json, new FriendListCallback(this).getType()));
                        indexBar.setSourceData(friends).invalidate();
                        itemDecoration.setData(friends);
                        adapter.setNewData(friends);
                    } else if (adapter != null) {
                        adapter.refreshNotifyItemChanged(integer);
                    }

                });

                break;
            }
        }
    }


    @Subscribe
    public void onEventFriendUpdateNetMessage(FriendAgreeEvent message) {
        Timber.d("\u901a\u8baf\u5f55\u4ece\u7f51\u8def\u8bf7\u6c42\u6570\u636e");
        requestFriendList();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventUserUpdateMessage(UserUpdateMessage message) {
        // An edit to the user's own picture or name becomes a FriendUpdateMessage for the user's
        // own number. It is handled directly on this background thread, so the user's own entry in
        // the list or table, if any, is updated the same way. Fields left null in the message are
        // skipped.
        if (message.getHeadpicImg() != null || message.getName() != null) {
            FriendUpdateMessage message1 = new FriendUpdateMessage(CommonEntity.getInstance().getUser().getId(), CommonEntity.getInstance().getUserNo());
            message1.setHeadpicImg(message.getHeadpicImg());
            message1.setNickName(message.getName());
            onEventFriendUpdateMessage(message1);
        }
    }

    @SuppressLint("CheckResult")
    public void saveFriends(List<FriendEntity> list) {
        Observable.just(list).subscribeOn(Schedulers.newThread()).subscribe(friendList -> {
            for (FriendEntity entity : friendList) {
                FriendDetailsTable friendDetailsTable = UserDatabase.getInstance().getUserDao().findFriend(CommonEntity.getInstance().getUser().getId(), entity.getUserNo());
                if (friendDetailsTable != null) {
                    // Set by any changed field, including a status that was not friend. Only then
                    // is the chat session compared and possibly updated.
                    Boolean isSession = false;
                    if (!StringUtils.isEqual(friendDetailsTable.getAlias(), entity.getAlias())) {
                        isSession = true;
                        friendDetailsTable.setAlias(entity.getAlias());
                    }
                    if (!StringUtils.isEqual(friendDetailsTable.getNickName(), entity.getNickName())) {
                        isSession = true;
                        friendDetailsTable.setNickName(entity.getNickName());
                    }
                    if (!StringUtils.isEqual(friendDetailsTable.getHeadpicImg(), entity.getHeadpicImg())) {
                        isSession = true;
                        friendDetailsTable.setHeadpicImg(entity.getHeadpicImg());
                    }
                    if (friendDetailsTable.getStatus() != FriendStatusEnum.friend.getStatus()) {
                        isSession = true;
                        friendDetailsTable.setStatus(FriendStatusEnum.friend.getStatus());
                    }
                    Timber.d("\u66f4\u65b0\u670b\u53cb\u4fe1\u606f\u72b6\u6001 %s   %s", UserDatabase.getInstance().getUserDao().updateFriend(friendDetailsTable), friendDetailsTable);
                    if (isSession) {
                        updateSession(entity.getUserNo(), entity.getNickName(), entity.getAlias(), entity.getHeadpicImg());
                    }
                } else {
                    // New rows are inserted with friend status and the current user's id, and no
                    // session update is posted for them.
                    FriendDetailsTable table = new FriendDetailsTable();
                    table.setNickName(entity.getNickName());
                    table.setAlias(entity.getAlias());
                    table.setUserNo(entity.getUserNo());
                    table.setHeadpicImg(entity.getHeadpicImg());
                    table.setChatId(entity.getChatId());
                    table.setUid(CommonEntity.getInstance().getUser().getId());
                    table.setStatus(FriendStatusEnum.friend.getStatus());
                    UserDatabase.getInstance().getUserDao().insertFriend(table);
                }
            }

            // Stored friends missing from the server list are no longer friends
            List<FriendDetailsTable> friendDetails = UserDatabase.getInstance().getUserDao().findFriendsByStatus(CommonEntity.getInstance().getUser().getId(), FriendStatusEnum.friend.getStatus());
            for (FriendDetailsTable detailsTable : friendDetails) {
                boolean isDel = false;
                for (FriendEntity defriend : friendList) {
                    if (StringUtils.isEqual(defriend.getUserNo(), detailsTable.getUserNo())) {
                        isDel = true;
                        break;
                    }
                }
                // A row is downgraded only when no entry in the server list has its user number.
                if (!isDel) {
                    detailsTable.setStatus(FriendStatusEnum.no_friend.getStatus());
                    Timber.d("\u597d\u53cb\u72b6\u6001\u6539\u53d8%s = %s", UserDatabase.getInstance().getUserDao().updateFriend(detailsTable), detailsTable);
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    public void queryFriend(String search) {
        // The search text is handed to SessionOpenConsumer on the single-thread scheduler.
        Observable.just(search).subscribeOn(Schedulers.single()).subscribe(new SessionOpenConsumer(this));
    }

    @SuppressLint("CheckResult")
    private void loadFriends() {
        UserDatabase.getInstance().getUserDao().observeFriendsByStatus(CommonEntity.getInstance().getUser().getId(), FriendStatusEnum.friend.getStatus())
                .subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(friendls -> {
            friends = friendls == null ? (new ArrayList<>()) : friendls;
            indexBar.setSourceData(friends).invalidate();
            itemDecoration.setData(friends);
            adapter.setNewData(friends);
        });
    }

    /**
     * Shared by the plus button and the three header entries, and dispatched on the clicked view's
     * id.
     */
    public View.OnClickListener clickListener = view -> {
        switch (view.getId()) {
            case R.id.iv_right_plus:
                if (popupMenu == null) {
                    popupMenu = PopupMenuHelper.createMenu(getContext(), view, R.menu.chat_menu);
                    popupMenu.setOnMenuItemClickListener(new MainMenuItemClickListener(this));
                } else {
                    popupMenu.show();
                }
                break;
            case R.id.tv_add_friend_book:
                startActivity(new Intent(mContext, AddFriendActivity.class));
                break;
            case R.id.tv_new_friend_book:
                // doFinally opens the new-friend list whether the clearing task completes or
                // fails.
                fetchFriendApplies();
                break;
            case R.id.tv_save_group_book:
                // Opened with 0 and a null Parcelable.
                GroupSaveActivity.start(mActivity, 0, (Parcelable) null);
                break;
            default:
                break;
        }
    };

    private View createHeaderView() {
        if (headerView == null) {
            // Inflated against recyclerView's parent, so recyclerView must already be found.
            headerView = getLayoutInflater().inflate(R.layout.rv_friend_head, (ViewGroup) recyclerView.getParent(), false);
            addFriendView = (TextView) headerView.findViewById(R.id.tv_add_friend_book);
            addFriendView.setOnClickListener(clickListener);
            newFriendView = (TextView) headerView.findViewById(R.id.tv_new_friend_book);
            newFriendView.setOnClickListener(clickListener);
            saveGroupView = (TextView) headerView.findViewById(R.id.tv_save_group_book);
            saveGroupView.setOnClickListener(clickListener);
            badgeView = new QBadgeView(mActivity).setBadgeNumber(CommonEntity.getInstance().getUser().getFriendApplys()).setGravityOffset(30f, 2f, true).bindTarget(newFriendView);
            // The badge's current count is posted in a LanuchBadgeMessage built with the fixed
            // value 3 and that count.
            EventBus.getDefault().post(new LanuchBadgeMessage(3, badgeView.getBadgeNumber()));
        }
        return headerView;
    }

    private void requestFriendList() {
        // Returns without a request while no user is signed in, so the token read below is not
        // reached.
        if (CommonEntity.getInstance().getUser() == null)
            return;
        Map<String, Object> map = ApiClient.getInstance().createRequestMap();
        map.put("txnCode", "010202");
        map.put("key", CommonEntity.getInstance().getUser().getToken());
        // The response is parsed by FriendListHandler as FriendDataEntity.DataBean.
        // setIgnoreError(true) is passed so the handler treats failed requests as ignorable.
        ApiClient.getInstance().request(map, "010202", CommonEntity.getInstance().getUser().getToken(), null).compose(bindToLifecycle()).debounce(500, TimeUnit.MILLISECONDS).subscribe(new FriendListHandler(this).setClass(FriendDataEntity.DataBean.class, true).setContext(mActivity).setIgnoreError(true));
    }

    @SuppressLint("CheckResult")
    private void fetchFriendApplies() {
        Observable.fromCallable(new ClearFriendApplysTask(this)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doFinally(new OpenNewFriendListAction(this)).subscribe();
    }

    public void openChat(SessionEntity entity) {
        Intent intent = new Intent(mActivity, MessageActivity.class);
        intent.putExtra("constant_data", entity);
        // finishAboveClass is called first when a MessageActivity is already in the activity
        // stack. The session travels as the "constant_data" extra.
        if (ActivityStack.getInstance().hasActivity(MessageActivity.class)) {
            ActivityStack.getInstance().finishAboveClass(MessageActivity.class, true);
        }
        startActivity(intent);
    }

    public void requestFriendDetail(String key) {
        Map<String, Object> map = ApiClient.getInstance().createRequestMap();
        map.put("key", key);
        // A loading dialog is shown while the lookup runs, and the reply is parsed as
        // FriendDetailsEntity by FriendDetailCallback.
        ApiClient.getInstance().request(map, "010201", CommonEntity.getInstance().getUser().getToken(), new LoadingDialog(mActivity)).compose(bindToLifecycle()).subscribe(new FriendDetailCallback(this).setContext(mActivity).setClass(FriendDetailsEntity.class, false));
    }

    /**
     * Posts a session update when the stored session's name, alias or image differs.
     */
    private void updateSession(String oldName, String newName, String alias, String image) {
        // Finds the current user's session by the value passed as oldName, which callers fill with
        // a user number. Without a matching session nothing is posted.
        SessionEntity c = UserDatabase.getInstance().getConditionActionDao().findSession(CommonEntity.getInstance().getUser().getId(), oldName);
        if (c != null) {
            // Only changed fields are set on ChatOptions: the name as subtitle, the alias as label
            // and the image as title. Null arguments are never compared. Example: with the same
            // name but a new image, only setTitle is called and one event is posted.
            ChatOptions chatOptions = new ChatOptions(c.getObjectType(), c.getSessionNo(), new String[]{FriendBookFragment.class.getSimpleName()});
            boolean isSession = false;
            if (newName != null) {
                if (!StringUtils.isEqual(c.getSessionName(), newName)) {
                    isSession = true;
                    chatOptions.setSubtitle(newName);
                }
            }
            if (alias != null) {
                if (!StringUtils.isEqual(c.getAlias(), alias)) {
                    isSession = true;
                    chatOptions.setLabel(alias);
                }
            }
            if (image != null) {
                if (!StringUtils.isEqual(c.getSessionImg(), image)) {
                    isSession = true;
                    chatOptions.setTitle(image);
                }
            }
            if (isSession) {
                EventBus.getDefault().post(chatOptions);
            }
        }
    }

    public void handleQrLogin(String key) {
        Map<String, Object> map = ApiClient.getInstance().createRequestMap();
        map.put("key", key);
        // The key is passed to PcLoginVerifyHandler as well as being sent in the request.
        ApiClient.getInstance().request(map, "010011", CommonEntity.getInstance().getUser().getToken(), new LoadingDialog(mActivity)).compose(bindToLifecycle()).subscribe(new PcLoginVerifyHandler(this, key).setContext(mActivity));
    }

    public void requestScanAuth(String qrCode) {
        Map<String, Object> map = ApiClient.getInstance().createRequestMap();
        map.put("qrCode", qrCode);
        // The reply is parsed as ScanAuthEntity and handled by a ScanAuthCallback wrapping a new
        // SessionManager.
        ApiClient.getInstance().request(map, AppConstants.code010015, CommonEntity.getInstance().getUser().getToken(), new LoadingDialog(mActivity)).compose(bindToLifecycle()).subscribe(new ScanAuthCallback(new SessionManager(mActivity)).setContext(mActivity).setClass(ScanAuthEntity.class, false));
    }

    public void inviteToGroup(String groupNo, String inviteUser) {
        Map<String, Object> map = ApiClient.getInstance().createRequestMap();
        map.put("groupNo", groupNo);
        map.put("inviteUser", inviteUser);
        // Sends both parts of the scanned group code, group number then inviting user, and
        // GroupQrJoinCallback handles the reply.
        ApiClient.getInstance().request(map, "010510", CommonEntity.getInstance().getUser().getToken(), new LoadingDialog(mActivity)).compose(bindToLifecycle()).subscribe(new GroupQrJoinCallback(this).setContext(mActivity));
    }

}
