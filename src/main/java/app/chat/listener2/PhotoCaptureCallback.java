/*
 * Once permission handling calls back, picks an output file for a new photo, stores the file and
 * its Uri on the chat fragment, and launches the camera.
 */
package app.chat.listener2;

import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.solsanix.chat.mvp.ui.fragment.ChatFunctionFragment;

import com.tbruyelle.rxpermissions2.Permission;

import app.util2.CameraUtils;
import app.util2.CommonUtils;
import app.util2.FileUtils;
import app.util2.PermissionHelper;

import java.io.File;

/**
 * 拍照代码处理.
 */

public class PhotoCaptureCallback implements PermissionHelper.PermissionCallback{
    public final ChatFunctionFragment fragment;

    public PhotoCaptureCallback(ChatFunctionFragment fragment){

        this.fragment = fragment;
    }

    @Override
    public void onCallBack(Permission permission) {
        final String currentDir=CommonUtils.getQuickChatDir();
        // The name is "P" plus the current time in milliseconds with a .jpg suffix, placed in the
        // app's quick chat directory.
        String cameraFilePath=currentDir+"/P"+System.currentTimeMillis()+".jpg";
        // Both branches store the same file and a file Uri; they differ only in how the File
        // object is obtained.
        if (FileUtils.isFileExists(cameraFilePath)){
            //判断是否有这个文件
            File cameraFile = FileUtils.getFileByPath(cameraFilePath);
            fragment.setCameraFile(cameraFile);

            fragment.setCameraUri(Uri.fromFile(cameraFile));

        }else {
            File cameraFile = new File(cameraFilePath);
            fragment.setCameraFile(cameraFile);

            fragment.setCameraUri(Uri.fromFile(cameraFile));

        }
        if (Build.VERSION.SDK_INT >= 24) {
            fragment.setCameraUri(FileProvider.getUriForFile(fragment.getContextActivity(), "com.solsanix.chat.provider", fragment.getCameraFile()));
        }
        CameraUtils.startCamera(fragment,fragment.getCameraUri(), 273);
    }
}
