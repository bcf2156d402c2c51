/*
 * Displays and edits the signed-in user's profile. The rows are filled first from the cached user
 * in CommonEntity, then a server request runs whose result goes to UserDetailSuccessHandler.
 * Tapping a row opens SetDataActivity for a text field, an action sheet for avatar source or sex,
 * a date picker for the birthday, or the QR code screen. A new avatar comes from the gallery or
 * camera, returns through onActivityResult, is compressed on an io thread and handed to
 * UserAvatarFileConsumer. The user field is the shared state every path reads or patches,
 * including UserUpdateMessage events from other screens, and fillUserInfo must run after a change
 * for the rows to show it. Callback objects built with this activity reach its private steps only
 * through the public static methods at the end.
 */
package com.solsanix.chat.mvp.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.bumptech.glide.request.RequestOptions;
import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.dao.room.entity.User;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.FileEntity;
import com.nordelor.common.enums.MessageContentType;
import com.solsanix.chat.R;
import com.solsanix.chat.bean.UserUpdateMessage;
import com.solsanix.chat.entity.MyQrCodeEntity;
import com.solsanix.chat.entity.SetDataEntity;
import com.solsanix.chat.mvp.ui.activity.friend.SetDataActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import app.GlideApp;
import app.dialog.LoadingDialog;
import app.network.ApiClient;
import app.util2.CameraUtils;
import app.util2.CommonUtils;
import app.util2.FileUtils;
import app.util2.DateUtils;
import app.util2.StringUtils;
import app.util2.TaskExecutor;
import app.util2.ToastUtils;
import app.image.ImageLoader;
import app.comment.dialog.ActionSheetDialog;
import app.popup.PopupWrapper;
import app.ui.callback.AvatarUploadCallback;
import app.ui.callback.PhotoPushCallback;
import app.ui.callback.UserAvatarCompressFunction;
import app.ui.callback.UserAvatarFileConsumer;
import app.ui.callback.UserAvatarTarget;
import app.ui.callback.UserDetailAvatarPicker;
import app.ui.callback.UserDetailBirthdayPicker;
import app.ui.callback.UserDetailSaveNameTask;
import app.ui.callback.UserDetailSexPicker;
import app.ui.callback.UserDetailSuccessHandler;
import app.ui.callback.UserDetailUpdateSuccessHandler;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Date;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

import timber.log.Timber;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.app.Activity;

public class UserDetailActivity extends BaseActivity {

    /**
     * Request code for the gallery pick started by openGallery; onActivityResult resolves the
     * returned URI to a file path.
     */
    public static final int REQUEST_PICK_IMAGE = 0xa3;
    /**
     * Despite its name, this is the code openCamera passes to CameraUtils.takePhoto, so its result
     * is the camera capture whose output URI points at cameraFile.
     */
    public static final int REQUEST_CROP_IMAGE = 0x111;

    @BindView(R.id.civ_user_icon)
    public ImageView mCivUserIcon;
    @BindView(R.id.tv_nick_name)
    public TextView mTvNickName;
    @BindView(R.id.stv_phone)
    public SuperTextView mStvPhone;
    @BindView(R.id.stv_id)
    public SuperTextView mStvId;
    @BindView(R.id.stv_my_qr_code)
    public SuperTextView mStvMyQrCode;
    @BindView(R.id.stv_sex)
    public SuperTextView mStvSex;
    @BindView(R.id.stv_email)
    public SuperTextView mStvEmail;
    @BindView(R.id.stv_address)
    public SuperTextView mStvAddress;
    @BindView(R.id.stv_birthday)
    public SuperTextView mStvBirthday;
    @BindView(R.id.cl_content)
    public ConstraintLayout mClContent;
    @BindView(R.id.stv_signature)
    public SuperTextView mStvSignature;

    /**
     * The profile being shown. It starts as CommonEntity's cached user, is replaced through
     * setUser, and is patched field by field by onEventUserUpdateMessage; fillUserInfo reads every
     * row from it.
     */
    public User user;

    public PopupWrapper
            optionDialog,
            genderDialog;

    public File cropFile = new File(Environment.getExternalStorageDirectory().getPath() + "/crop_photo" + System.currentTimeMillis() + ".jpg");
    /**
     * Target file of the camera capture in progress. It is set by openCamera and saved and
     * restored with the instance state so the camera result can still find the photo after the
     * activity is recreated.
     */
    public File cameraFile;
    /**
     * URI given to the camera app: a file URI below Android N, a FileProvider content URI from N
     * on.
     */
    public Uri imageUri;

    public QMUIBottomSheet.BottomListSheetBuilder presenter;
    /**
     * Rebuilt on each birthday tap, so it always starts from the current user's birthday.
     */
    public TimePickerDialog birthdayPicker;
    public Long pendingTime;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Full-screen immersive mode, with the top_view view reserving the status bar area and the
        // navigation bar tinted with the primary color.
        ImmersionBar.with(this)
                .statusBarView(R.id.top_view)
                .navigationBarColor(R.color.colorPrimary)
                .fullScreen(true)
                .init();
        // Subscribes this activity to the event bus so onEventUserUpdateMessage receives
        // UserUpdateMessage posts.
        registerEventBus();

        mCustomToolBar.getToolbar().setBackgroundColor(getResources().getColor(R.color.transparent));
        // The rows are filled from the cached user before the network request, so the screen is
        // populated while the request is still running.
        user = CommonEntity.getInstance().getUser();
        fillUserInfo();

        requestUserInfo();
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_user_detail;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The three request codes are handled independently; a result with any other code is
        // ignored.
        switch (requestCode) {
            case REQUEST_PICK_IMAGE:
                if (resultCode == RESULT_OK) {
                    // A gallery result is turned into a filesystem path through the MediaStore
                    // DATA column; a null path is only logged and no upload starts.
                    String pickedPath = getPathFromUri(data.getData());
                    if (pickedPath != null) {
                        // The second argument is false for gallery images and true for camera
                        // captures; it is passed on unchanged to UserAvatarFileConsumer.
                        processPickedImage(pickedPath, false);
                    } else {
                        Timber.d("REQUEST_CODE_PICK_IMAGE 失败");
                    }
                } else {
                    Timber.d("REQUEST_CODE_PICK_IMAGE 失败");
                }
                break;
            case REQUEST_CROP_IMAGE:
                // A cancelled camera capture gives a result other than RESULT_OK and is dropped
                // without a log entry.
                if (resultCode == RESULT_OK) {
                    // Relies on cameraFile having been set by openCamera before the camera was
                    // launched, or restored from the saved instance state.
                    if (cameraFile != null) {
                        processPickedImage(cameraFile.getAbsolutePath(), true);
                    }
                }
                break;
            // result of SetDataActivity
            case 8976:
                // SetDataActivity reports which field was edited through the result code, which is
                // compared with a SetDataType ordinal. Only aliasWithMe is handled here, so email,
                // signature and chatId results under the same request code do nothing in this
                // method.
                if (resultCode == SetDataActivity.SetDataType.aliasWithMe.ordinal()) {
                    // The new name is shown at once, before UserDetailSaveNameTask runs on
                    // TaskExecutor with the same result intent.
                    mTvNickName.setText(data.getStringExtra("keyData"));
                    TaskExecutor.execute(new UserDetailSaveNameTask(this, data));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a camera path is saved. If the process dies while the camera app is open,
        // onRestoreInstanceState rebuilds cameraFile so the REQUEST_CROP_IMAGE branch can still
        // find the photo.
        if (cameraFile != null) {
            outState.putString("cameraFile", cameraFile.getAbsolutePath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A missing key yields null, and cameraFile is then left as it was.
        String savedCameraPath = savedInstanceState.getString("cameraFile");
        if (savedCameraPath != null) {
            cameraFile = new File(savedCameraPath);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUserUpdateMessage(UserUpdateMessage message) {
        // Messages whose postClass is this class's simple name are skipped, so updates this screen
        // posted itself are not applied a second time.
        if (StringUtils.isEqual(message.getPostClass(), UserDetailActivity.class.getSimpleName())) {
            return;
        }
        // Only non-null fields are copied; a null field in the message means unchanged. Sex, email
        // and birthday are never taken from the message here.
        if (message.getName() != null) {
            user.setName(message.getName());
        }
        if (message.getHeadpicImg() != null) {
            user.setHeadpicImg(message.getHeadpicImg());
        }
        if (message.getProvince() != null) {
            user.setProvince(message.getProvince());
        }
        if (message.getPhone() != null) {
            user.setPhone(message.getPhone());
        }
        if (message.getCity() != null) {
            user.setCity(message.getCity());
        }
        if (message.getSignature() != null) {
            user.setSignature(message.getSignature());
        }
        if (message.getChatId() != null) {
            user.setChatId(message.getChatId());
        }

        fillUserInfo();
    }

    private void openGallery() {
        // ACTION_PICK with an image MIME type lets the user choose any image; the result arrives
        // in the REQUEST_PICK_IMAGE branch.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    /**
     * Null email and signature become empty strings. The address row always shows the fixed china
     * string, not a user field.
     */
    private void fillUserInfo() {
        mTvNickName.setText(user.getName());
        mStvPhone.setRightString(user.getPhone());
        mStvAddress.setRightString(getString(R.string.china));
        mStvEmail.setRightString(user.getEmail() == null ? "" : user.getEmail());
        mStvId.setRightString(user.getChatId());
        // Sex 0 shows woman and any other value shows man, matching the item order of the sex
        // action sheet.
        mStvSex.setRightString(getString(user.getSex() == 0 ? R.string.woman : R.string.man));
        // A birthday of 0 milliseconds is treated as unset and shows an empty row; any other value
        // is formatted as yyyy-MM-dd.
        mStvBirthday.setRightString(user.getBirthday() == 0l ? "" : DateUtils.formatWithPattern(new Date(user.getBirthday()), "yyyy-MM-dd"));
        mStvSignature.setRightString(user.getSignature() != null ? user.getSignature() : "");
        loadAvatar(user.getHeadpicImg());
    }

    private void requestUserInfo() {
        Map<String, Object> map = ApiClient.getInstance().createRequestMap();
        // The token is read from CommonEntity's current user, not from the user field, which may
        // already have been replaced by setUser.
        ApiClient.getInstance().request(map, "010301"
                , CommonEntity.getInstance().getUser().getToken()
                , this)
                .compose(bindToLifecycle())
                .subscribe(new UserDetailSuccessHandler(this).setClass(User.class, false));
    }

    @OnClick({R.id.civ_user_icon, R.id.stv_email, R.id.stv_my_qr_code,
            R.id.stv_sex, R.id.stv_signature, R.id.stv_phone, R.id.stv_id, R.id.stv_birthday,
            R.id.tv_nick_name, R.id.stv_address})
    public void onViewClicked(View view) {
        // One Intent is created for every tap, but only the SetDataActivity branches use it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.civ_user_icon: {
                // The item order sets the index UserDetailAvatarPicker receives: 0 is camera, 1 is
                // photo album.
                String[] items = new String[]{getString(R.string.camera), getString(R.string.photo_album)};
                ActionSheetDialog.show(mActivity, true, null, items, new UserDetailAvatarPicker(this));
                break;
            }
            case R.id.tv_nick_name: {
                // SetDataEntity is built from a title, the current value, a hint and the
                // SetDataType that SetDataActivity sends back as its result code.
                SetDataEntity data = new SetDataEntity(
                        getString(R.string.set_nick_name),
                        user.getName(),
                        getString(R.string.edit_user_nick_name),
                        SetDataActivity.SetDataType.aliasWithMe);
                intent.setClass(mActivity, SetDataActivity.class);
                intent.putExtra("keyData", data);
                // Every SetDataActivity launch shares request code 8976, so onActivityResult can
                // only tell them apart by the result code.
                mActivity.startActivityForResult(intent, 8976);
                break;
            }
            case R.id.stv_email:
                SetDataEntity data = new SetDataEntity(
                        getString(R.string.set_email),
                        user.getEmail(),
                        getString(R.string.set_user_email),
                        SetDataActivity.SetDataType.email);
                intent.setClass(mActivity, SetDataActivity.class);
                intent.putExtra("keyData", data);
                mActivity.startActivityForResult(intent, 8976);
                break;
            case R.id.stv_my_qr_code:
                // The QR screen receives a snapshot of the chat id, name and avatar taken at tap
                // time.
                MyQrCodeEntity myQrCodeEntity = new MyQrCodeEntity();
                myQrCodeEntity.setChatId(user.getChatId());
                myQrCodeEntity.setNickName(user.getName());
                myQrCodeEntity.setHeadpicImg(user.getHeadpicImg());
                MyQrCodeActivity.start(mContext, myQrCodeEntity);
                break;
            case R.id.stv_sex: {
                // Index 0 is woman and 1 is man, the same mapping fillUserInfo uses when it shows
                // sex 0 as woman.
                String[] items = new String[]{getString(R.string.woman), getString(R.string.man)};
                ActionSheetDialog.show(mActivity, true, null, items, new UserDetailSexPicker(this));
                break;
            }
            case R.id.stv_signature:
                SetDataEntity entity = new SetDataEntity(
                        getString(R.string.my_signature),
                        user.getSignature(),
                        getString(R.string.set_signature_max_60),
                        SetDataActivity.SetDataType.signature);
                intent.setClass(mActivity, SetDataActivity.class);
                intent.putExtra("keyData", entity);
                mActivity.startActivityForResult(intent, 8976);
                break;
            case R.id.stv_id:
                SetDataEntity data2 = new SetDataEntity(
                        getString(R.string.set_user_id),
                        user.getChatId(),
                        getString(R.string.set_user_id),
                        SetDataActivity.SetDataType.chatId);
                intent.setClass(mActivity, SetDataActivity.class);
                intent.putExtra("keyData", data2);
                mActivity.startActivityForResult(intent, 8976);
                break;
            case R.id.stv_birthday:
                // Dates range from 1970-01-01 to now. The current birthday is formatted to
                // yyyy-MM-dd and parsed back, which drops its time of day before the picker opens
                // on it.
                birthdayPicker = new TimePickerDialog.Builder()
                        .setType(Type.YEAR_MONTH_DAY)
                        .setMinMillseconds(DateUtils.parseToMillis("1970-01-01", "yyyy-MM-dd"))
                        .setMaxMillseconds(System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.gray_FCCF3B))
                        .setCurrentMillseconds(DateUtils.parseToMillis(DateUtils.formatMillis(user.getBirthday(), "yyyy-MM-dd"), "yyyy-MM-dd"))
                        .setTitleStringId(getString(R.string.birthday))
                        .setCallBack(new UserDetailBirthdayPicker(this))
                        .build();
                birthdayPicker.show(getSupportFragmentManager(), "year_month_day");
                break;
            default:
                break;
        }
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        // Both CAMERA and READ_EXTERNAL_STORAGE must already be granted; the method never requests
        // them and only shows a toast when either is missing.
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // The file name is P plus the current milliseconds plus .jpg in the quick chat
            // directory, so each capture gets a new name unless two fall in the same millisecond.
            String path = CommonUtils.getQuickChatDir() +
                    "/P" +
                    System.currentTimeMillis() +
                    ".jpg";
            // Both branches leave cameraFile pointing at the same path, and imageUri starts as its
            // file URI.
            if (FileUtils.isFileExists(path)) {
                cameraFile = FileUtils.getFileByPath(path);
                imageUri = Uri.fromFile(cameraFile);
            } else {
                cameraFile = new File(path);
                imageUri = Uri.fromFile(cameraFile);
            }

            // From Android N, handing a file URI to another app throws FileUriExposedException, so
            // a content URI from the FileProvider authority is used instead. That authority must
            // match the provider declared for the app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri = FileProvider.getUriForFile(mActivity, "com.solsanix.chat.provider", cameraFile);
            }
            CameraUtils.takePhoto(mActivity, imageUri, REQUEST_CROP_IMAGE);
        } else {
            ToastUtils.show(getString(R.string.please_open_carame_permission));
        }
    }

    @SuppressLint("CheckResult")
    private void processPickedImage(String path, boolean dele) {
        // Compression runs on the io scheduler and the result is consumed on the main thread. A
        // failure in either step is only logged, so the avatar is not changed.
        Flowable.just(path).observeOn(Schedulers.io())
                .map(new UserAvatarCompressFunction(this, path))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserAvatarFileConsumer(this, dele), throwable -> Timber.e(throwable));
    }

    /**
     * Two loads run: ImageLoader puts the plain avatar into the icon, and Glide delivers a blurred
     * copy (radius 25, sampling 3) to UserAvatarTarget, falling back to default_avatar when the
     * load fails.
     */
    private void loadAvatar(String headpicImg) {
        ImageLoader.loadAvatar(this, headpicImg, mCivUserIcon);
        GlideApp.with(mActivity).load(CommonUtils.getFileUrl(headpicImg))
                .dontAnimate()
                .error(R.drawable.default_avatar)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                .into(new UserAvatarTarget(this));
    }

    /**
     * 上传头像文件
     */
    private void uploadAvatarFile(String filePath) {
        // The file is uploaded with the IMAGE message content type while a LoadingDialog is shown,
        // and the response is parsed into a FileEntity by PhotoPushCallback.
        ApiClient.getInstance().uploadFile(filePath, new LoadingDialog(mActivity)
                , MessageContentType.IMAGE.getMsgContentType())
                .compose(bindToLifecycle())
                .subscribe(new PhotoPushCallback(this).setContext(this).setClass(FileEntity.class, true));
    }

    /**
     * Reads the MediaStore DATA column for the URI and returns the value in the first row, or null
     * when the query returns no rows; the cursor is closed before returning.
     */
    public String getPathFromUri(final Uri uri) {
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
        String path = null;
        if (cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            path = cursor.getString(columnIndex);
        }
        cursor.close();
        return path;
    }

    /**
     * 更新用户信息
     */
    private void updateUserInfo(Map<String, Object> params) {
        // The base request map is merged after the caller's fields, so any key present in both
        // takes the base map's value.
        params.putAll(ApiClient.getInstance().createRequestMap());
        // This is the same request code updateAvatar sends, here carrying whatever profile fields
        // the caller put into params.
        ApiClient.getInstance().request(params, "010302", CommonEntity.getInstance().getUser().getToken(), new LoadingDialog(mActivity))
                .compose(bindToLifecycle())
                .subscribe(new UserDetailUpdateSuccessHandler(this, params).setContext(mActivity));
    }

    private void updateAvatar(String oriPath, String thumbnailPath) {
        Map<String, Object> map = ApiClient.getInstance().createRequestMap();
        // The thumbnail path is sent as headpicImg and the original as headpicOriginal, and the
        // callback gets the thumbnail path.
        map.put("headpicImg", thumbnailPath);
        map.put("headpicOriginal", oriPath);
        ApiClient.getInstance().request(map, "010302", CommonEntity.getInstance().getUser().getToken(), new LoadingDialog(this))
                .compose(bindToLifecycle())
                .subscribe(new AvatarUploadCallback(this, thumbnailPath));
    }

    // Static accessors for the callback classes.
    public static Activity getActivity(UserDetailActivity activity) {
        return activity.mActivity;
    }

    public static void setUser(UserDetailActivity activity, User user) {
        // Only replaces the field; the rows change only after refreshUserInfo is called.
        activity.user = user;
    }

    public static User getUser3(UserDetailActivity activity) {
        return activity.user;
    }

    public static void refreshUserInfo(UserDetailActivity activity) {
        // Re-renders every row and reloads both avatar images from the current user field.
        activity.fillUserInfo();
    }

    public static void uploadAvatarFile(UserDetailActivity activity, String filePath) {
        activity.uploadAvatarFile(filePath);
    }

    public static void updateUserInfo(UserDetailActivity activity, Map<String, Object> params) {
        activity.updateUserInfo(params);
    }

    public static void updateAvatar(UserDetailActivity activity, String oriPath, String thumbnailPath) {
        activity.updateAvatar(oriPath, thumbnailPath);
    }

    public static void openCamera(UserDetailActivity activity) {
        activity.openCamera();
    }

    public static void openGallery(UserDetailActivity activity) {
        activity.openGallery();
    }
}
