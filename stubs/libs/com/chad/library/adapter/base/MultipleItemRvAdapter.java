// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (com.chad.library): an adapter that hands each
// item to the provider registered for its view type (getViewType), which gives layout and binding.
package com.chad.library.adapter.base;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.util.ProviderDelegate;

import java.util.List;

/**
 * Sends each position to the provider registered for its item's getViewType; a null item gets -255
 * and throws unless a provider is registered for that type. finishInitialize must run before any
 * view is created, or mItemProviders is null. Clicks go to the adapter's listeners when they are
 * set, otherwise to the provider. Positions are shifted past the header rows and ignored when out
 * of range.
 */
public abstract class MultipleItemRvAdapter<T, V extends BaseViewHolder> extends BaseQuickAdapter<T, V> {
    private SparseArray<BaseItemProvider> mItemProviders;
    protected ProviderDelegate mProviderDelegate;

    public MultipleItemRvAdapter(@Nullable List<T> data) {
        super(data);
    }

    /** Call from the subclass constructor once the fields that registerItemProvider reads are set. */
    public void finishInitialize() {
        mProviderDelegate = new ProviderDelegate();
        registerItemProvider();
        mItemProviders = mProviderDelegate.getItemProviders();
    }

    protected abstract int getViewType(T t);

    public abstract void registerItemProvider();

    @Override
    protected int getDefItemViewType(int position) {
        T item = mData.get(position);
        return item != null ? getViewType(item) : -255;
    }

    @Override
    protected V onCreateDefViewHolder(ViewGroup parent, int viewType) {
        BaseItemProvider provider = mItemProviders.get(viewType);
        if (provider == null) throw new IllegalStateException("ViewType: " + viewType + " no such provider found");
        provider.mContext = parent.getContext();
        return createBaseViewHolder(parent, provider.layout());
    }

    @Override
    protected void bindViewClickListener(final V holder) {
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getLayoutPosition() - getHeaderLayoutCount();
            if (position < 0 || position >= mData.size()) return;
            if (getOnItemClickListener() != null) {
                getOnItemClickListener().onItemClick(this, v, position);
            } else {
                provider(holder).onClick(holder, mData.get(position), position);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            int position = holder.getLayoutPosition() - getHeaderLayoutCount();
            if (position < 0 || position >= mData.size()) return false;
            if (getOnItemLongClickListener() != null) {
                return getOnItemLongClickListener().onItemLongClick(this, v, position);
            }
            return provider(holder).onLongClick(holder, mData.get(position), position);
        });
    }

    @SuppressWarnings("unchecked")
    private BaseItemProvider<T, V> provider(V holder) {
        return mItemProviders.get(holder.getItemViewType());
    }

    @Override
    protected void convert(@NonNull V helper, T item) {
        BaseItemProvider<T, V> provider = provider(helper);
        provider.mData = mData;
        provider.convert(helper, item, helper.getLayoutPosition() - getHeaderLayoutCount());
    }

    @Override
    protected void convertPayloads(@NonNull V helper, T item, @NonNull List<Object> payloads) {
        BaseItemProvider<T, V> provider = provider(helper);
        provider.mData = mData;
        provider.convertPayloads(helper, item, helper.getLayoutPosition() - getHeaderLayoutCount(), payloads);
    }
}
