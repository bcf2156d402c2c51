/*
 * Lets the user look up a single user by typing a query and submitting it from the keyboard.
 * initData only installs SearchPeopleEditorActionListener on the search box. search checks the
 * query, posts it under "key" with the user's token and a loading dialog, and passes the reply to
 * SearchPeopleUserCallback. The cancel text finishes the activity, and the static accessors hand
 * outside classes the activity's mActivity.
 */
package com.solsanix.chat.mvp.ui.activity.friend;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.FriendDetailsEntity;
import com.solsanix.chat.R;

import app.dialog.LoadingDialog;
import app.network.ApiClient;
import app.util2.ToastUtils;
import app.util2.StringUtils;
import app.friend.listener.SearchPeopleEditorActionListener;
import app.friend.listener.SearchPeopleUserCallback;

import java.util.Map;

/**
 * 搜索单个用户界面
 */

public class SearchPeopleActivity extends BaseActivity {

    @BindView(R.id.et_search)
    public EditText mEtSearch;
    @BindView(R.id.rv_content)
    public RecyclerView mRvContent;
    @BindView(R.id.tv_right)
    public TextView mTvRight;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search_people;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mEtSearch.setOnEditorActionListener(new SearchPeopleEditorActionListener(this));
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        finish();
    }

    /**
     * 搜索
     */
    public void search(String s){
        // Blank input stops here with a toast, and nothing is sent.
        if(StringUtils.isEmpty((Object) s)){
            ToastUtils.show(getString(R.string.content_is_not_empty));
            return;
        }
        Map<String, Object> map = ApiClient.getInstance().createRequestMap();
        map.put("key", s);
        LoadingDialog dialog=new LoadingDialog(mActivity);
        // This is the same request the search-more screen makes: the subscription is bound to this
        // activity's lifecycle and the reply is parsed as FriendDetailsEntity.
        ApiClient.getInstance().request(map, "010201", CommonEntity.getInstance().getUser().getToken(), dialog)
                .compose(bindToLifecycle())
                .subscribe(new SearchPeopleUserCallback(this)
                        .setContext(mActivity)
                        .setClass(FriendDetailsEntity.class, false));
    }


    /**
     * 将软键盘隐藏
     */
    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor yet. In that case there is no
        // window token to hide the keyboard from, so nothing happens.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /*****set get方法***************/
    public static Activity getHostActivity(SearchPeopleActivity activity) {
        // Both accessors return the same mActivity.
        return activity.mActivity;
    }

    public static Activity getBaseActivity(SearchPeopleActivity activity) {
        return activity.mActivity;
    }
}
