/*
 * Screen for searching commodities by text and for binding a platform account. It is driven by the
 * search field's editor action, the toolbar's bind-account text and the bind_enter button.
 * searchCommodity posts the query and AddCommodityLoadCallback handles the reply, while
 * updateViewState switches the screen among three visibility layouts. An EventBus
 * PidOrUserNickMessage either triggers bindAccount when it carries a nick, or hides the bind panel
 * and reruns the search with the current text. Listener classes reach the private members through
 * the static accessors.
 */
package com.solsanix.chat.mvp.ui.activity.shop;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.bean.PidOrUserNickMessage;
import com.solsanix.chat.entity.CommodityDetailsEntity;
import com.solsanix.chat.mvp.ui.adapter.CommodityAdapter;

import app.dialog.LoadingDialog;
import app.network.ApiClient;
import app.shop.callback.AddCommodityEditorActionListener;
import app.shop.callback.AddCommodityBindPidClickListener;
import app.shop.callback.AddCommodityLoadCallback;
import app.shop.callback.AddCommodityItemClickListener;
import app.shop.callback.AddCommoditySearchCallback;
import app.keyboard.KeyboardUtils;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddCommodityActivity extends BaseActivity {

    @BindView(R.id.et_search_commodity)
    public EditText mEtSearchCommodity;

    @BindView(R.id.rv_commodity_content)
    public RecyclerView mRvCommodityContent;

    @BindView(R.id.tv_add_commodity_hint)
    public TextView mTvAddCommodityHint;

    @BindView(R.id.tv_bind_title)
    public TextView mTvBindTitle;//绑定平台ID上面的标题

    @BindView(R.id.tv_bind_hint)
    public TextView mTvBindHint;//绑定平台ID上面的提示信息

    @BindView(R.id.tv_bind_enter)
    public TextView mTvBindEnter;

    @BindView(R.id.ll_bind_pid)
    public LinearLayout mLlBindPid;

    /**
     * Not created in this class; it is set from outside through setCommodityAdapter.
     */
    public CommodityAdapter commodityAdapter;

    /**
     * Created lazily and reused across searches; bindAccount uses its own dialog instead.
     */
    public LoadingDialog mLoadingDialog;

    // Accessors for the listener classes
    public static CommodityAdapter getCommodityAdapter(AddCommodityActivity activity) {
        return activity.commodityAdapter;
    }

    public static void setCommodityAdapter(AddCommodityActivity activity, CommodityAdapter adapter) {
        activity.commodityAdapter = adapter;
    }

    public static Activity getHostActivity(AddCommodityActivity activity) {
        return activity.mActivity;
    }

    /**
     * stateType takes the values 0, 1 or 2, as handled in updateViewState.
     */
    public static void updateViewState(AddCommodityActivity activity, int stateType) {
        activity.updateViewState(stateType);
    }

    public static void searchCommodity(AddCommodityActivity activity, String itemContent) {
        activity.searchCommodity(itemContent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_add_commodity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Registration is required for onEventPidOrUserNick to receive events.
        registerEventBus();

        mEtSearchCommodity.setOnEditorActionListener(new AddCommodityEditorActionListener(this));

        mCustomToolBar.setRightText(getString(R.string.bind_account), new AddCommodityBindPidClickListener(this));
        mCustomToolBar.getTvRight().setTextColor(ContextCompat.getColor(this, R.color.gray_33));

        mRvCommodityContent.setLayoutManager(new LinearLayoutManager(this));

        // Opens the soft keyboard on the search field as soon as the screen is set up.
        KeyboardUtils.showSoftInput(mEtSearchCommodity);
    }

    @OnClick({R.id.tv_bind_enter})
    public void onViewClicked() {
        BindPidActivity.start(mActivity);
    }

    /**
     * Runs on the main thread, so it can change views directly. A null nick takes the search path,
     * not the bind path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPidOrUserNick(PidOrUserNickMessage message) {
        if (message.getUserNick() != null) {
            bindAccount(message.getUserPlatform(), message.getUserNick(), message.getExpire());
        } else {
            // The panel is hidden only if it is currently showing.
            if (mLlBindPid.isShown()) {
                mLlBindPid.setVisibility(View.INVISIBLE);
            }
            // If the field has text, the hint is hidden and the search reruns with that text; if
            // the field is empty, the hint is shown instead.
            if (mEtSearchCommodity.getText().length() > 0) {
                mTvAddCommodityHint.setVisibility(View.INVISIBLE);
                searchCommodity(mEtSearchCommodity.getText().toString());
            } else {
                mTvAddCommodityHint.setVisibility(View.VISIBLE);
            }
        }
    }

    private void searchCommodity(String itemContent) {
        if (mLoadingDialog == null)
            mLoadingDialog = new LoadingDialog(this);
        Map<String, Object> map = ApiClient.getInstance().createRequestMap();
        map.put("itemContent", itemContent);

        // The loading dialog is passed to the request, and results are parsed as
        // CommodityDetailsEntity.
        ApiClient.getInstance().request(map, "040304", CommonEntity.getInstance().getUser().getToken(), mLoadingDialog)
                .compose(bindToLifecycle())
                .subscribe(new AddCommodityLoadCallback(this)
                        .setContext(mActivity)
                        .setClass(CommodityDetailsEntity.class, false));
    }

    private void bindAccount(String userPlatform, String userNick, String expire) {
        Map<String, Object> map = ApiClient.getInstance().createRequestMap();
        map.put("userPlatform", userPlatform);
        map.put("userNick", userNick);
        map.put("expire", expire);

        // This local dialog shadows the field, so every bind call shows a dialog of its own and
        // leaves mLoadingDialog untouched.
        LoadingDialog mLoadingDialog = new LoadingDialog(mActivity);
        ApiClient.getInstance().request(map, "040306", CommonEntity.getInstance().getUser().getToken(), mLoadingDialog)
                .compose(bindToLifecycle())
                .subscribe(new AddCommoditySearchCallback(this).setContext(mActivity));
    }

    /**
     * 0 shows only the hint, 1 shows only the result list, and 2 shows only the bind panel. Any
     * other value changes nothing. INVISIBLE keeps each hidden view's space in the layout.
     */
    private void updateViewState(int stateType) {
        switch (stateType) {
            case 0:
                mLlBindPid.setVisibility(View.INVISIBLE);
                mRvCommodityContent.setVisibility(View.INVISIBLE);
                mTvAddCommodityHint.setVisibility(View.VISIBLE);
                break;
            case 1:
                mLlBindPid.setVisibility(View.INVISIBLE);
                mRvCommodityContent.setVisibility(View.VISIBLE);
                mTvAddCommodityHint.setVisibility(View.INVISIBLE);
                break;
            case 2:
                mLlBindPid.setVisibility(View.VISIBLE);
                mRvCommodityContent.setVisibility(View.INVISIBLE);
                mTvAddCommodityHint.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Built during field initialization, that is, when the activity object is constructed, and it
     * is given this activity.
     */
    public BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = new AddCommodityItemClickListener(this);
}
