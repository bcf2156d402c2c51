/*
 * Header above the chat list that shows an image banner and four message entries, like, comment,
 * me and fans, each made of an icon and a label with an optional unread badge. Callers push unread
 * counts in through updateBadge, which creates a badge for an entry the first time and adjusts it
 * afterwards. Tapping an entry posts a LanuchBadgeMessage with the negated badge count, clears the
 * badge, marks that category read in the local database on a background thread and opens
 * InteractActivity for it. setActivity has to be called before the banner shows images, and
 * loginWithSavedPassword sends a login request with a cached password.
 */
package com.solsanix.chat.utils.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.dao.UserDatabase;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.WebSiteEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.bean.LanuchBadgeMessage;
import com.solsanix.chat.mvp.ui.activity.InteractActivity;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import app.network.ApiClient;
import app.util2.SpUtil;
import app.util2.StringUtils;
import app.chat.sync.ChatUtils;
import app.chat.main.utils.callback.BannerClickListener;
import app.chat.main.utils.callback.LoginObserver;

import app.adapter.ImageBannerAdapter;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import q.rorbin.badgeview.QBadgeView;

public class ChatListHeaderView extends ConstraintLayout implements View.OnClickListener {
    /**
     * The same Context is used to start InteractActivity, build badges and read SharedPreferences.
     */
    public Context hostContext;
    public Banner banner;
    /*消息板块*/
    public ImageView ivMsgLike;
    public TextView tvMsgLike;
    public ImageView ivMsgComment;
    public TextView tvMsgComment;
    public ImageView ivMsgMe;
    public TextView tvMsgMe;
    public ImageView ivMsgFans;
    public TextView tvMsgFans;
    /**
     * Keyed by entry index: 0 like, 1 comment, 2 me, 3 fans. An index has no badge until
     * updateBadge first receives it.
     */
    public SparseArray<q.rorbin.badgeview.Badge> badgeArray;
    /**
     * Starts as null; the static accessors below read and replace it.
     */
    public WebSiteEntity webSite = null;

    /**
     * Static helpers that read or write fields of the given header instance; setWebSite returns
     * the value it stored so it can be used inline.
     */
    public static WebSiteEntity getWebSite(ChatListHeaderView chatListHeaderView) {
        return chatListHeaderView.webSite;
    }

    public static Context getHostContext(ChatListHeaderView chatListHeaderView) {
        return chatListHeaderView.hostContext;
    }

    public static WebSiteEntity setWebSite(ChatListHeaderView chatListHeaderView, WebSiteEntity webSiteEntity) {
        chatListHeaderView.webSite = webSiteEntity;
        return webSiteEntity;
    }

    @Override
    public void onClick(View view) {
        Intent intentInteract;
        q.rorbin.badgeview.Badge badge;
        // The icon and label of an entry share a case. The badge index and the type differ: like
        // uses badge 0 and type 2, comment badge 1 and type 1, me badge 2 and type 3, fans badge 3
        // and type 4. The same type goes to markInteractRead and to the key_type extra.
        switch (view.getId()) {
            case R.id.iv_msg_like:
            case R.id.tv_msg_like:
                badge = badgeArray.get(0);
                if (null != badge) {
                    // The count is negated and posted before zeroing, e.g. a badge showing 5 posts
                    // -5; reading it after setBadgeNumber(0) would post 0.
                    EventBus.getDefault().post(new LanuchBadgeMessage(2, -badge.getBadgeNumber()));
                    badge.setBadgeNumber(0);
                }
                markInteractRead(2);
                // key_type carries the same category value that was just passed to
                // markInteractRead.
                intentInteract = new Intent(hostContext, InteractActivity.class);
                intentInteract.putExtra("key_type", 2);
                hostContext.startActivity(intentInteract);
                break;
            case R.id.iv_msg_comment:
            case R.id.tv_comment:
                markInteractRead(1);
                badge = badgeArray.get(1);
                if (null != badge) {
                    EventBus.getDefault().post(new LanuchBadgeMessage(2, -badge.getBadgeNumber()));
                    badge.setBadgeNumber(0);
                }
                intentInteract = new Intent(hostContext, InteractActivity.class);
                intentInteract.putExtra("key_type", 1);
                hostContext.startActivity(intentInteract);
                break;
            case R.id.iv_msg_me:
            case R.id.tv_msg_me:
                markInteractRead(3);
                badge = badgeArray.get(2);
                if (null != badge) {
                    EventBus.getDefault().post(new LanuchBadgeMessage(2, -badge.getBadgeNumber()));
                    badge.setBadgeNumber(0);
                }
                intentInteract = new Intent(hostContext, InteractActivity.class);
                intentInteract.putExtra("key_type", 3);
                hostContext.startActivity(intentInteract);
                break;
            case R.id.iv_msg_fans:
            case R.id.tv_msg_fans:
                markInteractRead(4);
                badge = badgeArray.get(3);
                if (null != badge) {
                    EventBus.getDefault().post(new LanuchBadgeMessage(2, -badge.getBadgeNumber()));
                    badge.setBadgeNumber(0);
                }
                intentInteract = new Intent(hostContext, InteractActivity.class);
                intentInteract.putExtra("key_type", 4);
                hostContext.startActivity(intentInteract);
                break;
        }
    }

    /**
     * Observable.just emits once on Schedulers.single(), so the database write runs off the main
     * thread, and calls made in a row run one after another on that one thread. It writes status 1
     * for the current user's id and the captured type; the emitted integer itself is not used.
     */
    @SuppressLint("CheckResult")
    private void markInteractRead(final int type) {
        Observable.just(type).subscribeOn(Schedulers.single()).subscribe(integer -> UserDatabase.getInstance().getTestDao().updateReadStatus(CommonEntity.getInstance().getUser().getId(),
                type, 1));
    }

    /**
     * All three constructors end in initViews, so the children and their listeners exist whichever
     * constructor the layout inflater uses.
     */
    public ChatListHeaderView(Context context) {
        super(context);
        initViews(context);
    }

    public ChatListHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ChatListHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        hostContext = context;
        // With this view as parent, inflate attaches the layout to it and returns this view, so
        // rootView and this are the same object.
        ViewGroup rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.v_chat_list_header, this);
        /*消息板块*/
        ivMsgLike = rootView.findViewById(R.id.iv_msg_like);
        ivMsgLike.setOnClickListener(this);
        tvMsgLike = (TextView) rootView.findViewById(R.id.tv_msg_like);
        tvMsgLike.setOnClickListener(this);

        ivMsgComment = rootView.findViewById(R.id.iv_msg_comment);
        ivMsgComment.setOnClickListener(this);
        tvMsgComment = rootView.findViewById(R.id.tv_comment);
        tvMsgComment.setOnClickListener(this);

        ivMsgMe = rootView.findViewById(R.id.iv_msg_me);
        ivMsgMe.setOnClickListener(this);
        tvMsgMe = rootView.findViewById(R.id.tv_msg_me);
        tvMsgMe.setOnClickListener(this);

        ivMsgFans = rootView.findViewById(R.id.iv_msg_fans);
        ivMsgFans.setOnClickListener(this);
        tvMsgFans = rootView.findViewById(R.id.tv_msg_fans);
        tvMsgFans.setOnClickListener(this);

        // Created empty; updateBadge adds badges as their indices first arrive.
        badgeArray = new SparseArray<>();
        tvMsgLike.setOnClickListener(this);
        // Admin accounts never see the banner, though setActivity still configures it.
        banner = findViewById(R.id.banner_wm);
        if (ChatUtils.isAdminAccount()) {
            banner.setVisibility(View.GONE);
        }
    }

    /**
     * Supplies three fixed drawables, ties the banner's autoplay to the activity's lifecycle and
     * starts it.
     */
    public void setActivity(BaseActivity activity) {

        List<Integer> images = new ArrayList<>();
        images.add(R.drawable.msg_banner1);
        images.add(R.drawable.msg_banner2);
        images.add(R.drawable.msg_banner3);

        banner.addBannerLifecycleObserver(activity)//添加生命周期观察者
                .setAdapter(new ImageBannerAdapter(activity, images))
                .setIndicator(new CircleIndicator(activity))
                .start();
        // getAdapter returns the adapter set just above, so this line has to follow setAdapter;
        // taps go to a BannerClickListener built with this header.
        banner.getAdapter().setOnBannerListener(new BannerClickListener(this));
    }

    /**
     * type is the badge index 0 to 3; unReadNum is the starting count when the badge is created
     * and a signed change afterwards.
     */
    public void updateBadge(int type, int unReadNum) {
        q.rorbin.badgeview.Badge badge = badgeArray.get(type);
        // The first call for an index creates the badge with unReadNum as its number; an index
        // outside 0 to 3 creates nothing and leaves the array unchanged.
        if (badge == null) {
            switch (type) {
                case 0:
                    badgeArray.put(type, createBadge(type, unReadNum, ivMsgLike));
                    break;
                case 1:
                    badgeArray.put(type, createBadge(type, unReadNum, ivMsgComment));
                    break;
                case 2:
                    badgeArray.put(type, createBadge(type, unReadNum, ivMsgMe));
                    break;
                case 3:
                    badgeArray.put(type, createBadge(type, unReadNum, ivMsgFans));
                    break;
            }
        } else {
            // Later calls add the change and stop at zero: a badge at 3 given -5 ends at max(-2,
            // 0) = 0, and given 2 ends at 5.
            badge.setBadgeNumber(Math.max(badge.getBadgeNumber() + unReadNum, 0));
        }
    }

    /**
     * Returns the field itself, so callers see and change the same badges that the click handler
     * resets.
     */
    public SparseArray<q.rorbin.badgeview.Badge> getBadgeSparseArray() {
        return badgeArray;
    }

    private q.rorbin.badgeview.Badge createBadge(final int type, int init, View anchor) {
        // The text size 9 is taken as sp because the second argument is true; the badge sits at
        // the bottom end corner of the anchor view.
        return new QBadgeView(hostContext).setBadgeNumber(init).setShowShadow(false).setBadgeTextSize(9.0F, true).setBadgeGravity(Gravity.END | Gravity.BOTTOM).bindTarget(anchor);
    }

    /**
     * Does nothing when no password is cached under sp_password_key; otherwise sends the current
     * user's phone and the cached password with the string 010018 and the user's token.
     */
    public void loginWithSavedPassword() {
        Map<String, Object> map = ApiClient.getInstance().createRequestMap();
        map.put("phone", CommonEntity.getInstance().getUser().getPhone());
        String cachedPassword = SpUtil.getPreferences(hostContext).getString("sp_password_key", null);
        if (!StringUtils.isEmpty((Object) cachedPassword)) {
            map.put("password", cachedPassword);
            // The observer is built with this header and set to ignore errors.
            ApiClient.getInstance().request(map, "010018", CommonEntity.getInstance().getUser().getToken(), null).subscribe(new LoginObserver(this).setIgnoreError(true));
        }
    }
}
