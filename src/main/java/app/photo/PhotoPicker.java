/*
 * Offers a camera-or-gallery choice and starts the matching flow from either an activity or a
 * fragment host. One of the init methods must run first: it fills the two-item options list and
 * sets context and the owner. Every later step prefers the activity when it is set, else the host.
 * showOptionsDialog records maxCount; PickerItemListener then either requests permission, leading
 * through CameraCallback to takePhoto, or opens Matisse with request code 24. processSelected
 * compresses files on an io thread and stores the output paths in selectedPaths.
 */
package app.photo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.nordelor.common.R;

import com.tbruyelle.rxpermissions2.RxPermissions;

import app.base.BaseFragment;
import app.dialog.ListDialogHelper;
import app.util2.ActivityStack;
import app.util2.CameraUtils;
import app.util2.CommonUtils;
import app.util2.FileUtils;
import app.util2.PermissionHelper;
import app.common.base.util.picker.ImageEngine;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 照片选择助手
 * 封装相机拍照和相册选择
 */
public class PhotoPicker {

    /**
     * Set only by initWithActivity; when non-null it takes priority over host in every launch.
     */
    public FragmentActivity activity;
    public BaseFragment host;
    public Context context;

    public List<String> selectedPaths;
    /**
     * Index 0 holds the camera label; PickerItemListener compares the clicked text against it to
     * tell camera from gallery.
     */
    public List<String> options;
    public int maxCount = 1;

    /**
     * Target file of the most recent capture, exposed through getPhotoFile; its URI is what the
     * camera app writes to.
     */
    public File photoFile;
    public Uri photoUri;

    /**
     * 在Activity中初始化
     */
    public void initWithActivity(FragmentActivity activity) {
        options = new ArrayList<>();
        options.add(activity.getString(R.string.camera));
        options.add(activity.getString(R.string.photo));
        this.context = activity;
        this.activity = activity;
    }

    /**
     * 在Fragment中初始化
     */
    public void initWithHost(BaseFragment host, Context context) {
        // Leaves activity untouched, so if initWithActivity already ran on this instance, the
        // activity still wins.
        options = new ArrayList<>();
        options.add(context.getString(R.string.camera));
        options.add(context.getString(R.string.photo));
        this.context = context;
        this.host = host;
    }

    /**
     * 显示操作选项对话框
     *
     * @param maxCount 最大可选择数量
     */
    public void showOptionsDialog(int maxCount) {
        this.maxCount = maxCount;
        ListDialogHelper.showListDialog(context, null, options, new PickerItemListener(this));
    }

    /**
     * 请求相机权限
     */
    @SuppressLint("CheckResult")
    private void requestCameraPermission() {
        // When neither owner was set, the top activity is used, and the cast throws if that
        // activity is not a FragmentActivity.
        RxPermissions permissionRequest;
        if (activity != null) {
            permissionRequest = new RxPermissions(activity);
        } else if (host != null) {
            permissionRequest = new RxPermissions(host);
        } else {
            // 都为空，用ActivityStack兜底
            permissionRequest = new RxPermissions((FragmentActivity) ActivityStack.getInstance().getTopActivity());
        }
        PermissionHelper.requestCameraStoragePermissions(permissionRequest, true, new CameraCallback(this));
    }

    /**
     * 打开相机拍照
     */
    private void takePhoto() {
        // A millisecond timestamp gives each capture a distinct name of the form P<millis>.jpg in
        // the quick chat directory.
        String basePath = CommonUtils.getQuickChatDir() + "/P" + System.currentTimeMillis() + ".jpg";

        // Both branches end with a File for the same path; the existing-file branch just obtains
        // it through FileUtils.
        if (FileUtils.isFileExists(basePath)) {
            photoFile = FileUtils.getFileByPath(basePath);
            photoUri = Uri.fromFile(photoFile);
        } else {
            photoFile = new File(basePath);
            photoUri = Uri.fromFile(photoFile);
        }

        if (Build.VERSION.SDK_INT >= 24) {
            photoUri = FileProvider.getUriForFile(context, "com.solsanix.chat.provider", photoFile);
        }

        // Request code 100 identifies the camera result; when neither owner is set, no camera is
        // opened.
        if (activity != null) {
            CameraUtils.openCamera(activity, photoUri, 100);
        } else if (host != null) {
            CameraUtils.openCameraInFragment(host, photoUri, 100);
        }
    }

    /**
     * 从相册选择图片
     */
    private void openGallery(int maxCount) {
        // Opens an image-only picker with up to maxCount selections and a four-column grid;
        // request code 24 identifies its result. Nothing opens when neither owner is set.
        if (activity != null) {
            com.zhihu.matisse.Matisse.from(activity)
                    .choose(com.zhihu.matisse.MimeType.ofImage(), true)
                    .countable(true)
                    .maxSelectable(maxCount)
                    .maxOriginalSize(1)
                    .spanCount(4)
                    .originalEnable(true)
                    .imageEngine(new ImageEngine())
                    .forResult(24);
        } else if (host != null) {
            com.zhihu.matisse.Matisse.from(host)
                    .choose(com.zhihu.matisse.MimeType.ofImage(), true)
                    .countable(true)
                    .maxSelectable(maxCount)
                    .maxOriginalSize(1)
                    .spanCount(4)
                    .originalEnable(true)
                    .imageEngine(new ImageEngine())
                    .forResult(24);
        }
    }

    /**
     * 供选项监听器读取选项列表
     */
    public static List getOptions(PhotoPicker photoPicker) {
        return photoPicker.options;
    }

    /**
     * 供选项监听器发起相机权限申请
     */
    public static void startPermissionRequest(PhotoPicker photoPicker) {
        photoPicker.requestCameraPermission();
    }

    /**
     * 供选项监听器读取最大可选择数量
     */
    public static int getMaxCount(PhotoPicker photoPicker) {
        return photoPicker.maxCount;
    }

    /**
     * 权限回调后启动拍照
     */
    public static void startTakePhoto(PhotoPicker photoPicker) {
        photoPicker.takePhoto();
    }

    /**
     * 供压缩函数读取上下文
     */
    public static Context getContext(PhotoPicker photoPicker) {
        return photoPicker.context;
    }

    /**
     * 启动相册
     */
    public static void startGallery(PhotoPicker photoPicker, int maxCount) {
        photoPicker.openGallery(maxCount);
    }

    /**
     * 压缩选中的图片并记录生成的文件路径
     */
    @SuppressLint("CheckResult")
    private void processSelected(List<String> selectedPaths, boolean isFinished) {
        for (String path : selectedPaths) {
            timber.log.Timber.d("原文件路径=%s", path);
        }

        // Compression runs on an io thread and the result is handled on the main thread.
        // selectedPaths is replaced only on success; errors are only logged.
        Flowable.just(selectedPaths)
                .observeOn(Schedulers.io())
                .map(new CompressFunction(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(files -> {
                    for (File file : files) {
                        timber.log.Timber.d("文件生成 %s   路劲 =%s 大小 =%s",
                                FileUtils.isFileExists(file), file.getPath(), file.length());
                    }
                    if (files != null) {
                        // A new list is built, so each run replaces earlier results instead of
                        // appending to them.
                        this.selectedPaths = new ArrayList<>();
                        for (int i = 0; i < files.size(); i++) {
                            this.selectedPaths.add(files.get(i).getAbsolutePath());
                        }
                    }
                }, throwable -> timber.log.Timber.e(throwable));
    }

    /**
     * 获取拍照的文件
     */
    public File getPhotoFile() {
        return photoFile;
    }
}
