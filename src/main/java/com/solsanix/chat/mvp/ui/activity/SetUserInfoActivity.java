/*
 * Collects a new user's nickname, sex, birthday and optional avatar, then submits them with the
 * phone, area code and password passed in by the previous screen. Clicks open an action sheet, a
 * date picker or a camera/album choice. The chosen values come back through callback classes,
 * which write into this activity through the static accessors at the end. An avatar image from the
 * album or the camera is compressed off the main thread and handed to SetUserInfoFileConsumer, and
 * it can be uploaded through uploadImage. Submission runs only after checkInput passes. The camera
 * file path survives recreation through the saved state.
 */
package com.solsanix.chat.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.entity.FileEntity;
import com.nordelor.common.enums.MessageContentType;
import com.solsanix.chat.R;

import com.tbruyelle.rxpermissions2.RxPermissions;
import app.dialog.LoadingDialog;
import app.network.ApiClient;
import app.util2.ToastUtils;
import app.util2.TripleDesUtils;
import app.util2.PermissionHelper;
import app.util2.StringUtils;
import app.util2.DateUtils;
import app.ui.callback.SetUserInfoPhotoChoiceListener;
import app.ui.callback.SetUserInfoSexPickerListener;
import app.ui.callback.SetUserInfoBirthdayListener;
import app.ui.callback.CapturePhotoCallback;
import app.chat.main.mvp.ui.callback.SetUserInfoAlbumPermissionCallback;
import app.ui.callback.SetUserInfoFileConsumer;
import app.ui.callback.SetUserInfoCompressFunction;
import app.ui.callback.SetUserInfoAvatarUploadCallback;
import app.ui.callback.RegisterSuccessCallback;
import app.comment.dialog.ActionSheetDialog;
import com.jzxiang.pickerview.TimePickerDialog;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Map;

import me.jessyan.autosize.internal.CustomAdapt;

import timber.log.Timber;

/**
 * 注册填写信息
 */
public class SetUserInfoActivity extends BaseActivity implements CustomAdapt {
    @BindView(R.id.stv_sex)
    public SuperTextView mStvSex;
    @BindView(R.id.stv_birthday)
    public SuperTextView mStvBirthday;
    @BindView(R.id.riv_user_icon)
    public ImageView mRivUserIcon;
    @BindView(R.id.et_content)
    public EditText mEtContent;
    @BindView(R.id.tv_enter)
    public TextView mTvEnter;
    public TimePickerDialog datePicker;
    public Uri imageUri;
    public String avatarUrl = null;
    public String originalAvatarUrl = null;
    /**
     * phone, loginPwd and areaCode come from the launch intent. birthday stays null until a date
     * is picked, and it is parsed as yyyy-MM-dd when the picker reopens.
     */
    public String phone, loginPwd, areaCode, birthday = null;
    /**
     * Boxed so that null can mean no sex chosen yet, which checkInput rejects.
     */
    public Integer sex;
    /**
     * The two request codes are told apart in onActivityResult, and any other code is ignored
     * there.
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 0xA3;
    public static final int REQUEST_CODE_CAMERA = 0x111;
    /**
     * Kept across recreation through onSaveInstanceState and initData, because the activity can be
     * destroyed while the camera app runs, and the camera branch of onActivityResult needs this
     * file.
     */
    public File cameraFile;


    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_set_user_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mCustomToolBar.getTvCenter().setText(R.string.user_info);
        phone = getIntent().getStringExtra("phone");
        loginPwd = getIntent().getStringExtra("loginPwd");
        areaCode = getIntent().getStringExtra("areaCode");
        // Restores the camera target path saved by onSaveInstanceState. The key is present only
        // when a camera file had been set.
        if (savedInstanceState != null && savedInstanceState.getString("cameraFile") != null) {
            cameraFile = new File(savedInstanceState.getString("cameraFile"));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) {
            outState.putString("cameraFile", cameraFile.getAbsolutePath());
        }
    }


    /**
     * 拍照或相册选图返回
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_PICK_IMAGE:
                //相册返回成功
                if (resultCode == RESULT_OK) {
                    // The picked content URI is turned into a file path through MediaStore. If no
                    // row is found the path is null, so the branch logs and stops.
                    Uri uri = data.getData();
                    String imagePath = getRealPathFromUri(uri);
                    if (imagePath == null) {
                        Timber.d("REQUEST_CODE_PICK_IMAGE 无路径");
                        break;
                    }
                    processImage(imagePath, false);
                } else {
                    Timber.d("REQUEST_CODE_PICK_IMAGE 失败");
                }
                break;

            case REQUEST_CODE_CAMERA:
                // The camera result carries no image data, so the photo is read from cameraFile.
                // The flag is true here and false for the album, which lets
                // SetUserInfoFileConsumer tell the sources apart.
                if (resultCode == RESULT_OK && cameraFile != null) {
                    processImage(cameraFile.getAbsolutePath(), true);
                }
                break;
        }
    }

    @OnClick({R.id.stv_sex, R.id.stv_birthday, R.id.riv_user_icon, R.id.tv_enter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_sex:
                String[] items1 = {getString(R.string.woman), getString(R.string.man)};
                ActionSheetDialog.show(mActivity, true, null, items1, new SetUserInfoSexPickerListener(this));
                break;

            case R.id.stv_birthday:
                // The picker range runs from 1970-01-01 up to now. It opens on the stored
                // birthday, or on 1995-01-01 when none has been picked, so a stored birthday must
                // be in yyyy-MM-dd form to parse.
                datePicker = new TimePickerDialog.Builder()
                        .setType(com.jzxiang.pickerview.data.Type.YEAR_MONTH_DAY)
                        .setMinMillseconds(DateUtils.parseToMillis("1970-01-01", "yyyy-MM-dd"))
                        .setMaxMillseconds(System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.gray_FCCF3B))
                        .setCurrentMillseconds(DateUtils.parseToMillis(birthday == null ? "1995-01-01" : birthday, "yyyy-MM-dd"))
                        .setTitleStringId(getString(R.string.birthday))
                        .setCallBack(new SetUserInfoBirthdayListener(this))
                        .build();
                datePicker.show(getSupportFragmentManager(), "year_month_day");
                break;

            case R.id.riv_user_icon:
                String[] items = {getString(R.string.camera), getString(R.string.photo_album)};
                ActionSheetDialog.show(mActivity, true, null, items, new SetUserInfoPhotoChoiceListener(this));
                break;

            case R.id.tv_enter:
                // Submits only when nickname, sex and birthday are all set. Otherwise checkInput
                // has already shown a toast.
                if (checkInput()) {
                    submitUserInfo();
                }
                break;
        }
    }

    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        // Returning 0 defers to the design size configured globally for AutoSize.
        return 0;
    }

    /**
     * Checks run in the order name, sex, birthday and stop at the first missing item, showing its
     * toast and returning false.
     */
    private boolean checkInput() {
        if (StringUtils.isEmpty((Object) mEtContent.getText().toString())) {
            ToastUtils.show(getString(R.string.name_is_not_empty));
            return false;
        }
        if (sex == null) {
            ToastUtils.show(getString(R.string.sex_no_empty));
            return false;
        }
        if (birthday == null) {
            ToastUtils.show(getString(R.string.birthday_no_empty));
            return false;
        }
        return true;
    }

    private void submitUserInfo() {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("phone", phone);
        params.put("areaCode", areaCode);
        // The password received in the intent is decoded with TripleDesUtils before it is sent.
        params.put("loginPwd", TripleDesUtils.decodeQuietly(loginPwd));
        params.put("nickName", mEtContent.getText().toString());
        // Without an uploaded avatar, both image fields fall back to the same fixed server path.
        params.put("headpicImg", StringUtils.isEmpty((Object) avatarUrl) ? "/group1/M00/00/01/Z5yyqmDAKLGAT0nuAAAEZ3iuY9k270.png" : avatarUrl);
        params.put("headpicOriginal", StringUtils.isEmpty((Object) originalAvatarUrl) ? "/group1/M00/00/01/Z5yyqmDAKLGAT0nuAAAEZ3iuY9k270.png" : originalAvatarUrl);
        // The transaction code and key also go into the body, with the same values that are passed
        // to request.
        params.put("txnCode", "010003");
        params.put("key", "E574154987653B6FF7013EC743A8E029D5E3D941C56D49FA0338");
        params.put("sex", sex);
        params.put("birthday", birthday);
        LoadingDialog loadingDialog = new LoadingDialog(mActivity);
        ApiClient.getInstance()
                .request(params, "010003", "E574154987653B6FF7013EC743A8E029D5E3D941C56D49FA0338", loadingDialog)
                .compose(bindToLifecycle())
                .subscribe(new RegisterSuccessCallback(this, loadingDialog)
                        .setContext(mActivity));
    }


    /**
     * 请求相机权限
     */
    private void requestCameraPermission() {
        // Asks for camera and storage permission. CapturePhotoCallback, which holds this activity,
        // acts on the outcome.
        PermissionHelper.requestCameraStoragePermissions(new RxPermissions(this),
                true, new CapturePhotoCallback(this));
    }

    /**
     * 请求读写SD卡权限
     */
    private void requestAlbumPermission() {
        PermissionHelper.requestStoragePermissions(new RxPermissions(this),
                true, new SetUserInfoAlbumPermissionCallback(this));
    }


    //相册查询图片路径
    public String getRealPathFromUri(Uri contentUri) {
        // Queries only the DATA column, the image's file system path. It returns null when the
        // cursor has no row, and the cursor is closed before returning.
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(contentUri, proj, null,
                null, null);
        String yuanlaiUrl = null;
        if (cursor.moveToFirst()) {
            yuanlaiUrl = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
        }
        cursor.close();
        return yuanlaiUrl;
    }


    @SuppressLint("CheckResult")
    private void processImage(String imagePath, boolean flag) {
        // SetUserInfoCompressFunction compresses the image on the io scheduler.
        // SetUserInfoFileConsumer then gets the result on the main thread along with the camera
        // flag, and errors are only logged. The returned Disposable is not kept, which is what the
        // CheckResult suppression covers.
        Flowable.just(imagePath)
                .observeOn(Schedulers.io())
                .map(new SetUserInfoCompressFunction(this, imagePath))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SetUserInfoFileConsumer(this, flag), throwable -> Timber.e(throwable));
    }

    /**
     * 头像上传
     */
    private void uploadImage(final String path) {
        // Uploads the file as the image message type while showing a loading dialog.
        // SetUserInfoAvatarUploadCallback also receives the local path.
        ApiClient.getInstance().uploadFile(path, new LoadingDialog(mActivity),
                MessageContentType.IMAGE.getMsgContentType())
                .subscribe(new SetUserInfoAvatarUploadCallback(this, path)
                        .setContext(this).setClass(FileEntity.class, true));
    }

    // 以下静态方法供回调类访问本页面的成员

    public static void callRequestCameraPermission(SetUserInfoActivity activity) {
        // Lets callback classes start the private camera permission request; each accessor takes
        // the activity as an explicit argument.
        activity.requestCameraPermission();
    }

    public static void callRequestAlbumPermission(SetUserInfoActivity activity) {
        activity.requestAlbumPermission();
    }

    public static Activity getActivityOf(SetUserInfoActivity activity) {
        // Several accessors below return the same mActivity under different names.
        return activity.mActivity;
    }

    public static Activity getContextOf(SetUserInfoActivity activity) {
        return activity.mActivity;
    }

    public static String getPhone(SetUserInfoActivity activity) {
        return activity.phone;
    }

    public static String getLoginPwd(SetUserInfoActivity activity) {
        return activity.loginPwd;
    }

    public static Uri getImageUri(SetUserInfoActivity activity) {
        return activity.imageUri;
    }

    public static File getCameraFile(SetUserInfoActivity activity) {
        return activity.cameraFile;
    }

    public static Activity getHostActivity(SetUserInfoActivity activity) {
        return activity.mActivity;
    }

    public static Activity getCurrentActivity(SetUserInfoActivity activity) {
        return activity.mActivity;
    }

    public static Activity getActivityContext(SetUserInfoActivity activity) {
        return activity.mActivity;
    }

    public static String setAvatarUrl(SetUserInfoActivity activity, String avatarUrl) {
        // Each setter stores the value and returns it, so a callback can assign and use it in one
        // expression.
        activity.avatarUrl = avatarUrl;
        return avatarUrl;
    }

    public static String setOriginalAvatarUrl(SetUserInfoActivity activity, String originalAvatarUrl) {
        activity.originalAvatarUrl = originalAvatarUrl;
        return originalAvatarUrl;
    }

    public static String setBirthday(SetUserInfoActivity activity, String birthday) {
        activity.birthday = birthday;
        return birthday;
    }

    public static void callUploadImage(SetUserInfoActivity activity, String path) {
        activity.uploadImage(path);
    }

    public static Integer setSex(SetUserInfoActivity activity, Integer sex) {
        activity.sex = sex;
        return sex;
    }

    public static Uri setImageUri(SetUserInfoActivity activity, Uri imageUri) {
        activity.imageUri = imageUri;
        return imageUri;
    }

    public static File setCameraFile(SetUserInfoActivity activity, File cameraFile) {
        // The camera branch of onActivityResult does nothing while this is null, so it must be set
        // before the camera is launched.
        activity.cameraFile = cameraFile;
        return cameraFile;
    }

}
