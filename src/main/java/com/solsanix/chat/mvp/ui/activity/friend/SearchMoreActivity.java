/*
 * Shows a search screen that starts from a query handed over by the caller, lets the user search
 * again, and can pass a query back. initData reads the SearchBundleEntity stored under EXTRA_TYPE,
 * attaches a text watcher and creates the presenter, and only then puts the incoming query into
 * the box. search sends the query to ApiClient and leaves the response to SearchMoreUserCallback.
 * The static accessors give the listener classes access to the adapter, presenter, host activity
 * and result delivery. A query returned from another screen under request code 1 is written back
 * into the box.
 */
package com.solsanix.chat.mvp.ui.activity.friend;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.FriendDetailsEntity;
import com.nordelor.common.entity.SearchBundleEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.adapter.SearchResultAdapte;

import app.dialog.LoadingDialog;
import app.network.ApiClient;
import app.util2.ToastUtils;
import app.util2.StringUtils;
import app.friend.listener.SearchTextWatcher2;
import app.friend.listener.SearchItemChildClickListener2;
import app.friend.listener.SearchMoreUserCallback;
import app.chat.session.SearchPresenter;

import java.util.Map;

/**
 * 搜索更多页面
 */

public class SearchMoreActivity extends BaseActivity {

    //标识
    public static String EXTRA_TYPE = "type";

    //从前面界面过来的查询
    public SearchBundleEntity searchBundle;
    //搜索框
    @BindView(R.id.et_search)
    public EditText mEtSearch;
    //取消按钮
    @BindView(R.id.tv_right)
    public TextView mTvRight;
    //搜索结果展示
    @BindView(R.id.rv_content)
    public RecyclerView mRvContent;

    //搜索适配器
    public SearchResultAdapte adapter;

    //通信，处理数据
    public SearchPresenter presenter;

    //条目点击
    public BaseQuickAdapter.OnItemChildClickListener itemChildClickListener=new SearchItemChildClickListener2(this);


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_search_more;
    }

    /**
     * The watcher is attached before setText, and Android notifies a TextWatcher on setText, so
     * the incoming query goes through the same path as typed text. Focusing the RecyclerView
     * afterwards keeps the soft keyboard from opening over the filled box.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        //获取传递过来的参数
        searchBundle = getIntent().getParcelableExtra(EXTRA_TYPE);
        //设置搜索监听
        mEtSearch.addTextChangedListener(new SearchTextWatcher2(this));
        //实例化数据处理类
        presenter=new SearchPresenter(this);
        //设置前面搜索过来的值
        mEtSearch.setText(searchBundle.getSearch());
        //让rv获得焦点，来取消editText软键盘弹出的状态
        mRvContent.requestFocus();

    }

    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        finish();
    }

    /**
     * 搜索
     */
    public void search(String s){
        // An empty query only shows a toast: no request is sent and no loading dialog is created.
        if(StringUtils.isEmpty((Object) s)){
            ToastUtils.show(getString(R.string.content_is_not_empty));
            return;
        }
        Map<String, Object> map = ApiClient.getInstance().createRequestMap();
        map.put("key", s);
        LoadingDialog dialog=new LoadingDialog(mActivity);
        // The request carries the map with the query under "key", the current user's token and the
        // loading dialog. bindToLifecycle ties the subscription to this activity's lifecycle, and
        // the callback is told to parse the reply as FriendDetailsEntity.
        ApiClient.getInstance().request(map, "010201", CommonEntity.getInstance().getUser().getToken(), dialog)
                .compose(bindToLifecycle())
                .subscribe(new SearchMoreUserCallback(this)
                        .setContext(mActivity)
                        .setClass(FriendDetailsEntity.class, false));
    }

    /**
     * 向前面将查询的数据传递过去
     */
    public Intent resultIntent;
    private void setSearchResult(String search) {
        // The result intent is created once and then reused. Each later call overwrites its
        // "search" extra and sets result code 1 again, so the caller receives the last query set
        // before finish.
        if(resultIntent==null){
            resultIntent=new Intent();
        }
        resultIntent.putExtra("search",search);
        this.setResult(1,resultIntent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled, and only when a non-null "search" extra arrives. Setting
        // that text triggers the text watcher just as typing would.
        if(requestCode==1){
            if(data!=null&&data.getStringExtra("search")!=null){
                mEtSearch.setText(data.getStringExtra("search"));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter stays null if initData never ran, which is why it is checked here.
        if(presenter!=null){
            presenter.onDestroy();
        }
    }


    /*********set get方法**************/
    public static Activity getHostActivity(SearchMoreActivity activity) {
        // getHostActivity, getBaseActivity and getCurrentActivity all return the same mActivity
        // reference.
        return activity.mActivity;
    }

    public static Activity getBaseActivity(SearchMoreActivity activity) {
        return activity.mActivity;
    }

    public static SearchResultAdapte getAdapter(SearchMoreActivity activity) {
        return activity.adapter;
    }

    /**
     * Returns the adapter it just stored, so a caller can assign it and use it in one expression.
     */
    public static SearchResultAdapte setAdapter(SearchMoreActivity activity, SearchResultAdapte adapter2) {
        activity.adapter = adapter2;
        return adapter2;
    }

    public static Activity getCurrentActivity(SearchMoreActivity activity) {
        return activity.mActivity;
    }

    public static BaseQuickAdapter.OnItemChildClickListener getItemChildListener(SearchMoreActivity activity) {
        return activity.itemChildClickListener;
    }

    public static SearchPresenter getPresenter(SearchMoreActivity activity) {
        return activity.presenter;
    }

    /**
     * Gives outside classes a way to reach the private setSearchResult.
     */
    public static void deliverSearchResult(SearchMoreActivity activity, String search) {
        activity.setSearchResult(search);
    }
}
