/*
 * Handles taps inside a row of the background-music list based on each item's status. Status 1
 * starts a download, 2 shows the downind toast, and 3 means the file is stored locally. A tap on
 * the row or its enter button posts a local item on EventBus. A tap on the cover toggles preview
 * playback by posting a MusicClickMessage and updating the fragment's selected index. Any other
 * status does nothing.
 */
package app.chat.listener2;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.MusicClickMessage;
import com.solsanix.chat.entity.MusicItemEntity;
import com.solsanix.chat.mvp.ui.fragment.MusicItemFragment;

import app.chat.media.music.MusicDownloader;
import app.util2.CommonUtils;
import app.util2.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class MusicItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final MusicItemFragment fragment;

    public MusicItemChildClickListener(MusicItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        MusicItemEntity itemEntity = MusicItemFragment.getAdapter(fragment).getItem(position);
        switch (view.getId()) {
            case R.id.cl_music_item:
            case R.id.tv_music_enter:
                //当前歌曲直接选中
                if (itemEntity.status == 1) {
                    // The downloader gets the save file name, the row position and a URL built
                    // from the item's BGM path by CommonUtils.getFileUrl.
                    MusicDownloader.getInstance()
                            .download(itemEntity.saveFileName(), position, CommonUtils.getFileUrl(itemEntity.getBgmPath()));
                } else if (itemEntity.status == 2) {
                    ToastUtils.show(fragment.getString(R.string.downind));
                } else if (itemEntity.status == 3) {
                    // For a downloaded item the entity itself is the event, so a subscriber
                    // receives the full item.
                    EventBus.getDefault().post(itemEntity);
                }
                break;
            case R.id.iv_music_cover:
                if (itemEntity.status == 1) {
                    //当前状态为下载
                    MusicDownloader.getInstance()
                            .download(itemEntity.saveFileName(), position, CommonUtils.getFileUrl(itemEntity.getBgmPath()));
                } else if (itemEntity.status == 2) {
                    ToastUtils.show(fragment.getString(R.string.downind));
                } else if (itemEntity.status == 3) {
                    // The selected index marks the playing row, with -1 for none. With row 2
                    // playing, tapping row 2 sends status 0 and sets the index to -1. Tapping row
                    // 5 instead sends status 1 with row 5's load path and sets the index to 5.
                    if (position == MusicItemFragment.getSelectedIndex(fragment)) {
                        //再次点击正在播放的项，停止播放
                        MusicClickMessage musicClickMessage = new MusicClickMessage();
                        // The message carries this row's play icon view, looked up from the
                        // adapter by position.
                        musicClickMessage.setImageView((ImageView) MusicItemFragment.getAdapter(fragment).getViewByPosition(position, R.id.iv_music_play));
                        musicClickMessage.setStatus(0);
                        MusicItemFragment.setSelectedIndex(fragment, -1);
                        EventBus.getDefault().post(musicClickMessage);
                    } else {
                        //播放音乐
                        MusicClickMessage musicClickMessage = new MusicClickMessage();
                        musicClickMessage.setImageView((ImageView) MusicItemFragment.getAdapter(fragment).getViewByPosition(position, R.id
                                .iv_music_play));
                        musicClickMessage.setStatus(1);
                        musicClickMessage.setPath(itemEntity.getLoadPath());
                        MusicItemFragment.setSelectedIndex(fragment, position);
                        EventBus.getDefault().post(musicClickMessage);
                    }
                }
                break;
        }
    }
}
