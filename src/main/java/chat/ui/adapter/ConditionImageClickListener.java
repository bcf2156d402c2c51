/*
 * Captures the adapter, the grid and the row's entity when the row is bound. On a tap it passes
 * the image watcher the tapped view, every view of the grid and the entity's images as Uris.
 */
package chat.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.nordelor.common.custom.NineGridView;
import com.solsanix.chat.entity.ConditionAndVideoEntity;
import com.solsanix.chat.mvp.ui.adapter.ConditionAndVideoAdapter;

/**
 * A tap on one of a moment's images shows all of them in the image watcher, from the tapped one.
 */
public class ConditionImageClickListener implements NineGridView.OnImageClickListener {
    public final ConditionAndVideoAdapter adapter;
    public final NineGridView nineGridView;
    public final ConditionAndVideoEntity item;

    public ConditionImageClickListener(ConditionAndVideoAdapter adapter, NineGridView nineGridView, ConditionAndVideoEntity item) {
        this.adapter = adapter;
        this.nineGridView = nineGridView;
        this.item = item;
    }

    @Override
    public void onImageClick(int index, View imageView) {
        // The watcher gets the tapped view together with all the grid's views, matched to the Uri
        // list built from item's images.
        ConditionAndVideoAdapter.getImageWatcher(adapter).show((ImageView) imageView, nineGridView.getImageViews(), ConditionAndVideoAdapter.uriListOf(adapter, item.getImgList()));
    }
}
