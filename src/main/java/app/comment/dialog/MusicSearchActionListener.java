/*
 * Starts a music search when the keyboard's search action is pressed with non-empty text. On the
 * first search it builds the result adapter, binds it to the list, and attaches the item click and
 * paging listeners. Every search then shows the result area and triggers an automatic refresh,
 * which runs the search from page 1 through MusicRefreshListener.
 */
package app.comment.dialog;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solsanix.chat.mvp.ui.adapter.MusicAdapter;
import com.solsanix.chat.utils.view.dialog.MusicDialogFragment;

import app.util2.StringUtils;

import java.util.ArrayList;

// 搜索事件
public class MusicSearchActionListener implements TextView.OnEditorActionListener {

    public final MusicDialogFragment musicFragment;

    public MusicSearchActionListener(MusicDialogFragment musicFragment) {
        this.musicFragment = musicFragment;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 搜索音频
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // An empty query does nothing and leaves the results hidden.
            if (!StringUtils.isEmpty((Object) v.getText().toString())) {
                // The setup runs once, because the adapter stays on the fragment after the first
                // search.
                if (MusicDialogFragment.getAdapter(musicFragment) == null) {
                    MusicDialogFragment.setAdapter(musicFragment, new MusicAdapter(new ArrayList<>()));
                    musicFragment.mRvSearchMusic.setLayoutManager(new LinearLayoutManager(musicFragment.context));
                    MusicDialogFragment.getAdapter(musicFragment).bindToRecyclerView(musicFragment.mRvSearchMusic);
                    MusicDialogFragment.getAdapter(musicFragment).setOnItemChildClickListener(MusicDialogFragment.getItemChildClickListener(musicFragment));
                    // 设置刷新事件
                    musicFragment.mSrlSearchMusic.setOnRefreshLoadMoreListener(new MusicRefreshListener(this));
                }
                musicFragment.mSrlSearchMusic.setVisibility(View.VISIBLE);
                // autoRefresh calls MusicRefreshListener.onRefresh, which resets the page to 1 and
                // searches.
                musicFragment.mSrlSearchMusic.autoRefresh();
            }
        }
        // Returns false even after a search, so the action is not marked as consumed.
        return false;
    }
}
