/*
 * Plays one video full screen from a FileEntity passed under EXTRA_FULL_DATA. A thumbnail, when
 * present, is loaded as the poster. The video then starts from its local path, or, when no local
 * path is set, from its remote URL through a caching proxy. Back presses go to the player first,
 * and playback is released when the screen pauses.
 */
package com.solsanix.chat.mvp.ui.activity.chat;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.entity.FileEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.utils.view.MyjzvdStd;

import app.chat.listener.FullVideoBackClickListener;
import app.chat.base.video.play.cache.preload.manager.VideoCacheManager;
import app.util2.CommonUtils;
import app.image.ImageLoader;

public class FullVideoActivity extends BaseActivity {

	public static final String EXTRA_FULL_DATA = "fullData";
	public static final int REQUEST_CODE = 1001;
	@BindView(R.id.jzvdstd_video)
	public MyjzvdStd mJzvdstdVideo;
	public FileEntity fileEntity;

	@Override
	public int initView(Bundle savedInstanceState) {
		return R.layout.activity_full_video;
	}

	@SuppressLint("CheckResult")
	@Override
	public void initData(Bundle savedInstanceState) {
		fileEntity = getIntent().getParcelableExtra(EXTRA_FULL_DATA);
		//设置封面图
		if (fileEntity.getThumbnailUrl() != null) {
			ImageLoader.loadChatImage(mActivity, fileEntity.getThumbnailUrl(), mJzvdstdVideo.posterImageView);
		}
		// A null local path is the only test for remote playback; both branches set the same
		// transition name.
		if (fileEntity.getLocalityPath() == null) {
			mJzvdstdVideo.setTransitionName(getString(R.string.tn_start_video));
			playRemoteVideo(fileEntity.getUrl());
		} else {
			mJzvdstdVideo.setTransitionName(getString(R.string.tn_start_video));
			playLocalVideo(fileEntity.getLocalityPath());
		}
		mJzvdstdVideo.titleTextView.setVisibility(View.GONE);
		mJzvdstdVideo.backButton.setOnClickListener(new FullVideoBackClickListener(this));
	}

	private void playRemoteVideo(String url) {
		VideoCacheManager videoCacheManager = VideoCacheManager.getInstance(this);
		// Play through the local caching proxy
		String childUrl = videoCacheManager.getProxy().getProxyUrl(CommonUtils.getFileUrl(url));
		mJzvdstdVideo.setUp(childUrl, " ", 1);
		mJzvdstdVideo.startVideo();
	}

	private void playLocalVideo(String videoPath) {
		Jzvd player = mJzvdstdVideo;
		if (player != null) {
			player.setUp(videoPath, "", 1);
			mJzvdstdVideo.startVideo();
		}
	}


	@Override
	public void onBackPressed() {
		// Jzvd.backPress runs before the default handling so the player can leave its own
		// full-screen state first.
		Jzvd.backPress();
		super.onBackPressed();
	}


	@Override
	public void onPause() {
		super.onPause();
		// Releases every player, not only this one, after the activity's own pause handling has
		// run.
		Jzvd.releaseAllVideos();
	}
}
