/*
 * Lets the user enter a pid for one of two platforms and submit it to the server. newInstance
 * packs the platform type and an optional pid into the arguments. initData reads them, picks the
 * platform key and input hint, and prefills the field. Tapping the enter button checks for
 * non-empty input and sends a request whose result goes to BindPidSuccessCallback, which receives
 * this fragment and the loading dialog.
 */
package com.solsanix.chat.mvp.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.R;

import app.chat.listener2.BindPidSuccessCallback;
import app.base.BaseFragment;
import app.dialog.LoadingDialog;
import app.network.ApiClient;
import app.util2.StringUtils;
import app.util2.ToastUtils;

import java.util.Map;

public class BindPidFragment extends BaseFragment {

    @BindView(R.id.et_search)
    public EditText mEtSearch;
    @BindView(R.id.tv_bind_enter)
    public TextView mTvBindEnter;
    /**
     * Zero selects taobao; any other value is treated as jingdong for both the hint and the
     * request.
     */
    public int platformType = 0;
    public String initialPid = null;
    public String userPlatform = null;   //前台绑定的平台 taobao或jingdong

    /**
     * Static accessors let other classes read the platform key and the host activity.
     */
    public static String getUserPlatform(BindPidFragment fragment) {
        return fragment.userPlatform;
    }

    public static Activity getHostActivity(BindPidFragment fragment) {
        return fragment.mActivity;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getArguments must not be null, so the fragment should be created through newInstance. A
        // missing type key defaults to 0, the taobao case.
        platformType = getArguments().getInt("constant_key_data", 0);
        initialPid = getArguments().getString("constant_key_data_2");
        userPlatform = platformType == 0 ? "taobao" : "jingdong";
        // Touches mEtSearch, so this must run after the views are bound.
        if (platformType == 0) {
           mEtSearch.setHint(R.string.please_enter_taobao_pic);
        } else {
            mEtSearch.setHint(R.string.please_enter_jingdong_pid);
        }
        // Null when newInstance received no pid; the field then stays empty.
        if (initialPid != null) {
            mEtSearch.setText(initialPid);
        }
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bind_pid, container, false);
    }

    @OnClick(R.id.tv_bind_enter)
    public void onViewClicked() {
        submitPidSearch();
    }

    private void submitPidSearch(){
        //校验
        if (StringUtils.isEmpty((Object) mEtSearch.getText().toString())) {
            // An empty field stops here with a toast, before any request is built.
            ToastUtils.show(R.string.pid_no_empty);
            return;
        }
        Map<String, Object> map = ApiClient.getInstance().createRequestMap();
        map.put("userPlatform", userPlatform);
        map.put("pid", mEtSearch.getText().toString());

        LoadingDialog dialog = new LoadingDialog(mActivity);
        // bindToLifecycle ties the request to this fragment's lifecycle, so the subscription is
        // dropped when the fragment goes away. The same dialog is passed to the request and to the
        // callback.
        ApiClient.getInstance().request(map, "040306", CommonEntity.getInstance().getUser().getToken(), dialog)
                .compose(this.bindToLifecycle())
                .subscribe(new BindPidSuccessCallback(BindPidFragment.this,dialog).setContext(mActivity));
    }

    public static BindPidFragment newInstance(int platformType, String pid) {
        Bundle bundle = new Bundle();
        bundle.putInt("constant_key_data", platformType);
        // When pid is null the key is left out, so getString later returns null and nothing is
        // prefilled.
        if(pid != null){
            bundle.putString("constant_key_data_2", pid);
        }
        BindPidFragment fragment = new BindPidFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


}
