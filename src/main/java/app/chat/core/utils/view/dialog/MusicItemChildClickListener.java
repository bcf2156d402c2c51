/*
 * Dispatches taps inside the music sheet's result rows by the item's download status. The row's
 * item is taken from the fragment's adapter. Picks and preview toggles go out over EventBus, and
 * the fragment's selected index marks which preview is currently playing.
 */
package app.chat.core.utils.view.dialog;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.MusicClickMessage;
import com.solsanix.chat.entity.MusicItemEntity;
import com.solsanix.chat.utils.view.dialog.MusicDialogFragment;

import app.chat.media.music.MusicDownloader;
import app.util2.CommonUtils;
import app.util2.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * Taps on the music sheet's search results, by the item's status: 1 downloads it, 2 says it is
 * downloading, 3 (downloaded) picks it (row, enter button) or plays/stops its preview (cover).
 */
public class MusicItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final MusicDialogFragment fragment;

    public MusicItemChildClickListener(MusicDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The item comes from the fragment's own adapter, not from the adapter argument.
        MusicItemEntity item = MusicDialogFragment.getAdapter(fragment).getItem(position);
        if (item.status == 1) {
            // The download gets the save name, the row position and the full file url.
            MusicDownloader.getInstance().download(item.saveFileName(), position, CommonUtils.getFileUrl(item.getBgmPath()));
        } else if (item.status == 2) {
            ToastUtils.show(fragment.getString(R.string.downind));
        } else if (item.status == 3 && view.getId() != R.id.iv_music_cover) {
            // Any tapped view except the cover posts the item itself as the pick.
            EventBus.getDefault().post(item);
        } else if (item.status == 3) {
            MusicClickMessage message = new MusicClickMessage();
            // The row's play icon travels with the message.
            message.setImageView((ImageView) MusicDialogFragment.getAdapter(fragment).getViewByPosition(position, R.id.iv_music_play));
            // The selected index toggles. With index 4, a cover tap on 4 sends status 0 and clears
            // the index to -1; a tap on 2 sends status 1 and sets the index to 2.
            boolean playing = position == MusicDialogFragment.getSelectedIndex(fragment);
            message.setStatus(playing ? 0 : 1);
            message.setPath(item.getLoadPath());
            MusicDialogFragment.setSelectedIndex(fragment, playing ? -1 : position);
            EventBus.getDefault().post(message);
        }
    }
}
