/*
 * Shows a bottom sheet for choosing background music. When the view is created it requests tab
 * categories and builds one MusicItemFragment per category inside a ViewPager. It also runs paged
 * keyword searches whose results go to a search list. Previews play on the shared VoiceRecorder
 * and are started and stopped by MusicClickMessage events from EventBus. A MusicItemEntity event
 * stops the preview and passes the item to the registered OnMusicCallbackListener. Static methods
 * expose the private search, the tab setup and the paging fields to listener objects that were
 * given this fragment, and onDestroy undoes the registrations made in onCreateView and
 * onViewCreated.
 */
package com.solsanix.chat.utils.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.MusicClickMessage;
import com.solsanix.chat.entity.MusicItemEntity;
import com.solsanix.chat.entity.MusicTabEntity;
import com.solsanix.chat.mvp.ui.adapter.MusicAdapter;
import com.solsanix.chat.mvp.ui.fragment.MusicItemFragment;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.chat.input.VoiceRecorder;
import app.chat.core.utils.view.dialog.MusicItemChildClickListener;
import app.comment.dialog.MusicListSetCallback;
import app.comment.dialog.MusicPageLoadCallback;
import app.comment.dialog.MusicPlayStateListener;
import app.comment.dialog.MusicSearchActionListener;
import app.comment.dialog.MusicSearchTextWatcher;
import app.base.BaseFragment;
import app.dialog.BottomSheetFragment;
import app.dialog.FragmentTabAdapter;
import app.dialog.LoadingDialog;
import app.network.ApiClient;
import app.network.ResponseObserver;
import app.util2.CommonUtils;
import app.view.LoadingView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MusicDialogFragment extends BottomSheetFragment implements LoadingView {

    @BindView(R.id.tv_music_title)
    public TextView mTvMusicTitle;
    @BindView(R.id.iv_close)
    public ImageView mIvClose;
    @BindView(R.id.et_search)
    public EditText mEtSearch;
    @BindView(R.id.tab_music)
    public TabLayout mTabMusic;
    @BindView(R.id.vp_music_content)
    public ViewPager mVpMusicContent;
    @BindView(R.id.iv_clear)
    public ImageView mIvClear;
    @BindView(R.id.rv_search_music)
    public RecyclerView mRvSearchMusic;
    @BindView(R.id.srl_search_music)
    public SmartRefreshLayout mSrlSearchMusic;
    public Unbinder unbinder;
    public FragmentTabAdapter pagerAdapter;
    public List<String> tabNames;
    public List<BaseFragment> fragments;
    public VoiceRecorder musicPlayer;
    public MusicClickMessage clickMessage;
    public MusicAdapter adapter;
    /**
     * Page sent with each search. It starts at 1 and is changed from outside through setPageNo.
     */
    public int pageNo = 1;
    public int pageSize = 20;
    /**
     * Starts at -1. This class only stores it and exposes it through getSelectedIndex and
     * setSelectedIndex.
     */
    public int selectedIndex = -1;
    /**
     * Created as a field, so the same listener object is attached in onViewCreated and replaced
     * with null in onDestroy.
     */
    public VoiceRecorder.PlaybackListener playerListener = new MusicPlayStateListener(this);

    /**
     * Stays null until the first search.
     */
    public ResponseObserver itemObserver = null;
    public Disposable disposable;
    /**
     * May stay null, in which case choosing an item only stops the preview.
     */
    public OnMusicCallbackListener callback;

    public interface OnMusicCallbackListener {
        void onItemSelected(MusicItemEntity entity);
    }

    // Accessors used by the listener classes.
    public static MusicAdapter getAdapter(MusicDialogFragment fragment) {
        return fragment.adapter;
    }

    public static BaseQuickAdapter.OnItemChildClickListener getItemChildClickListener(MusicDialogFragment fragment) {
        return fragment.itemChildClickListener;
    }

    public static int getPageNo(MusicDialogFragment fragment) {
        return fragment.pageNo;
    }

    public static void doSearch(MusicDialogFragment fragment) {
        fragment.requestSearch();
    }

    public static MusicClickMessage getClickMessage(MusicDialogFragment fragment) {
        return fragment.clickMessage;
    }

    public static int getPageSize(MusicDialogFragment fragment) {
        return fragment.pageSize;
    }

    public static int getSelectedIndex(MusicDialogFragment fragment) {
        return fragment.selectedIndex;
    }

    /**
     * Each setter returns the value it assigned, so a caller can assign and use the value in one
     * expression.
     */
    public static MusicAdapter setAdapter(MusicDialogFragment fragment, MusicAdapter adapter) {
        fragment.adapter = adapter;
        return adapter;
    }

    public static int setSelectedIndex(MusicDialogFragment fragment, int selectedIndex) {
        fragment.selectedIndex = selectedIndex;
        return selectedIndex;
    }

    public static int setPageNo(MusicDialogFragment fragment, int pageNo) {
        fragment.pageNo = pageNo;
        return pageNo;
    }

    public static void doSetupTabs(MusicDialogFragment fragment, List list) {
        fragment.setupTabs(list);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored for onCreateView, which runs after onAttach and uses this context for the peek
        // height.
        this.context = context;
    }

    public Context context;

    @Override
    public void startLoad() {

    }

    @Override
    public void closeLoad() {
        // The fragment is passed as the LoadingView of search requests. Ending the header or
        // footer here stops the refresh layout's pull or load-more state.
        mSrlSearchMusic.closeHeaderOrFooter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // setPeekHeight is given CommonUtils.dpToPx(context, 30.0F) and uses the context captured
        // in onAttach.
        this.setPeekHeight(CommonUtils.dpToPx(context, 30.0F));
        View rootView = inflater.inflate(R.layout.v_dialog_select_music, container, false);
        // The Unbinder is kept so onDestroy can release these bindings. A binding can be unbound
        // only once.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Only the disposable of the most recent search request is stored, so only that one is
        // disposed here.
        if (disposable != null) {
            disposable.dispose();
        }
        if (musicPlayer != null) {
            // A non-null clickMessage means playFile was last called without a later stop event,
            // so the preview is stopped. The listener is then removed in every case so the shared
            // player no longer calls back into this fragment.
            if (clickMessage != null) {
                musicPlayer.stopPlay();
                clickMessage = null;
            }
            musicPlayer.setPlaybackListener(null);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requestTabs();
        // Guarded because EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mEtSearch.addTextChangedListener(new MusicSearchTextWatcher(this));
        mEtSearch.setOnEditorActionListener(new MusicSearchActionListener(this));

        // getInstance takes the activity and returns the player shared through VoiceRecorder. The
        // listener attached here is detached in onDestroy.
        musicPlayer = VoiceRecorder.getInstance(getActivity());
        musicPlayer.setPlaybackListener(playerListener);
    }

    private void requestTabs() {
        // Uses request code 030101 and the user's token. The observer is configured with
        // MusicTabEntity.class.
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        ApiClient.getInstance().request(params, "030101", CommonEntity.getInstance().getUser().getToken(), new LoadingDialog(getActivity())).
                subscribe(new MusicListSetCallback(this).setContext(getActivity()).setClass(MusicTabEntity.class, true));
    }

    private void requestSearch() {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        // With the defaults, the first search sends pageNo 1, pageSize 20 and the current box text
        // as key. An empty box sends an empty key.
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        params.put("key", mEtSearch.getText().toString());
        // The observer is created on the first search only and reused for later pages. Its
        // disposable is taken after subscribing, so onDestroy disposes the latest request.
        if (itemObserver == null) {
            itemObserver = new MusicPageLoadCallback(this).setContext(getActivity()).setClass(MusicItemEntity.class, true);
        }
        ApiClient.getInstance().request(params, "030105", CommonEntity.getInstance().getUser().getToken(), this).subscribe(itemObserver);
        disposable = itemObserver.getDisposable();
    }

    private void setupTabs(List<MusicTabEntity> data) {
        // Null or empty data returns at once and leaves the tabs and pager untouched.
        if (data == null || data.size() == 0) {
            return;
        }
        tabNames = new ArrayList<>();
        fragments = new ArrayList<>();
        // Names, tabs and fragments are appended in the same order, so index i of each list
        // belongs to the same category.
        for (MusicTabEntity entity : data) {
            tabNames.add(entity.getBgmMenuName());
            mTabMusic.addTab(mTabMusic.newTab());
            fragments.add(MusicItemFragment.newInstance(entity.getBgmMenuNo()));
        }
        pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), fragments, tabNames);
        mVpMusicContent.setAdapter(pagerAdapter);
        // Links tab selection to pager paging. Tab titles come from the pager adapter.
        mTabMusic.setupWithViewPager(mVpMusicContent);
    }

    @OnClick({R.id.iv_clear, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Clearing the text counts as an edit, so the watcher added in onViewCreated sees
                // it.
                mEtSearch.getText().clear();
                break;
            case R.id.iv_close:
                dismiss();
                break;
            default:
        }
    }

    @Subscribe
    public void onEventMusicClickEntity(MusicClickMessage message) {
        // Status 0 stops playback and forgets the message. Any other status first stops a running
        // preview and then plays the new message's path, so a new preview replaces the old one.
        if (message.getStatus() == 0) {
            musicPlayer.stopPlay();
            clickMessage = null;
        } else {
            if (clickMessage != null) {
                musicPlayer.stopPlay();
            }
            clickMessage = message;
            musicPlayer.playFile(message.getPath());
        }
    }

    @Subscribe
    public void onEventMusicItemEntity(MusicItemEntity entity) {
        // Stops the preview but leaves clickMessage set, so onDestroy will call stopPlay again.
        if (clickMessage != null) {
            musicPlayer.stopPlay();
        }
        if (callback != null) {
            callback.onItemSelected(entity);
        }
    }

    public OnMusicCallbackListener getOnMusicCallbackListener() {
        return callback;
    }

    public void setOnMusicCallbackListener(OnMusicCallbackListener callback) {
        this.callback = callback;
    }

    /**
     * A single instance held as a field, so getItemChildClickListener returns the same listener to
     * every caller.
     */
    public BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = new MusicItemChildClickListener(this);

}
