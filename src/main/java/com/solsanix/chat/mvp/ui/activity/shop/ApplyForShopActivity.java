/*
 * Screen for applying to open a shop, driven by a ShopStatusDetailsEntity passed in the launch
 * intent. The enter button chooses what to do from checkShopStatus: unApply submits the
 * application, applying only shows a toast, and applyFail opens real-name verification prefilled
 * from the status. A RESULT_OK return for request code 16 carries a RealUserInfoEntity, which is
 * stored and submitted. All requests share one lazily created loading dialog and are tied to the
 * lifecycle. queryShopStatus, handleShopStatus and the stored state are reachable from outside
 * only through the static accessors.
 */
package com.solsanix.chat.mvp.ui.activity.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.custom.CustomToolBar;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.ShopStatusDetailsEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.RealUserInfoEntity;

import app.dialog.LoadingDialog;
import app.network.ApiClient;
import app.util2.ToastUtils;
import app.shop.callback.ApplyForShopLoadCallback;
import app.shop.callback.ApplyForShopRealNameCallback;
import app.shop.callback.ApplyForShopStatusCallback;

import java.util.Map;

public class ApplyForShopActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    public CustomToolBar mToolbar;

    @BindView(R.id.ll_real_name_verity)
    public LinearLayout mLlRealNameVerity;

    @BindView(R.id.tv_real_name_verify)
    public TextView mTvRealNameVerify;

    @BindView(R.id.tv_apply_for_shop_enter)
    public TextView mTvApplyForShopEnter;

    /**
     * Stays null until a verification result comes back in onActivityResult.
     */
    public RealUserInfoEntity realUserInfo = null;
    public ShopStatusDetailsEntity shopStatus = null;

    public LoadingDialog mLoadingDialog;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_apply_for_shop;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Is null if the launcher passed no status, but onViewClicked needs it to be non-null.
        shopStatus = (ShopStatusDetailsEntity) getIntent().getParcelableExtra("constant_key_data");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both checks must pass; a RESULT_OK reply is expected to carry an intent with the
        // RealUserInfoEntity extra.
        if (requestCode == 16 && resultCode == RESULT_OK) {
            //实名认证成功
            realUserInfo = (RealUserInfoEntity) data.getParcelableExtra("constant_key_data");
            submitRealUserInfo(realUserInfo);
        }
    }

    @OnClick({R.id.ll_real_name_verity, R.id.tv_apply_for_shop_enter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_real_name_verity:
                // Tapping the real-name row does nothing here.
                break;
            case R.id.tv_apply_for_shop_enter:
                // A status that maps to none of the three cases, such as apply, causes no action.
                switch (ShopStatusDetailsEntity.ShopStatusEnum.getShopStatusEnum(shopStatus.getCheckShopStatus())) {
                    case unApply:
                        submitShopApply();
                        break;
                    case applying:
                        ToastUtils.show(R.string.apply_for_no_again);
                        break;
                    case applyFail:
                        // The verification screen is prefilled with the phone, real name and id
                        // card held in the current status.
                        RealNameVerityActivity.start(mActivity, new RealUserInfoEntity(
                                shopStatus.getUserPhone(),
                                shopStatus.getUserRealName(),
                                shopStatus.getUserIdCard()));
                        break;
                }
                break;
        }
    }

    private void submitShopApply() {
        if (mLoadingDialog == null)
            mLoadingDialog = new LoadingDialog(this);
        // Apart from whatever createRequestMap supplies, the application request carries no
        // fields.
        Map<String, Object> map = ApiClient.getInstance().createRequestMap();

        ApiClient.getInstance().request(map, "040305", CommonEntity.getInstance().getUser().getToken(), mLoadingDialog)
                .compose(bindToLifecycle())
                .subscribe(new ApplyForShopRealNameCallback(this).setContext(this));
    }

    /**
     * Sends the three verified fields, and the reply is parsed as an Integer.
     */
    private void submitRealUserInfo(RealUserInfoEntity user) {
        Map<String, Object> map = ApiClient.getInstance().createRequestMap();
        map.put("userPhone", user.getUserPhone());
        map.put("userIdCard", user.getUserIdCard());
        map.put("userRealName", user.getUserRealName());

        if (mLoadingDialog == null)
            mLoadingDialog = new LoadingDialog(this);
        ApiClient.getInstance().request(map, "040302", CommonEntity.getInstance().getUser().getToken(), mLoadingDialog)
                .compose(bindToLifecycle())
                .subscribe(new ApplyForShopLoadCallback(this).setContext(this).setClass(Integer.class, false));
    }

    private void queryShopStatus() {
        if (mLoadingDialog == null)
            mLoadingDialog = new LoadingDialog(this);
        Map<String, Object> map = ApiClient.getInstance().createRequestMap();
        // The reply is parsed as a ShopStatusDetailsEntity.
        ApiClient.getInstance().request(map, "040301", CommonEntity.getInstance().getUser().getToken(), mLoadingDialog)
                .compose(bindToLifecycle())
                .subscribe(new ApplyForShopStatusCallback(this)
                        .setContext(this)
                        .setClass(ShopStatusDetailsEntity.class, false));
    }

    /**
     * A null status is ignored. A status equal to the apply ordinal opens the shop home with the
     * shop number. Any other status relaunches this screen with the new status, using request code
     * 17.
     */
    private void handleShopStatus(ShopStatusDetailsEntity entity) {
        if (entity != null) {
            if (entity.getCheckShopStatus() == ShopStatusDetailsEntity.ShopStatusEnum.apply.ordinal()) {
                ShopHomeActivity.startShopHome(mActivity, entity.getShopUserVO().getShopNo());
            } else {
                start(this, entity);
            }
        }
    }

    /**
     * Launches for a result with request code 17, passing the status under the same key that
     * initData reads.
     */
    public static void start(Activity sender, ShopStatusDetailsEntity entity) {
        Intent intent = new Intent(sender, ApplyForShopActivity.class);
        intent.putExtra("constant_key_data", entity);
        sender.startActivityForResult(intent, 17);
    }

    // Accessors for the listener classes
    public static void handleShopStatus(ApplyForShopActivity activity, ShopStatusDetailsEntity entity) {
        activity.handleShopStatus(entity);
    }

    public static void queryShopStatus(ApplyForShopActivity activity) {
        activity.queryShopStatus();
    }

    public static LoadingDialog getLoadingDialog(ApplyForShopActivity activity) {
        return activity.mLoadingDialog;
    }

    public static Activity getHostActivity(ApplyForShopActivity activity) {
        return activity.mActivity;
    }

    public static RealUserInfoEntity getRealUserInfo(ApplyForShopActivity activity) {
        return activity.realUserInfo;
    }
}
