/*
 * Lists recharge rules as plain text rows, optionally behind one header view taken from the
 * caller's layout. Whether a header is set shifts everything: the item count, the view type of
 * position 0 and the offset from adapter position to list index. Rows report the tapped rule and
 * its list index to the listener.
 */
package com.solsanix.chat.mvp.ui.live.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solsanix.chat.mvp.ui.live.bean.CoinBean;
import com.solsanix.chat.mvp.ui.live.interfaces.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/** The recharge rules (coins for a price) under a header view (the balance). */
public class CoinAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int HEAD = 0;
    public static final int ITEM = 1;
    public final Context context;
    /**
     * Pixel height given to the header; rule rows get at least a third of it, so 300 gives rows at
     * least 100 high.
     */
    public final int headHeight;
    public final String coinName;
    public final List<CoinBean> list = new ArrayList<>();
    public View contactView;
    public OnItemClickListener<CoinBean> onItemClickListener;

    public CoinAdapter(Context context, int headHeight, String coinName) {
        this.context = context;
        this.headHeight = headHeight;
        this.coinName = coinName;
    }

    /** The header: the balance view, moved from its place in the layout into the list. */
    public void setContactView(View view) {
        contactView = view;
        // A view can have only one parent, so it is taken out of the layout before the
        // RecyclerView adds it.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<CoinBean> listener) {
        onItemClickListener = listener;
    }

    public void setList(List<CoinBean> rules) {
        list.clear();
        if (rules != null) {
            list.addAll(rules);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, and only when one is set.
        return contactView != null && position == 0 ? HEAD : ITEM;
    }

    @Override
    public int getItemCount() {
        return list.size() + (contactView != null ? 1 : 0);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The single header view is reused as it is; rule rows are new TextViews built in code.
        View view = viewType == HEAD ? contactView : new TextView(context);
        if (viewType == ITEM) {
            ((TextView) view).setGravity(Gravity.CENTER_VERTICAL);
            view.setMinimumHeight(headHeight / 3);
        }
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewType == HEAD ? headHeight : ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == HEAD) {
            return;
        }
        // Removes the header's slot: with a header, position 3 is list index 2; without one,
        // positions equal indexes.
        int index = position - (contactView != null ? 1 : 0);
        // The row reads coin, the coin name, three spaces, then ¥ and money, so coin 60 and money
        // 6 show as 60, the name, and ¥6.
        CoinBean bean = list.get(index);
        ((TextView) holder.itemView).setText(bean.getCoin() + " " + coinName + "   \u00a5" + bean.getMoney());
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(bean, index);
            }
        });
    }
}
