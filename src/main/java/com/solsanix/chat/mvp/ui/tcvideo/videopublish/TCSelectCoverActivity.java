/*
 * The frames are taken once in initData, when the adapter is built, so the caller must pass
 * "video_path". Each tap saves the tapped bitmap through ThumbnailPicker, and the activity always
 * ends.
 */
package com.solsanix.chat.mvp.ui.tcvideo.videopublish;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.base.BaseActivity;
import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.adapter.SelectCoverAdapter;

import app.social.chat.mvp.ui.media.picker.thumbnail.ThumbnailPicker;

/**
 * Picks a video's cover among frames of the video (extra "video_path"); the saved cover's path goes
 * back under "constant_key_data".
 */
public class TCSelectCoverActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    /**
     * The number of frames offered as candidate covers.
     */
    public static final int FRAME_COUNT = 8;

    public RecyclerView mRvCover;
    public SelectCoverAdapter adapter;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_select_cover;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mRvCover = findViewById(R.id.rv_cover);
        mRvCover.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new SelectCoverAdapter(ThumbnailPicker.frames(getIntent().getStringExtra("video_path"), FRAME_COUNT));
        adapter.bindToRecyclerView(mRvCover);
        // Taps arrive in onItemClick with the adapter position of the frame.
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        String cover = ThumbnailPicker.save(this, (Bitmap) adapter.getItem(position));
        // When save returns null no result is set, so the caller gets RESULT_CANCELED with no
        // data; the activity finishes either way.
        if (cover != null) {
            setResult(RESULT_OK, new Intent().putExtra("constant_key_data", cover));
        }
        finish();
    }
}
