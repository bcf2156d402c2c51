/*
 * QR scanning screen. It requests camera and storage permissions when it starts, lets the user
 * pick an album image to decode, switches the flash light, and opens the user's own QR code.
 * Decoded text is returned to the caller through setResult with result_type 1 and result_string,
 * and the screen then finishes. The static accessors let the scan and permission callbacks reach
 * sendResult and mActivity.
 */
package com.solsanix.chat.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.entity.CommonEntity;
import app.util2.PermissionHelper;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.MyQrCodeEntity;
import app.ui.callback.QrScanResultListener;
import app.ui.callback.QrScanFragmentListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import timber.log.Timber;

public class QrScanActivity extends BaseActivity {

    /**
     * Tags the album pick so onActivityResult can recognise its reply.
     */
    public static final int pickImageRequestCode = 100;

    @BindView(R.id.tv_my_qr_code)
    public TextView mTvMyQrCode;
    @BindView(R.id.tv_light)
    public TextView mTvLight;

    /**
     * Built with this activity when the activity is created; a picked image gets its own
     * QrScanResultListener instead.
     */
    public CodeUtils.AnalyzeCallback scanCallback = new QrScanResultListener(this);

    public enum ScanMode {
        temp,
        scan_search
    }

    // Accessors used by the scan and permission callbacks
    public static void deliverResult(QrScanActivity activity, String result) {
        activity.sendResult(result);
    }

    public static Activity getActivity(QrScanActivity activity) {
        // Returns the inherited mActivity; getCurrentActivity below returns the same object.
        return activity.mActivity;
    }

    public static Activity getCurrentActivity(QrScanActivity activity) {
        return activity.mActivity;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_scan;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Permission results go to QrScanFragmentListener, which is built with this activity.
        PermissionHelper.requestCameraStoragePermissions(new RxPermissions(this), true, new QrScanFragmentListener(this));
        // The toolbar's right text opens the album for any image type; the choice comes back to
        // onActivityResult under pickImageRequestCode.
        mCustomToolBar.setRightText( getString(R.string.photo_album), view -> {
            Intent picIntent = new Intent(Intent.ACTION_PICK);
            picIntent.setType("image/*");
            startActivityForResult( picIntent, pickImageRequestCode );
        } );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the album request with data is handled; a pick that returns no data is ignored.
        if ( requestCode == pickImageRequestCode && data != null ) {
            Uri uri = data.getData();
            getContentResolver();

            try {
                // Any failure while resolving the path or decoding is caught and only printed, so
                // the screen stays open.
                String filepath = getPathFromUri( uri );
                Timber.d( "选择二维码地址：%s", filepath );
                // Decoding works from the resolved file path, not the Uri, so it depends on
                // getPathFromUri returning a path.
                CodeUtils.analyzeBitmap( filepath, new QrScanResultListener(this) );
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @OnClick({R.id.tv_my_qr_code, R.id.tv_light})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_my_qr_code:
                // 我的二维码
                MyQrCodeEntity entity = new MyQrCodeEntity();
                // Builds the entity from the logged-in user, so MyQrCodeActivity draws it directly
                // and makes no request.
                entity.setChatId( CommonEntity.getInstance().getUser().getChatId() );
                entity.setNickName( CommonEntity.getInstance().getUser().getName() );
                entity.setHeadpicImg( CommonEntity.getInstance().getUser().getHeadpicImg() );
                MyQrCodeActivity.start( mContext, entity );
                break;
            case R.id.tv_light:
                // The text view's selected state is the only record of whether the light is on;
                // each tap flips it and updates the label, colour and light together.
                if (mTvLight.isSelected()) {
                    mTvLight.setSelected(false);
                    mTvLight.setText(R.string.click_light_on);
                    mTvLight.setTextColor(ContextCompat.getColor(mActivity, R.color.hue_ffffff));
                    CodeUtils.isLightEnable( false );
                } else {
                    mTvLight.setSelected(true);
                    mTvLight.setText(R.string.click_light_off);
                    mTvLight.setTextColor(ContextCompat.getColor(mActivity, R.color.gray_FCCF3B));
                    CodeUtils.isLightEnable( true );
                }
                break;
        }
    }

    /**
     * 扫码结果
     */
    private void sendResult(String result) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Callers read the result from these two keys; the type is always 1 here.
        bundle.putInt("result_type", 1);
        bundle.putString("result_string", result);
        Timber.d( "扫码结果%s", result );
        intent.putExtras(bundle);
        // The result is set before finish so the caller receives it in its onActivityResult.
        mActivity.setResult(RESULT_OK, intent);
        mActivity.finish();
    }

    // 获取图片路径
    public String getPathFromUri(Uri uri) {
        // Queries only the DATA column and takes the first row; if the cursor has no rows, the
        // path stays null.
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri,
                projection, null, null, null);
        String path = null;
        if (cursor.moveToFirst()) {
            path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
        }
        cursor.close();
        return path;
    }
}
