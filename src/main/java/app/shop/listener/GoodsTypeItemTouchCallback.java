package app.shop.listener;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsanix.shop.activity.GoodsTypeAndValueActivity;

import app.touch.ItemDragCallback;

/**
 * Drag callback whose state, drag-finish and swipe hooks are all empty, so none of those events
 * changes the activity or its list.
 */
public class GoodsTypeItemTouchCallback extends ItemDragCallback {
    public final GoodsTypeAndValueActivity activity;

    public GoodsTypeItemTouchCallback(GoodsTypeAndValueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateChanged(@NonNull RecyclerView.ViewHolder viewHolder, int actionState, int isCurrentlyActive) {

    }

    @Override
    public void onDragFinished(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

    }
}
