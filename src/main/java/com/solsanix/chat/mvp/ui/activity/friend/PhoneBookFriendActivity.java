/*
 * Reads the phone numbers stored in the device's contacts, leaves out the signed-in user's own
 * number, and uploads the list to the server with request code "010212". The flow begins in
 * initData, which asks for READ_CONTACTS through PermissionHelper and hands the outcome to
 * PhoneBookPermissionCallback; loadPhoneBook then reads the contacts, sets up the list views and
 * starts the upload. The rows themselves appear only when a listener or callback passes a list to
 * updateList through the static pass-throughs. To place a call, dialPhone stores the number in
 * pendingPhone and requestPermissions then asks for the permission; checkPermission dials that
 * stored number once access is granted.
 */
package com.solsanix.chat.mvp.ui.activity.friend;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.PhoneBookEntity;
import com.solsanix.chat.mvp.ui.adapter.PhoneBookAdapter;
import com.solsanix.chat.utils.view.IndexBar;
import com.google.gson.Gson;

import com.tbruyelle.rxpermissions2.RxPermissions;
import app.dialog.LoadingDialog;
import app.dialog.ExitDialogHelper;
import app.network.ApiClient;
import app.util2.decoration.GroupItemDecoration;
import app.util2.PermissionHelper;
import app.util2.StringUtils;
import app.friend.listener.PhoneBookPermissionCallback;
import app.friend.listener.PhoneBookSearchWatcher;
import app.friend.listener.PhoneBookItemChildClickListener;
import app.friend.listener.PhoneBookCloseListener;
import app.friend.listener.PhoneBookFriendCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * describe：手机通讯录列表
 */
public class PhoneBookFriendActivity extends BaseActivity {
    /**
     * PhoneBookFriendActivity_ViewBinding assigns these four views from the same ids and sets them
     * back to null in unbind.
     */
    @BindView(R.id.et_search_friend)
    public EditText mEtSearchFriend;
    @BindView(R.id.rv_phone_book_content)
    public RecyclerView mRvPhoneBookContent;
    @BindView(R.id.indexBar)
    public IndexBar mIndexBar;
    @BindView(R.id.tvSideBarHint)
    public TextView mTvSideBarHint;
    public LinearLayoutManager layoutManager;
    /**
     * Only loadPhoneBook uses this cursor, and it closes the cursor once every row has been read.
     */
    public Cursor cursor; // 游标

    //所有联系人
    public List<PhoneBookEntity> phoneBooks;
    //当前搜索结果
    public List<PhoneBookEntity> filteredList;

    /**
     * The adapter exists only after loadPhoneBook has run and starts with no rows, so anything
     * that calls updateList before that point finds it null.
     */
    public PhoneBookAdapter adapter;

    /**
     * The decoration is built over phoneBooks to draw the group headers, and updateList gives it
     * each new list so that the headers match the rows that are shown.
     */
    public GroupItemDecoration itemDecoration;
    //授权通过后要拨打的号码
    public String pendingPhone = null;

    /**
     * 创建adapter的item子view点击监听
     */
    public BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = new PhoneBookItemChildClickListener(this);

    /**
     * 初始化布局
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_phone_book_friend_list;
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // Both lists are created before the permission request, so the static getters return an
        // empty list rather than null until the contacts are loaded.
        phoneBooks = new ArrayList<>();
        filteredList = new ArrayList<>();
        requestContactsPermission(Manifest.permission.READ_CONTACTS);
    }

    /**
     * The search watcher is attached here and not in initData, so the search box filters nothing
     * until contact access has led to this method.
     */
    private void loadPhoneBook() {
        mEtSearchFriend.addTextChangedListener(new PhoneBookSearchWatcher(this));
        mRvPhoneBookContent.requestFocus();
        // 获取内容解析者
        ContentResolver resolver = getContentResolver();
        // With no projection and no selection, the query returns every column of every phone row,
        // so a contact with two numbers gives two entries.
        cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, null);
        PhoneBookEntity phoneBookEntity;
        String phone = CommonEntity.getInstance().getUser().getPhone();
        while (cursor.moveToNext()) {

            // These are the column names behind
            // ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME and NUMBER.
            String name = cursor.getString(cursor.getColumnIndex("display_name"));
            String number = cursor.getString(cursor.getColumnIndex("data1"));
            phoneBookEntity = new PhoneBookEntity();
            // Only spaces are removed, so "555 0100" becomes "5550100", while dashes and other
            // signs stay; a null or empty number is stored as "".
            phoneBookEntity.setPhone(StringUtils.isEmpty((Object) number) ? "" : number.replaceAll(" ", ""));
            phoneBookEntity.setName(name);
            //过滤掉当前用户
            if (!StringUtils.isEqual(phone, phoneBookEntity.getPhone()))
                phoneBooks.add(phoneBookEntity);
        }
        cursor.close();

        // Logs the whole list as JSON after the loop, when it already excludes the user's own
        // number.
        Timber.d(new Gson().toJson(phoneBooks));

        // The adapter starts with an empty list and does not take phoneBooks directly; rows appear
        // only through updateList.
        adapter = new PhoneBookAdapter(new ArrayList<>());

        layoutManager = new LinearLayoutManager(mActivity);
        mRvPhoneBookContent.setLayoutManager(layoutManager);
        adapter.bindToRecyclerView(mRvPhoneBookContent);
        adapter.setOnItemChildClickListener(itemChildClickListener);
        itemDecoration = new GroupItemDecoration(mActivity, phoneBooks);
        // The header count lets the decoration move its group positions past any header views that
        // the adapter shows above the rows.
        itemDecoration.setHeaderCount(adapter.getHeaderLayoutCount());
        mRvPhoneBookContent.addItemDecoration(itemDecoration);
        // The index bar only receives its hint view and layout manager here; it gets its entries
        // from updateList.
        mIndexBar
                .setHintTextView(mTvSideBarHint)
                .setNeedRealIndex(false)
                .setLayoutManager(layoutManager);
        // The upload starts only after the views are wired, so whatever the callback hands to
        // updateList can be shown at once.
        uploadPhoneBook(phoneBooks);
    }

    @SuppressLint("CheckResult")
    private void requestContactsPermission(String... permissions) {
        // The string resource is the message shown with the request, and
        // PhoneBookPermissionCallback receives the result.
        PermissionHelper.requestPermissions(new RxPermissions(this),
                getString(R.string.please_open_read_phone_book), true,
                new PhoneBookPermissionCallback(this), permissions);
    }

    /**
     * 上传通讯录至后台
     */
    private void uploadPhoneBook(List<PhoneBookEntity> phoneBooks) {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        // The whole filtered contact list goes into the request map under "directories", and the
        // request is authorised with the user's token.
        params.put("directories", phoneBooks);
        ApiClient.getInstance().request(params, "010212", CommonEntity.getInstance().getUser().getToken(), new LoadingDialog(this))
                .subscribe(new PhoneBookFriendCallback(this)
                        .setContext(mActivity)
                        .setClass(PhoneBookEntity.class, true));
    }


    /**
     * 权限申请回调
     *
     * @param permissions 权限
     */
    @SuppressLint("CheckResult")
    private void checkPermission(String... permissions) {
        // Dials pendingPhone, which dialPhone must have set before this runs; on a refusal it
        // shows the exit dialog, and PhoneBookCloseListener handles its close.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(permissions)
                .subscribe(granted -> {
                    if (granted) {
                        // 已经同意权限
                        callPhone(pendingPhone);
                    } else {
                        // 拒绝授权
                        ExitDialogHelper.getInstance().showExitDialog(mActivity, new PhoneBookCloseListener(this), getString(R.string.please_dont_refuse_permission), 0);
                    }
                });
    }
    /**
     * 拨打电话
     */
    public void callPhone(String phone) {
        // ACTION_CALL places the call at once instead of opening the dialer, and it needs the
        // CALL_PHONE permission, which is why callers go through checkPermission first.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * 列表显示更新
     */
    private void updateList(List<PhoneBookEntity> phoneBooks) {
        //列表侧导，重新设置位置信息
        mIndexBar.setSourceData(phoneBooks).invalidate();
        // The index bar, the decoration and the adapter all receive the same list, so the side
        // index, the group headers and the rows stay in line.
        itemDecoration.setData(phoneBooks);
        adapter.setNewData(phoneBooks);
    }

    /**
     * Static pass-throughs to this activity's fields and private methods, for its listeners and
     * callbacks. The server's matched list replaces phoneBooks.
     */
    public static PhoneBookAdapter getAdapter(PhoneBookFriendActivity activity) {
        return activity.adapter;
    }

    /**
     * All five context getters here return the same mActivity and differ only in name.
     */
    public static android.app.Activity getUnregisterContext(PhoneBookFriendActivity activity) {
        return activity.mActivity;
    }

    public static android.app.Activity getDetailContext(PhoneBookFriendActivity activity) {
        return activity.mActivity;
    }

    public static android.app.Activity getTransitionContext(PhoneBookFriendActivity activity) {
        return activity.mActivity;
    }

    public static android.app.Activity getDialogContext(PhoneBookFriendActivity activity) {
        return activity.mActivity;
    }

    public static android.app.Activity getSetDataContext(PhoneBookFriendActivity activity) {
        return activity.mActivity;
    }

    /**
     * getFriendList and getPhoneBookList return the same field; setFriendList replaces it but
     * leaves the adapter and the decoration unchanged until updateList is called.
     */
    public static List getFriendList(PhoneBookFriendActivity activity) {
        return activity.phoneBooks;
    }

    public static void setFriendList(PhoneBookFriendActivity activity, List phoneBooks) {
        activity.phoneBooks = phoneBooks;
    }

    public static List getPhoneBookList(PhoneBookFriendActivity activity) {
        return activity.phoneBooks;
    }

    public static List getFilteredList(PhoneBookFriendActivity activity) {
        return activity.filteredList;
    }

    public static void setFilteredList(PhoneBookFriendActivity activity, List filteredList) {
        activity.filteredList = filteredList;
    }

    /**
     * refreshFriendList and refreshAdapter both go through updateList, so they need loadPhoneBook
     * to have created the adapter and the decoration first.
     */
    public static void refreshFriendList(PhoneBookFriendActivity activity, List phoneBooks) {
        activity.updateList(phoneBooks);
    }

    public static void refreshAdapter(PhoneBookFriendActivity activity, List phoneBooks) {
        activity.updateList(phoneBooks);
    }

    public static void loadPhoneBook(PhoneBookFriendActivity activity) {
        activity.loadPhoneBook();
    }

    /** Keeps the number that checkPermission dials once CALL_PHONE is granted. */
    public static void dialPhone(PhoneBookFriendActivity activity, String phone) {
        activity.pendingPhone = phone;
    }

    /**
     * Call this after dialPhone, because the grant branch dials whatever number pendingPhone holds
     * at that moment.
     */
    public static void requestPermissions(PhoneBookFriendActivity activity, String[] permissions) {
        activity.checkPermission(permissions);
    }
}
