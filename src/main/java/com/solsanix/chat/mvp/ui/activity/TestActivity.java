/*
 * A manual test screen whose button handlers start file upload, video processing and several
 * dialog variants with fixed inputs. Video goes through processVideo: files over 5 MB are
 * re-encoded first, smaller ones only get a cover thumbnail, and callback objects take it from
 * there. Those callbacks reach the private publishVideo through runPublishVideo to upload with the
 * stored signature. onCreate records a launch state before the base class runs.
 */
package com.solsanix.chat.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.FileEntity;
import com.nordelor.common.enums.MessageContentType;
import com.solsanix.chat.MyApplication;
import com.solsanix.chat.R;
import com.tencent.qcloud.ugckit.module.effect.VideoEditerSDK;
import com.tencent.qcloud.ugckit.module.upload.TXUGCPublish;
import com.tencent.qcloud.ugckit.module.upload.TXUGCPublishTypeDef;
import com.tencent.qcloud.ugckit.utils.CoverUtil;
import com.tencent.qcloud.ugckit.utils.VideoPathUtil;
import com.tencent.ugc.TXVideoEditer;

import app.api.handler.ApiRequests;
import app.ui.callback.TestAddressCallback;
import app.ui.callback.VideoGenerateListener;
import app.ui.callback.VideoPublishListener;
import app.ui.callback.VideoUploadCoverCallback;
import app.dialog.SmsCodeDialog;
import app.network.ApiClient;
import app.util2.FileUtils;
import app.util2.LaunchStateHolder;
import app.util2.ToastUtils;

import timber.log.Timber;

public class TestActivity extends BaseActivity {

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_test;
    }

    @Override
    @SuppressLint("CheckResult")
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    /**
     * A static bridge so the generate and cover callbacks can start publishing once they have the
     * final video and cover paths.
     */
    public static void runPublishVideo(TestActivity activity, String coverFilePath, String videoPath, String path,
                                       int fileMsgType, TXUGCPublishTypeDef.ITXVideoPublishListener iTXVideoPublishListener) {
        activity.publishVideo(coverFilePath, videoPath, path, fileMsgType, iTXVideoPublishListener);
    }

    /**
     * Uploads a fixed local video path as the video message type; the result arrives in
     * TestAddressCallback, parsed as a FileEntity.
     */
    public void button1(View view) {
        String file = "/storage/emulated/0/Android/media/com.example.chat/1620887747572/2021-05-13-14-35-49-142.mp4";
        uploadFile(file, MessageContentType.VIDEO.getMsgContentType());
    }

    /**
     * Runs the same fixed path through processVideo with the default publish listener.
     */
    public void button2(View view) {
        String path = "/storage/emulated/0/Android/media/com.example.chat/1620887747572/2021-05-13-14-35-49-142.mp4";

        processVideoDefault(path, MessageContentType.VIDEO.getMsgContentType());
    }

    /**
     * Shows the three-button dialog with null listeners, so its buttons trigger no callback here.
     */
    public void button3(View view) {

        SmsCodeDialog.showThreeButtonDialog(this,
                null,
                null,
                null,
                "fadfasd",
                true);
    }

    public void button4(View view) {
        SmsCodeDialog.showCommodityGroupEditDialog(TestActivity.this,
                "button4",
                "button4",
                10,
                null, null);
    }

    public void button5(View view) {
        SmsCodeDialog.showForwardEditDialog(TestActivity.this,
                "",
                "button5",
                "button5", null, null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The launch state is stored before super.onCreate, so it is already in place when the
        // base class's creation logic runs.
        LaunchStateHolder.getInstance().setState(2);
        super.onCreate(savedInstanceState);

    }


    private void uploadFile(final String path, int type) {
        ApiClient.getInstance().uploadFile(path, this, type).subscribe(new TestAddressCallback(this).setClass(FileEntity.class, true));
    }

    private void processVideoDefault(String path, int fileMsgType) {
        processVideo(path, fileMsgType, new VideoPublishListener(this));
    }

    public void processVideo(final String path, final int fileMsgType,
                             TXUGCPublishTypeDef.ITXVideoPublishListener iTXVideoPublishListener

    ) {
        long fileSize = FileUtils.getFileSize(path);
        // The threshold is 5 * 1024 * 1024 = 5,242,880 bytes. A 6 MB file (6,291,456 bytes) takes
        // the compression branch, while a file of exactly 5,242,880 bytes goes straight to
        // thumbnail creation.
        if (fileSize > 5 * 1024 * 1024) {
            Timber.d("视频文件过大，压缩文件开始 %s", System.currentTimeMillis());
            // Releasing, clearing and re-initialising the shared SDK gives a fresh editor, so no
            // state from an earlier edit carries into this one.
            VideoEditerSDK.getInstance().releaseSDK();
            VideoEditerSDK.getInstance().clear();
            VideoEditerSDK.getInstance().initSDK();
            TXVideoEditer txVideoEditer = VideoEditerSDK.getInstance().getEditer();
            txVideoEditer.setVideoPath(path);
            // The output path is generated before encoding and handed to the generate listener,
            // together with the original path and the publish listener, for the steps that follow.
            String videoOutputPath = VideoPathUtil.generateVideoPath();
            txVideoEditer.generateVideo(0, videoOutputPath);
            txVideoEditer.setVideoGenerateListener(new VideoGenerateListener(this, videoOutputPath, path, fileMsgType, iTXVideoPublishListener));
        } else {
            // The input path must be set on the shared CoverUtil before createThumbFile, because
            // the thumbnail is taken from whatever path was set last.
            CoverUtil.getInstance().setInputPath(path);
            Timber.d("获取视频缩略图开始：%s", System.currentTimeMillis());
            CoverUtil.getInstance().createThumbFile(new VideoUploadCoverCallback(this, path, fileMsgType, iTXVideoPublishListener));
        }
    }

    /**
     * 视频发布
     */
    private void publishVideo(String coverFilePath, String videoPath, String path, int fileMsgType, TXUGCPublishTypeDef.ITXVideoPublishListener iTXVideoPublishListener) {
        Timber.d("获取视频缩略图结束：%s ：文件路劲：%s", System.currentTimeMillis(), coverFilePath);
        // A new publisher is created on every call, using the application context so it does not
        // hold on to this activity.
        TXUGCPublish txugcPublish = new TXUGCPublish(MyApplication.getInstance().getApplicationContext());
        TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
        // Publishing needs a non-null signature. Without one, nothing is uploaded and the listener
        // is never attached, so it gets no callback for this call.
        if (CommonEntity.getInstance().getTCSignEntity() != null && CommonEntity.getInstance().getTCSignEntity().getSignature() != null) {
            param.signature = CommonEntity.getInstance().getTCSignEntity().getSignature();
            param.videoPath = videoPath;
            param.coverPath = coverFilePath;
            txugcPublish.setListener(iTXVideoPublishListener);
            txugcPublish.publishVideo(param);
        } else {
            // The user is told to retry while a fresh signature is requested; the video is not
            // queued for a later upload.
            ToastUtils.show("上传延签signature过期，正重新获取，请稍后再试");
            ApiRequests.requestTcSign(null);
        }
    }


}
