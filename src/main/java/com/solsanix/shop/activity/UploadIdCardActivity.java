/*
 * Lets the user fill two image slots, the back and the front of an ID card, from the camera or the
 * gallery, preview or clear each slot, and then compress and upload both. A click stores the
 * tapped view id in pickedViewId. The picker dialog listener then starts the camera or the Matisse
 * selector, and onActivityResult uses that saved id to send the returned path to setBackImage or
 * setFrontImage. These two setters are the only writers of the path fields, and they switch
 * between the add and hint views and the image and delete views. Submit needs both paths; it
 * compresses them on the IO thread and passes the new absolute paths to an ApiClient upload whose
 * result goes to UploadIdCardResultHandler.
 */
package com.solsanix.shop.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.entity.FileEntity;
import com.nordelor.common.enums.MessageContentType;
import com.solsanix.shop.R;
import com.solsanix.shop.R2;

import byc.imagewatcher.ImageWatcherHelper;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import app.image.ImageLoader;
import app.dialog.ListDialogHelper;
import app.dialog.ScaledImageTarget;
import app.network.ApiClient;
import app.util2.CameraUtils;
import app.util2.ClickThrottle;
import app.util2.CommonUtils;
import app.util2.FileUtils;
import app.util2.PermissionHelper;
import app.util2.ToastUtils;
import app.common.base.util.picker.ImageEngine;

import app.shop.listener.UploadIdCardResultHandler;
import app.shop.listener.UploadIdCardDialogListener;
import app.shop.listener.UploadIdCardCallback;
import app.shop.listener.ImageCompressFunction;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class UploadIdCardActivity extends BaseActivity {


    /**
     * Labels for the picker dialog, filled in initData with camera first and photo second, and
     * handed to the dialog listener through imageOptionsOf.
     */
    public List<String> imageOptions;

    @BindView(R2.id.iv_back_icon_test)
    public ImageView mIvBackIconTest;
    @BindView(R2.id.iv_add_id_card_back_icon)
    public ImageView mIvAddIdCardBackIcon;
    @BindView(R2.id.tv_add_back_hint)
    public TextView mTvAddBackHint;
    @BindView(R2.id.iv_id_card_back_icon)
    public ImageView mIvIdCardBackIcon;
    @BindView(R2.id.iv_delete_back_icon)
    public ImageView mIvDeleteBackIcon;
    @BindView(R2.id.g_2)
    public Guideline mG2;

    @BindView(R2.id.iv_front_icon_test)
    public ImageView mIvFrontIconTest;
    @BindView(R2.id.iv_add_id_card_front_icon)
    public ImageView mIvAddIdCardFrontIcon;
    @BindView(R2.id.tv_add_front_hint)
    public TextView mTvAddFrontHint;
    @BindView(R2.id.iv_id_card_front_icon)
    public ImageView mIvIdCardFrontIcon;
    @BindView(R2.id.iv_delete_front_icon)
    public ImageView mIvDeleteFrontIcon;


    /**
     * Id of the last view whose click passed the throttle, including the delete and submit views.
     * onActivityResult fills a slot only when this still holds one of the two add icon ids.
     */
    public int pickedViewId;

    /**
     * Uri passed to the camera: a file Uri of tempFile, replaced by a FileProvider content Uri on
     * API 24 and above.
     */
    public Uri imageUri;
    /**
     * Output file for the camera. The photo is read back from here rather than from the result
     * Intent, so the field is saved and restored across recreation.
     */
    public File tempFile;
    /**
     * A null path means the slot is empty; submit refuses while either path is null.
     */
    public String backImagePath = null;
    public String frontImagePath = null;
    /**
     * Built in initData; onBackPressed asks it first whether it consumes the back press.
     */
    public ImageWatcherHelper imagePreviewer;
    /**
     * Absolute paths of the compressed files. The list is rebuilt on every successful compression
     * just before uploading.
     */
    public List<String> uploadedPaths;

    // Accessors for the listener classes
    public static Context contextOf(UploadIdCardActivity activity) {
        return activity.mContext;
    }

    public static List imageOptionsOf(UploadIdCardActivity activity) {
        return activity.imageOptions;
    }

    public static void callRequestStoragePermission(UploadIdCardActivity activity) {
        activity.requestStoragePermission();
    }

    public static void callTakePhoto(UploadIdCardActivity activity) {
        activity.takePhoto();
    }

    public static Activity activityOf(UploadIdCardActivity activity) {
        return activity.mActivity;
    }

    /**
     * The id passed here goes straight into openImageSelector, which hands it to Matisse as
     * maxSelectable.
     */
    public static void callOpenImageSelector(UploadIdCardActivity activity, int pickedViewId) {
        activity.openImageSelector(pickedViewId);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.shop_activity_card_id_upload;
    }

    /**
     * Needs the bound views to be non-null already, because setFrontImage(null) and
     * setBackImage(null) change their visibility. Both slots start empty.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        imageOptions = new ArrayList<>();
        imageOptions.add(getString(R.string.camera));
        imageOptions.add(getString(R.string.photo));
        setFrontImage(null);
        setBackImage(null);

        imagePreviewer = CommonUtils.buildImageOptions(this);

        // Restores the camera target after recreation, so a result delivered to a new instance
        // still reaches the right slot and file. A missing key keeps the current pickedViewId,
        // which is 0 on a fresh instance.
        if (savedInstanceState != null) {
            pickedViewId = savedInstanceState.getInt("pickedViewId", pickedViewId);
            String tempPath = savedInstanceState.getString("tempFile");
            if (tempPath != null) {
                tempFile = new File(tempPath);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in initData.
        outState.putInt("pickedViewId", pickedViewId);
        if (tempFile != null) {
            outState.putString("tempFile", tempFile.getAbsolutePath());
        }
    }


    @Override
    public void onBackPressed() {
        // When imagePreviewer.handleBackPressed() returns true, the back press is consumed and the activity stays
        // open.
        if (imagePreviewer.handleBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @OnClick({R2.id.iv_add_id_card_back_icon,
            R2.id.iv_delete_back_icon,
            R2.id.iv_add_id_card_front_icon,
            R2.id.iv_id_card_front_icon,
            R2.id.iv_delete_front_icon,
            R2.id.tv_submit,
            R2.id.iv_id_card_back_icon})
    public void onClick(View view) {
        // A throttled click returns before pickedViewId is overwritten, so the previous target is
        // kept.
        if (!ClickThrottle.isClickAllowed()) {
            return;
        }
        pickedViewId = view.getId();
        // Both add icons open the same dialog; which slot the result goes to is decided later only
        // from pickedViewId.
        if (pickedViewId == R.id.iv_add_id_card_back_icon) {
            showPickerDialog();
        } else if (pickedViewId == R.id.iv_delete_back_icon) {
            setBackImage(null);
        } else if (pickedViewId == R.id.iv_add_id_card_front_icon) {
            showPickerDialog();
        } else if (pickedViewId == R.id.iv_id_card_front_icon) {
            previewImage(frontImagePath);
        } else if (pickedViewId == R.id.iv_delete_front_icon) {
            setFrontImage(null);
        } else if (pickedViewId == R.id.tv_submit) {
            submit();
        } else if (pickedViewId == R.id.iv_id_card_back_icon) {
            previewImage(backImagePath);
        }
    }

    private void submit() {
        if (backImagePath == null || frontImagePath == null) {
            ToastUtils.show(R.string.shop_please_id_card_image);
            return;
        }

        // The upload order is back first, then front. For example, paths [back.jpg, front.jpg] are
        // compressed and uploaded in that order.
        List<String> paths = new ArrayList<>();
        paths.add(backImagePath);
        paths.add(frontImagePath);
        compressAndUpload(paths, false);
    }

    private void showPickerDialog() {
        // The listener receives this activity. The static bridges above expose context, options,
        // permission request, camera and selector to such listener classes.
        ListDialogHelper.showListDialog(this, null, imageOptions, new UploadIdCardDialogListener(this));
    }

    @SuppressLint("CheckResult")
    private void requestStoragePermission() {
        // Asks RxPermissions for camera and storage permissions; the outcome goes to
        // UploadIdCardCallback.
        PermissionHelper.requestCameraStoragePermissions(new RxPermissions(this), true, new UploadIdCardCallback(this));
    }

    private void takePhoto() {
        // Names the file from the current time in milliseconds, for example a time of 1234 gives
        // "<dir>/P1234.jpg". Both branches leave tempFile pointing at this path with a file Uri;
        // the existence check only changes how the File is obtained.
        String filePath = CommonUtils.getQuickChatDir() + "/P" + System.currentTimeMillis() + ".jpg";
        if (FileUtils.isFileExists(filePath)) {
            tempFile = FileUtils.getFileByPath(filePath);
            imageUri = Uri.fromFile(tempFile);
        } else {
            tempFile = new File(filePath);
            imageUri = Uri.fromFile(tempFile);
        }

        // From API 24 (N), handing a file Uri to another app throws FileUriExposedException, so a
        // content Uri is built instead. The authority string must match a FileProvider the app
        // declares.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(mActivity, "com.solsanix.chat.provider", tempFile);
        }

        // Request code 100 is the one onActivityResult matches for the camera.
        CameraUtils.openCamera(this, imageUri, 100);
    }


    /**
     * A null path resets the slot to empty: add icon and hint visible, image and delete icon
     * INVISIBLE, which keeps their layout space. A non-null path stores it, swaps the visibility
     * and loads the image with a placeholder.
     */
    private void setBackImage(String path) {
        if (path == null) {
            backImagePath = null;
            mIvAddIdCardBackIcon.setVisibility(View.VISIBLE);
            mTvAddBackHint.setVisibility(View.VISIBLE);
            mIvIdCardBackIcon.setVisibility(View.INVISIBLE);
            mIvDeleteBackIcon.setVisibility(View.INVISIBLE);
        } else {
            backImagePath = path;
            mIvAddIdCardBackIcon.setVisibility(View.INVISIBLE);
            mTvAddBackHint.setVisibility(View.INVISIBLE);
            mIvIdCardBackIcon.setVisibility(View.VISIBLE);
            mIvDeleteBackIcon.setVisibility(View.VISIBLE);

            ImageLoader.with(mContext)
                    .load(path)
                    .placeholder(com.nordelor.common.R.drawable.video_list_bg_default)
                    .into(new ScaledImageTarget(mIvIdCardBackIcon, 100));
        }


    }

    /**
     * Mirror of setBackImage for the front slot and its own four views.
     */
    private void setFrontImage(String path) {
        if (path == null) {
            frontImagePath = null;
            mIvAddIdCardFrontIcon.setVisibility(View.VISIBLE);
            mTvAddFrontHint.setVisibility(View.VISIBLE);
            mIvIdCardFrontIcon.setVisibility(View.INVISIBLE);
            mIvDeleteFrontIcon.setVisibility(View.INVISIBLE);
        } else {
            frontImagePath = path;
            mIvAddIdCardFrontIcon.setVisibility(View.INVISIBLE);
            mTvAddFrontHint.setVisibility(View.INVISIBLE);
            mIvIdCardFrontIcon.setVisibility(View.VISIBLE);
            mIvDeleteFrontIcon.setVisibility(View.VISIBLE);

            ImageLoader.with(mContext)
                    .load(path)
                    .placeholder(com.nordelor.common.R.drawable.video_list_bg_default)
                    .into(new ScaledImageTarget(mIvIdCardFrontIcon, 100));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 24 comes from openImageSelector; only the first picked path is used.
        if (requestCode == 24 && resultCode == RESULT_OK) {
            List<String> pathList = Matisse.obtainPathResult(data);
            if (pickedViewId == mIvAddIdCardBackIcon.getId()) {
                setBackImage(pathList.get(0));
            } else if (pickedViewId == mIvAddIdCardFrontIcon.getId()) {
                setFrontImage(pathList.get(0));
            }
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            File file = new File(tempFile.getAbsolutePath());
            Timber.d("文件大小 %s", file.length());
            CameraUtils.notifyMediaScanner(mContext, file.getPath());
            if (pickedViewId == mIvAddIdCardBackIcon.getId()) {
                setBackImage(file.getPath());
            } else if (pickedViewId == mIvAddIdCardFrontIcon.getId()) {
                setFrontImage(file.getPath());
            }
        }
    }


    /**
     * bindToLifecycle ties the subscription to this activity's lifecycle. The result handler
     * parses the response as FileEntity.
     */
    private void uploadImages(List<String> paths, int msgContentType) {
        ApiClient.getInstance()
                .uploadFiles(paths, this, msgContentType)
                .compose(bindToLifecycle())
                .subscribe(new UploadIdCardResultHandler(this)
                        .setClass(FileEntity.class, true));
    }

    /**
     * Local paths become Uris through FileUtils.toUri; others go through CommonUtils.resolveUrl
     * and are parsed. A null path leaves the list empty before show opens it at index 0.
     */
    private void previewImage(String path) {
        List<Uri> paths = new ArrayList<>();
        if (path != null) {
            //是本地图片
            if (FileUtils.isLocalPath(path)) {
                Uri uri = FileUtils.toUri(path);
                paths.add(uri);
            } else {
                paths.add(Uri.parse(CommonUtils.resolveUrl(path)));
            }
        }

        imagePreviewer.show(paths, 0);
    }

    /**
     * Images only, 4 columns, original-size option on, loaded through ImageEngine. Result code 24
     * is matched in onActivityResult.
     */
    private void openImageSelector(int pickedViewId) {
        Matisse.from(this)
                .choose(com.zhihu.matisse.MimeType.ofImage(), true)
                .countable(true)
                .maxSelectable(pickedViewId)
                .maxOriginalSize(1)
                .spanCount(4)
                .originalEnable(true)
                .imageEngine(new ImageEngine())
                .forResult(24);
    }

    @SuppressLint("CheckResult")
    private void compressAndUpload(List<String> paths, boolean flag) {
        for (String path : paths) {
            Timber.d("原文件路径=%s", path);
        }
        // Flowable.just emits the list once. The first observeOn runs the compression map on the
        // IO thread, and the second brings the files back to the main thread to set fields and
        // start the upload. Errors are only logged.
        Flowable.just(paths)
                .observeOn(Schedulers.io())
                .map(new ImageCompressFunction(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(files -> {

                    for (File file : files) {
                        Timber.d("文件生成 %s   路劲 =%s 大小 =%s", FileUtils.isFileExists(file), file.getPath(), file.length());
                    }

                    uploadedPaths = new ArrayList<>();
                    for (int i = 0; i < files.size(); i++) {
                        uploadedPaths.add(files.get(i).getAbsolutePath());
                    }
                    uploadImages(uploadedPaths, MessageContentType.IMAGE.getMsgContentType());
                }, throwable -> Timber.e(throwable));
    }

}
