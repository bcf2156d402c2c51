/*
 * Lists the music items of one background-music menu, loaded page by page from the server into a
 * vertical list, and follows download progress through a listener registered with the
 * MusicDownloader singleton. The menu number arrives as the "constant_key_data" argument.
 * initLazyData builds the list, adapter and listeners and starts an automatic refresh. Listener
 * and callback classes reach the fragment's state through the static accessors, and onDestroy
 * removes the download listener so the singleton no longer holds this fragment.
 */
package com.solsanix.chat.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.MusicItemEntity;
import com.solsanix.chat.mvp.ui.adapter.MusicAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.base.BaseFragment;
import app.network.ApiClient;
import app.view.LoadingView;
import app.chat.listener2.MusicItemRefreshListener;
import app.chat.listener2.MusicListRequestCallback;
import app.chat.listener2.MusicItemChildClickListener;
import app.chat.listener2.BgmDownloadListener;
import app.chat.media.music.MusicDownloader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MusicItemFragment extends BaseFragment implements LoadingView {
    @BindView(R.id.rv_music)   public RecyclerView mRvMusic;
    @BindView(R.id.srl_music)  public SmartRefreshLayout mSrlMusic;

    public String bgmMenuNo = null;
    public List<MusicItemEntity> musicList;
    public MusicAdapter adapter;
    /**
     * -1 means no item is selected; it changes only through setSelectedIndex.
     */
    public int selectedIndex = -1;
    /**
     * Sent as-is by requestMusicItems; nothing in this class changes it.
     */
    public int pageNo = 1;
    public int pageSize = 20;
    public MusicDownloader.OnDownloadListener musicListener;

    public BaseQuickAdapter.OnItemChildClickListener childClickListener = new MusicItemChildClickListener(this);

    public static MusicItemFragment newInstance(String data) {
        Bundle args = new Bundle();
        args.putString("constant_key_data", data);
        MusicItemFragment fragment = new MusicItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void initData(Bundle instanceState) {
        // bgmMenuNo stays null if the argument is missing and is then sent as null in the request.
        bgmMenuNo = getArguments().getString("constant_key_data");
    }

    @Override public void initLazyData() {
        super.initLazyData();
        // The list and adapter are created here rather than in initData, so getAdapter returns
        // null until the lazy load has run.
        musicList = new ArrayList<MusicItemEntity>();
        adapter = new MusicAdapter(musicList);
        mRvMusic.setLayoutManager(new LinearLayoutManager(mContext));
        adapter.bindToRecyclerView(mRvMusic);
        mSrlMusic.setOnRefreshLoadMoreListener(new MusicItemRefreshListener(this));
        adapter.setOnItemChildClickListener(childClickListener);
        mSrlMusic.autoRefresh();
        mRvMusic.setNestedScrollingEnabled(false);
        registerMusicListener();
    }

    @Override public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_music_item, container, false);
    }

    @Override public void startLoad() {

    }

    @Override public void closeLoad() {
        mSrlMusic.closeHeaderOrFooter();
    }

    @Override public void onDestroy() {
        // The null check covers a fragment destroyed before its lazy load ran, when no listener
        // was ever registered.
        if (musicListener != null) {
            MusicDownloader.getInstance().removeDownloadListener(musicListener);
            musicListener = null;
        }
        super.onDestroy();
    }

    private void registerMusicListener() {
        musicListener = new BgmDownloadListener(this);
        MusicDownloader.getInstance().addDownloadListener(musicListener);
    }

    private void requestMusicItems() {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("bgmMenuNo", bgmMenuNo);
        // The response goes to a MusicListRequestCallback given the activity and the
        // MusicItemEntity class, with the subscription bound to the fragment's lifecycle.
        ApiClient.getInstance().request(params, "030102", CommonEntity.getInstance().getUser().getToken(), this)
                .compose(bindToLifecycle())
                .subscribe(new MusicListRequestCallback(MusicItemFragment.this).setContext(mActivity).setClass(MusicItemEntity.class, true));
    }

    // Static accessors that the list's listeners and callbacks call.
    public static MusicAdapter getAdapter(MusicItemFragment f) { return f.adapter; }
    public static void setMusicList(MusicItemFragment f, List<MusicItemEntity> musicList) { f.musicList = musicList; }
    public static int getSelectedIndex(MusicItemFragment f) { return f.selectedIndex; }
    public static void setSelectedIndex(MusicItemFragment f, int index) { f.selectedIndex = index; }
    /**
     * reloadMusic sends the request with whatever pageNo and menu number are current, so callers
     * that page must set pageNo first.
     */
    public static void reloadMusic(MusicItemFragment f) { f.requestMusicItems(); }
}
