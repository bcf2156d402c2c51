/*
 * Lets the user confirm or cancel a desktop login. The key arrives in the intent under extraKey.
 * Confirm sends request "010012" and cancel sends "010013"; both carry the key and the current
 * user's token, and PCLoginVerifySuccessHandler handles the reply.
 */
package com.solsanix.chat.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.nordelor.common.base.BaseActivity;
import app.dialog.LoadingDialog;
import com.nordelor.common.entity.CommonEntity;
import app.network.ApiClient;
import com.solsanix.chat.R;
import app.ui.callback.PCLoginVerifySuccessHandler;

import java.util.Map;

public class PCLoginVerifyActivity extends BaseActivity {

    public String key;
    /**
     * Intent extra name that the launching code must use when it passes the login key.
     */
    public static String extraKey = "KEY";


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_pc_login_verify;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // If the extra is absent, key is null and that null is sent as the request's key value.
        key = getIntent().getStringExtra(extraKey);
    }


    @OnClick({R.id.sb_pc_login, R.id.tv_cancel_pc_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sb_pc_login:
                //PC端登录确认
                requestVerify("010012");
                break;
            case R.id.tv_cancel_pc_login:
                //取消PC端登录
                requestVerify("010013");
                break;
        }
    }

    /**
     * path selects the server action; confirm and cancel build the same map and differ only in
     * this code.
     */
    private void requestVerify(String path) {
        Map<String, Object> maps = ApiClient.getInstance().createRequestMap();
        maps.put("key", key);
        LoadingDialog loadingDialog = new LoadingDialog(this);
        ApiClient.getInstance().request(maps, path, CommonEntity.getInstance().getUser().getToken(),
                new LoadingDialog(this))
                .subscribe(new PCLoginVerifySuccessHandler(this, loadingDialog).setContext(this));
    }
}
