/*
 * Starts the camera or the video picker for a result, keeps an optional background track in
 * RecordMusicManager, and passes a returned video to VideoEditerSDK and CoverUtil. CoverUtil
 * reports the thumbnail back through onCoverPath, which opens SendVideoActivity with both paths.
 * videoPath is the state the two callbacks share: onActivityResult sets it before asking for the
 * cover, and onCoverPath reads it.
 */
package com.solsanix.chat.mvp.ui.tcvideo.videorecord;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.nordelor.common.base.BaseActivity;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.MusicItemEntity;
import com.solsanix.chat.mvp.ui.activity.CameraViewActivity;
import com.solsanix.chat.mvp.ui.activity.video.SendVideoActivity;
import com.solsanix.chat.mvp.ui.tcvideo.videochoose.TCVideoPickerActivity;
import com.solsanix.chat.utils.view.dialog.MusicDialogFragment;
import com.tencent.qcloud.ugckit.module.effect.VideoEditerSDK;
import com.tencent.qcloud.ugckit.module.record.MusicInfo;
import com.tencent.qcloud.ugckit.module.record.RecordMusicManager;
import com.tencent.qcloud.ugckit.utils.CoverUtil;

/**
 * Where a short video starts: record one with the camera or pick one from the device, optionally
 * with background music, then go on to publish it with its first frame as cover.
 */
public class TCVideoRecordActivity extends BaseActivity implements View.OnClickListener,
        MusicDialogFragment.OnMusicCallbackListener, CoverUtil.ICoverListener {
    /**
     * These request codes tell the camera's result from the picker's in onActivityResult.
     */
    public static final int REQUEST_RECORD = 1;
    public static final int REQUEST_PICK = 2;

    public TextView mTvMusicName;
    public MusicDialogFragment musicDialog;
    public String videoPath;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_video_record;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Clears any track left in the shared music manager, so a new video starts without music.
        RecordMusicManager.getInstance().setMusicInfo(null);
        mTvMusicName = findViewById(R.id.tv_music_name);
        findViewById(R.id.tv_record).setOnClickListener(this);
        findViewById(R.id.tv_pick).setOnClickListener(this);
        findViewById(R.id.tv_music).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_record) {
            startActivityForResult(new Intent(this, CameraViewActivity.class), REQUEST_RECORD);
        } else if (view.getId() == R.id.tv_pick) {
            startActivityForResult(new Intent(this, TCVideoPickerActivity.class), REQUEST_PICK);
        } else if (view.getId() == R.id.tv_music) {
            // A new dialog is made on each tap; the field lets onItemSelected dismiss it.
            musicDialog = new MusicDialogFragment();
            musicDialog.setOnMusicCallbackListener(this);
            musicDialog.show(getSupportFragmentManager(), "music");
        }
    }

    @Override
    public void onItemSelected(MusicItemEntity entity) {
        // Copies the chosen item's number, title and load path into a MusicInfo that replaces the
        // manager's current track.
        MusicInfo info = new MusicInfo();
        info.bgmNo = entity.getBgmNo();
        info.name = entity.getTitle();
        info.path = entity.getLoadPath();
        RecordMusicManager.getInstance().setMusicInfo(info);
        mTvMusicName.setText(entity.getTitle());
        musicDialog.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result is ignored, and videoPath keeps its earlier value.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        // The camera also takes photos (type 1); only a video (type 2) is published here.
        if (requestCode == REQUEST_RECORD && data.getIntExtra(CameraViewActivity.KEY_DATA_2, 0) == 2) {
            videoPath = data.getStringExtra(CameraViewActivity.KEY_DATA);
        } else if (requestCode == REQUEST_PICK) {
            videoPath = data.getStringExtra("file");
        } else {
            // Any other request code, or a camera photo, ends here without touching the editor.
            return;
        }
        // The SDK is initialised before its editor takes the path, and the cover input is set
        // before createThumbFile is asked for the thumbnail.
        VideoEditerSDK.getInstance().initSDK();
        VideoEditerSDK.getInstance().getEditer().setVideoPath(videoPath);
        CoverUtil.getInstance().setInputPath(videoPath);
        CoverUtil.getInstance().createThumbFile(this);
    }

    @Override
    public void onCoverPath(String coverPath) {
        Intent intent = new Intent(this, SendVideoActivity.class);
        intent.putExtra("key_video_editer_path", videoPath);
        intent.putExtra("coverpath", coverPath);
        startActivity(intent);
    }
}
