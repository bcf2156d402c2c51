/*
 * Shows a QR code built from a user's chat id, together with that user's nickname, avatar, prompt
 * text and toolbar title, all taken from one MyQrCodeEntity. The entity comes either from the
 * intent extra that start writes or, when that extra is absent, from request "010301", whose
 * result is handled by MyQrCodeHandler. fillViews draws whatever qrCodeEntity holds and
 * dereferences it without a check, so qrCodeEntity must be set before fillViews or showQrCode
 * runs.
 */
package com.solsanix.chat.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.nordelor.common.base.BaseActivity;
import app.dialog.LoadingDialog;
import com.nordelor.common.entity.CommonEntity;
import app.network.ApiClient;
import app.image.ImageLoader;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.MyQrCodeEntity;
import app.ui.callback.MyQrCodeHandler;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Map;

public class MyQrCodeActivity extends BaseActivity {
    /**
     * Null until initData reads the intent extra or the fetched entity is stored through
     * setQrCodeEntity; fillViews reads every displayed value from here.
     */
    public MyQrCodeEntity qrCodeEntity;
    
    @BindView(R.id.iv_qr_code)
    public ImageView mIvQrCode;
    @BindView(R.id.civ_user_icon)
    public CircleImageView mCivUserIcon;
    @BindView(R.id.tv_nick_name)
    public TextView mTvNickName;
    @BindView(R.id.tv_prompt)
    public TextView mTvPrompt;

    // Lets the request callback store the loaded entity
    public static MyQrCodeEntity setQrCodeEntity(MyQrCodeActivity activity, MyQrCodeEntity entity) {
        activity.qrCodeEntity = entity;
        // Returns the same entity it stored, so a caller can assign and use it in one expression.
        return entity;
    }

    // Lets the request callback show the loaded entity
    public static void showQrCode(MyQrCodeActivity activity) {
        activity.fillViews();
    }

    /**
     * With a null bean no extra is written, so initData finds nothing and fetches the code from
     * the server instead.
     */
    public static void start(Context context, MyQrCodeEntity bean) {
        Intent starter = new Intent(context, MyQrCodeActivity.class);
        if (bean != null) {
            starter.putExtra("constant_key_data", bean);
        }
        context.startActivity(starter);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_qr_code;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Uses the same key that start writes; a missing extra gives null and sends initData down
        // the network path.
        qrCodeEntity = getIntent().getParcelableExtra("constant_key_data");
        if (qrCodeEntity != null) {
            fillViews();
        } else {
            fetchQrCode();
        }
    }

    private void fillViews() {
        // Only the chat id is encoded, into an 800 by 800 bitmap; the other entity fields are
        // shown as text and images beside it.
        Bitmap qrcode = CodeUtils.createImage(qrCodeEntity.getChatId(), 800, 800, null );
        mIvQrCode.setImageBitmap( qrcode );
        mTvNickName.setText(qrCodeEntity.getNickName());
        // Optional fields are applied only when non-null, so the layout's default avatar, prompt
        // and title stay in place otherwise.
        if (qrCodeEntity.getHeadpicImg() != null) {
            ImageLoader.loadAvatar( this, qrCodeEntity.getHeadpicImg(), mCivUserIcon );
        }
        if (qrCodeEntity.getPrompt() != null) {
            mTvPrompt.setText(qrCodeEntity.getPrompt());
        }
        if (qrCodeEntity.getTitle() != null) {
            mCustomToolBar.setCenterText(qrCodeEntity.getTitle());
        }
    }

    private void fetchQrCode() {
        Map<String, Object> maps = ApiClient.getInstance().createRequestMap();
        // Sends the current user's token with a loading dialog; bindToLifecycle ties the
        // subscription to this activity's lifecycle, and the handler is told to parse the reply as
        // MyQrCodeEntity.
        ApiClient.getInstance().request(maps, "010301",
                CommonEntity.getInstance().getUser().getToken(), new LoadingDialog(mActivity))
                .compose(bindToLifecycle())
                .subscribe(new MyQrCodeHandler(this).setClass(MyQrCodeEntity.class, false).setContext(mActivity));
    }
}
