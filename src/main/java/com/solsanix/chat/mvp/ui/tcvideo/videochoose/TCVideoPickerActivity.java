/*
 * Reads every device video through PickerManagerKit and lists their file names in a plain
 * ListView. On a tap, the chosen entry goes to VideoPickerResultListener as a one-element list.
 * onVideosPicked and onVideoPicked end the activity with RESULT_OK and the file path, and the
 * close button goes through VideoPickerCloseListener.
 */
package com.solsanix.chat.mvp.ui.tcvideo.videochoose;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.nordelor.common.base.BaseActivity;
import com.solsanix.chat.R;
import com.tencent.qcloud.ugckit.module.picker.data.PickerManagerKit;
import com.tencent.qcloud.ugckit.module.picker.data.TCVideoFileInfo;

import app.picker.listener.VideoPickerCloseListener;
import app.picker.listener.VideoPickerResultListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the device's videos; the one tapped goes back to the caller under "file".
 */
public class TCVideoPickerActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    public ListView mLvVideo;
    /**
     * Kept in the same order as the names shown, so a list position indexes it directly.
     */
    public List<TCVideoFileInfo> videos;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_video_picker;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        findViewById(R.id.iv_close).setOnClickListener(new VideoPickerCloseListener(this));
        mLvVideo = findViewById(R.id.lv_video);
        videos = PickerManagerKit.getInstance(this).getAllVideo();
        List<String> names = new ArrayList<>();
        for (TCVideoFileInfo info : videos) names.add(info.getFileName());
        mLvVideo.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        mLvVideo.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ArrayList<TCVideoFileInfo> picked = new ArrayList<>();
        picked.add(videos.get(position));
        new VideoPickerResultListener(this).onPickedList(picked);
    }

    public void onVideoPicked(TCVideoFileInfo info) {
        // TCVideoRecordActivity reads this "file" extra for its pick request.
        setResult(RESULT_OK, new Intent().putExtra("file", info.getFilePath()));
        finish();
    }

    /** Only one video is published at a time: the first one picked. */
    public void onVideosPicked(ArrayList videoList) {
        // The list must hold at least one TCVideoFileInfo; get(0) throws on an empty one.
        onVideoPicked((TCVideoFileInfo) videoList.get(0));
    }
}
