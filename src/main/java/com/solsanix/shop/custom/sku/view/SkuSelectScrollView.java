/*
 * Builds its rows from the SKU list alone. setSkuList groups every spec value by pid, titles each
 * row with that spec's key, and adds one tappable TextView per distinct vid, tagged with its
 * SpecValuesObjBean. Taps go to onOptionClick, which keeps at most one chosen value per row in
 * chosen. Once every row has a value, it looks up the matching SKU with find. The listener sits in
 * a SkuListenerHolder and is read on each tap, so it can be set or replaced at any time.
 */
package com.solsanix.shop.custom.sku.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solsanix.shop.entity.GoodsSku2Entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.goods.sku.listener.GoodsSkuListener;
import app.goods.sku.listener.SkuListenerHolder;

/**
 * The SKU picker: one row of choices per specification (colour, size, ...) found in the goods' SKUs.
 * Choosing one value in every row selects the SKU that has them all. Goods with a single SKU
 * without specifications have it selected from the start.
 */
public class SkuSelectScrollView extends ScrollView {

    private final LinearLayout content;
    private final SkuListenerHolder holder = new SkuListenerHolder();
    /**
     * Holds the caller's list itself, not a copy; a null list becomes an empty one.
     */
    private List<GoodsSku2Entity> skus = new ArrayList<>();
    /** Spec id -> chosen value id. */
    private final Map<Integer, Integer> chosen = new LinkedHashMap<>();
    /**
     * Maps a spec id to that row's option views, in first-seen order. Its size is the number of
     * rows a complete choice needs.
     */
    private final Map<Integer, List<TextView>> rows = new LinkedHashMap<>();
    private GoodsSku2Entity selectedSku;

    public SkuSelectScrollView(Context context) {
        this(context, null);
    }

    public SkuSelectScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setListener(GoodsSkuListener listener) {
        holder.setListener(listener);
    }

    public GoodsSku2Entity getSelectedSku() {
        return selectedSku;
    }

    public void setSkuList(List<GoodsSku2Entity> skuList) {
        skus = skuList == null ? new ArrayList<>() : skuList;
        chosen.clear();
        rows.clear();
        content.removeAllViews();
        // A single SKU with no spec values builds no rows and is selected at once, but
        // onSkuSelected is not called for it. Any other list starts with nothing selected.
        selectedSku = skus.size() == 1 && skus.get(0).getSpecValuesObj().isEmpty() ? skus.get(0) : null;
        Map<Integer, String> names = new LinkedHashMap<>();
        Map<Integer, Map<Integer, GoodsSku2Entity.SpecValuesObjBean>> values = new LinkedHashMap<>();
        for (GoodsSku2Entity sku : skus) {
            for (GoodsSku2Entity.SpecValuesObjBean value : sku.getSpecValuesObj()) {
                // A later SKU with the same pid overwrites the row title. A repeated vid replaces
                // the earlier bean but keeps its place in the row.
                names.put(value.getPid(), value.getKey());
                values.computeIfAbsent(value.getPid(), k -> new LinkedHashMap<>()).put(value.getVid(), value);
            }
        }
        for (Map.Entry<Integer, String> spec : names.entrySet()) {
            TextView title = new TextView(getContext());
            title.setText(spec.getValue());
            content.addView(title);
            LinearLayout row = new LinearLayout(getContext());
            List<TextView> options = new ArrayList<>();
            for (GoodsSku2Entity.SpecValuesObjBean value : values.get(spec.getKey()).values()) {
                TextView option = new TextView(getContext());
                option.setText(value.getValue());
                // Padding is given in raw pixels, not dp.
                option.setPadding(24, 12, 24, 12);
                option.setTag(value);
                option.setOnClickListener(this::onOptionClick);
                row.addView(option);
                options.add(option);
            }
            rows.put(spec.getKey(), options);
            HorizontalScrollView scroll = new HorizontalScrollView(getContext());
            scroll.addView(row);
            content.addView(scroll);
        }
    }

    private void onOptionClick(View option) {
        GoodsSku2Entity.SpecValuesObjBean value = (GoodsSku2Entity.SpecValuesObjBean) option.getTag();
        GoodsSkuListener listener = holder.getListener();
        // Read before the row is cleared, because clearing unselects this view as well.
        boolean deselect = option.isSelected();
        // Unselects every option in the tapped row, so each spec keeps a single choice.
        for (TextView other : rows.get(value.getPid())) other.setSelected(false);
        // Tapping the chosen option again drops that spec's choice and any selected SKU.
        if (deselect) {
            chosen.remove(value.getPid());
            selectedSku = null;
            if (listener != null) listener.onSpecValueDeselected(value);
            return;
        }
        option.setSelected(true);
        chosen.put(value.getPid(), value.getVid());
        if (listener != null) listener.onSpecValueSelected(value);
        // Example: with a colour row and a size row, choosing only a colour gives chosen a size of
        // 1 against 2 rows, so find is skipped and selectedSku becomes null.
        selectedSku = chosen.size() == rows.size() ? find() : null;
        if (selectedSku != null && listener != null) listener.onSkuSelected(selectedSku);
    }

    /** The SKU having every chosen value, or null. */
    private GoodsSku2Entity find() {
        // For each SKU, counts the values that equal the chosen vid for their pid. SKUs are tried
        // in list order, and the first one whose count reaches chosen.size() is returned.
        for (GoodsSku2Entity sku : skus) {
            int matched = 0;
            for (GoodsSku2Entity.SpecValuesObjBean value : sku.getSpecValuesObj()) {
                Integer vid = chosen.get(value.getPid());
                if (vid != null && vid == value.getVid()) matched++;
            }
            // Example: with red and M chosen, a red/M SKU counts 2 and is returned, while red/L
            // counts 1 and is skipped.
            if (matched == chosen.size()) return sku;
        }
        // Reached when no SKU has the whole combination, such as a colour and a size that are
        // never sold together.
        return null;
    }
}
