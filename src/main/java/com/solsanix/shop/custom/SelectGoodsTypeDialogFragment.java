/*
 * A bottom-sheet fragment for choosing a SKU, which builds its own spec grids instead of using a
 * scroll view. newInstance packs the product, the SKU list, the quantity and goodsType into
 * arguments, and onViewCreated reads them back. onViewCreated gets the property list, either
 * cached on goodsVo or parsed from its JSON spec config, and adds a title and a four-column grid
 * per property. Each grid's CheckItemAdapter is kept in specAdapters. updateSelection, reached
 * through refreshSelection, matches the chosen values against each SKU to set selectedSku, then
 * refreshes the image, stock, price and buy limit. Purchase clicks need every spec chosen and a
 * matched SKU, and OnSelectCallback hears of the confirmed SKU, the goods and the final count.
 */
package com.solsanix.shop.custom;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solsanix.shop.R;
import com.solsanix.shop.adapter.CheckItemAdapter;
import com.solsanix.shop.entity.GoodsListVoListResultEntity;
import com.solsanix.shop.entity.GoodsPropertyAOEntity;
import com.solsanix.shop.entity.GoodsSku2Entity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;

import app.dialog.BottomSheetFragment;
import app.dialog.LoadingDialog;
import app.network.ApiClient;
import app.view.LoadingView;
import app.util2.ToastUtils;
import app.util2.CommonUtils;
import app.image.ImageLoader;
import app.shop.dialog.listeners.SelectGoodsTypeDialogFragmentSheetCallback;
import app.shop.dialog.listeners.SelectGoodsTypeDialogFragmentPropertyCallback;
import app.shop.dialog.listeners.SelectGoodsTypeDialogFragmentUpdateTask;
import app.shop.dialog.listeners.SelectGoodsTypeDialogFragmentShowTask;
import app.shop.dialog.listeners.SelectGoodsTypeDialogFragmentItemClickListener;
import app.shop.dialog.listeners.SelectGoodsTypeDialogFragmentQuantityListener;
import app.shop.dialog.listeners.SelectGoodsTypeDialogFragmentSuccessCallback;
import app.shop.dialog.listeners.SelectGoodsTypeDialogFragmentChangeListener;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SelectGoodsTypeDialogFragment extends BottomSheetFragment implements LoadingView {
    /**
     * Holds one adapter per property, in property order. updateSelection and allSpecsChosen walk
     * this list.
     */
    public List<CheckItemAdapter> specAdapters = new ArrayList<>();
    public List<GoodsSku2Entity> skus;
    public List<GoodsPropertyAOEntity> propertyList;
    /**
     * May be null. Every use checks it first.
     */
    public OnSelectCallback callback;
    public GoodsListVoListResultEntity goodsVo;
    public GoodsSku2Entity selectedSku;
    public int quantity = 1;
    public int goodsType;
    public Unbinder unbinder;
    @BindView(5260)
    public ImageView mIvGoodsIcon;
    @BindView(5630)
    public TextView mTvGoodsPrice;
    @BindView(5631)
    public TextView mTvGoodsPriceSign;
    @BindView(5676)
    public TextView mTvStockNumber;
    @BindView(5302)
    public LinearLayout mLlContent;
    @BindView(5052)
    public AddSubUtils mAsuView;
    @BindView(5596)
    public TextView mTvAddCart;
    @BindView(5606)
    public TextView mTvBuyNow;
    public LoadingDialog loadingDialog;
    /**
     * Built with this fragment and exposed through getSheetCallback.
     */
    public BottomSheetBehavior.BottomSheetCallback sheetCallback = new SelectGoodsTypeDialogFragmentSheetCallback(this);

    public AddSubUtils.OnNumberLimitListener numberCallback = new SelectGoodsTypeDialogFragmentQuantityListener(this);

    public GoodsListVoListResultEntity getGoodsVo() {
        return goodsVo;
    }

    public static void refreshSelection(SelectGoodsTypeDialogFragment typeDialogFragment) {
        typeDialogFragment.updateSelection();
    }

    public static BottomSheetBehavior.BottomSheetCallback getSheetCallback(SelectGoodsTypeDialogFragment fragment) {
        return fragment.sheetCallback;
    }

    /**
     * A SKU matches when, for every adapter, its spec list contains the adapter's chosen (pid,
     * vid) pair. The first matching SKU wins. Example: with choices (1,2) and (4,5), a SKU with
     * specs (1,2),(4,6) fails on the second adapter, while one with (1,2),(4,5) becomes
     * selectedSku.
     */
    private void updateSelection() {
        boolean chosen = allSpecsChosen();
        if (chosen) {
            // Cleared before searching, so if no SKU fits the full choice, the fragment falls back
            // to product-level figures. If not every spec is chosen, the earlier selectedSku is
            // kept.
            selectedSku = null;
            boolean matched = false;
            boolean allMatched = false;
            for (GoodsSku2Entity sku : skus) {
                for (CheckItemAdapter adapter : specAdapters) {
                    GoodsPropertyAOEntity spec = adapter.getSelectedEntity();
                    for (GoodsSku2Entity.SpecValuesObjBean entity : sku.getSpecValuesObj()) {
                        if (entity.getPid() == spec.getPid() && entity.getVid() == spec.getVid()) {
                            matched = true;
                            break;
                        }
                        // Resetting on each non-matching entry means matched is true after the
                        // loop only if the break fired.
                        matched = false;
                    }
                    allMatched = matched;
                    // The first adapter without a match ends the check for this SKU. So allMatched
                    // is true only if every adapter matched.
                    if (!matched) {
                        break;
                    }
                }

                if (allMatched) {
                    selectedSku = sku;
                    break;
                }
            }
        }

        // 刷新 图片
        String imgUrl = null;
        // The last adapter, in property order, whose chosen value has a picture decides the image.
        // Choices without pictures leave it unchanged.
        for (CheckItemAdapter adapter : specAdapters) {
            if (adapter.getSelectedEntity() != null && adapter.getSelectedEntity().getVimg() != null) {
                imgUrl = adapter.getSelectedEntity().getVimg();
            }
        }
        // Without any spec picture, the product list image is shown.
        ImageLoader.loadImageUrl(context, imgUrl == null ? goodsVo.getListImage() : imgUrl, mIvGoodsIcon);

        // 必须选择完全部规格
        if (selectedSku == null) {
            mTvStockNumber.setText(String.format("库存 %s 件", goodsVo.getShowStock()));
            mTvGoodsPrice.setText(goodsVo.getPrice());
            mAsuView.setBuyMax(goodsVo.getShowStock());
        } else {
            mTvStockNumber.setText(String.format("库存 %s 件", selectedSku.getShowStock()));
            mTvGoodsPrice.setText(selectedSku.getPrice());
            mAsuView.setBuyMax(selectedSku.getShowStock());
        }
    }

    //单独显示购物车按钮 单独显示立即购买按钮 三个样式的弹窗
    public static SelectGoodsTypeDialogFragment newInstance(GoodsListVoListResultEntity goodsVO, List<GoodsSku2Entity> skus, int quantity, int goodsType) {
        Bundle argument = new Bundle();
        SelectGoodsTypeDialogFragment fragment = new SelectGoodsTypeDialogFragment();
        if (goodsVO != null) {
            argument.putParcelable("constant_key_data", goodsVO);
        }
        if (skus != null) {
            argument.putParcelableArrayList("constant_key_data_2", (ArrayList<? extends Parcelable>) skus);
        }
        if (quantity > 0) {
            argument.putInt("constant_key_data_3", quantity);
        }
        argument.putInt("constant_key_data_4", goodsType);
        fragment.setArguments(argument);
        return fragment;
    }

    /**
     * 选择规格控件
     *
     * @param title 规格标题
     */
    private void addSpecTitle(String title) {
        TextView tvTitle = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The title row is a fixed 30dp tall, with the text centred vertically.
        layoutParams.height = CommonUtils.dpToPx(context, 30.0F);
        tvTitle.setGravity(Gravity.CENTER_VERTICAL);
        tvTitle.setLayoutParams(layoutParams);
        tvTitle.setText(title);
        tvTitle.setTextColor(context.getResources().getColor(R.color.gray_33));
        mLlContent.addView(tvTitle);
    }

    /**
     * 选择规格控件
     */
    private void addSpecView(List<GoodsPropertyAOEntity> list, String title) {
        if (specAdapters == null) {
            specAdapters = new ArrayList<>();
        }
        RecyclerView recyclerView = new RecyclerView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(layoutParams);
        // Spec values are laid out four per row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false));
        CheckItemAdapter itemAdapter = new CheckItemAdapter(list);
        // The adapter is added before binding. Its position in specAdapters therefore follows the
        // property order in which addSpecView is called.
        specAdapters.add(itemAdapter);
        itemAdapter.setSelectedText(title);
        itemAdapter.bindToRecyclerView(recyclerView);
        itemAdapter.setOnItemClickListener(new SelectGoodsTypeDialogFragmentItemClickListener(this));
        // The property name is used as the tag of the grid view.
        recyclerView.setTag(title);
        mLlContent.addView(recyclerView);
    }

    /**
     * Returns true only when the list is non-empty and every adapter has a selection. An empty
     * list gives false, so onClick then always shows the "choose specs" toast.
     */
    private boolean allSpecsChosen() {
        boolean result = false;
        for (CheckItemAdapter adapter : specAdapters) {
            result = adapter.getSelectedEntity() != null;
            if (!result) {
                return false;
            }
        }
        return result;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only 150dp of the sheet shows when it first opens.
        setPeekHeight(CommonUtils.dpToPx(context, 150.0F));
        View view = inflater.inflate(R.layout.shop_v_select_goods_type, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        skus = getArguments().getParcelableArrayList("constant_key_data_2");
        // goodsVo is read later without a null check, at setInventory, so the arguments must
        // include the product even when skus is null.
        goodsVo = getArguments().getParcelable("constant_key_data");
        quantity = getArguments().getInt("constant_key_data_3", 1);
        if (skus != null) {
            propertyList = goodsVo.getGoodsPropertyAOEntityList();
            if (propertyList == null) {
                // The parsed list is stored on goodsVo, so a later fragment built from the same
                // object skips parsing.
                propertyList = new Gson().fromJson(goodsVo.getSpecConfig(), new SelectGoodsTypeDialogFragmentPropertyCallback(this).getType());
                goodsVo.setGoodsPropertyAOEntityList(propertyList);
            }
            // Each value gets its parent's pid and pn. updateSelection compares the adapters'
            // selected entities by pid, so this copy is what lets matching work.
            for (GoodsPropertyAOEntity property : propertyList) {
                for (GoodsPropertyAOEntity value : property.getV()) {
                    value.setPn(property.getPn());
                    value.setPid(property.getPid());
                }
                addSpecTitle(property.getPn());
                addSpecView(property.getV(), property.getPn());
            }
        }
        mAsuView.setStep(1).setMin(1).setNumber(quantity)
                .setInventory(goodsVo.getStock())
                .setListener(numberCallback)
                .setValueChangeListener(new SelectGoodsTypeDialogFragmentChangeListener(this));
        // Runs the update task on the UI thread after the spec grids just added have been queued
        // for layout.
        mLlContent.post(new SelectGoodsTypeDialogFragmentUpdateTask(this));
        //设置按钮显示
        goodsType = getArguments().getInt("constant_key_data_4", 0);
        switch (goodsType) {
            case 0:
                mTvAddCart.setVisibility(View.VISIBLE);
                mTvBuyNow.setVisibility(View.VISIBLE);
                break;

            case 1:
                mTvAddCart.setVisibility(View.VISIBLE);
                mTvBuyNow.setVisibility(View.GONE);
                break;

            case 2:
                mTvAddCart.setVisibility(View.GONE);
                mTvBuyNow.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mAsuView.post(new SelectGoodsTypeDialogFragmentShowTask(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields and click listeners set by binding.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @OnClick({5260, 5596, 5606})
    public void onClick(View view) {
        int viewId = view.getId();
        // Every click, including on the goods image, first needs all specs chosen and a matched
        // SKU.
        if (!(allSpecsChosen() && selectedSku != null)) {
            ToastUtils.show("请选择完规格");
            return;
        }
        if (viewId == R.id.tv_add_cart) {
            // Example: if quantity is 4 and showStock is 2, a toast shows both numbers and nothing
            // is sent.
            if (quantity > selectedSku.getShowStock()) {
                ToastUtils.show("购买数量:%s 大于库存数量: %s ", quantity, selectedSku.getShowStock());
                return;
            }
            submitCart(false);
        } else if (viewId == R.id.tv_buy_now) {
            if (quantity > selectedSku.getShowStock()) {
                ToastUtils.show("购买数量:%s 大于库存数量: %s ", quantity, selectedSku.getShowStock());
                return;
            }
            // Hands the SKU and the quantity field to the caller. The fragment closes whether or
            // not a callback is set.
            if (callback != null) {
                callback.onSkuConfirmed(selectedSku, quantity);
            }
            dismiss();
        } else if (viewId == R.id.iv_goods_icon) {
            // Clicking the goods image does nothing.
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        Timber.d("onDismiss");
        if (callback != null) {
            // Runs on every dismissal, including after buy-now. It reports goodsVo, with any
            // cached property list, and the count currently in mAsuView.
            callback.onGoodsChanged(goodsVo);
            callback.onNumberChanged(mAsuView.getNumber());
        }
    }

    public int getQuantity() {
        return quantity;
    }

    private void submitCart(boolean isCreateOrder) {
        Map<String, Object> param = ApiClient.getInstance().createRequestMap();
        param.put("skuId", selectedSku.getId());
        param.put("quantity", quantity);
        // Sends the chosen SKU id and the quantity field, with this fragment as the LoadingView.
        // The response goes to SelectGoodsTypeDialogFragmentSuccessCallback.
        ApiClient.getInstance().request(param, "040321", this).subscribe(new SelectGoodsTypeDialogFragmentSuccessCallback(this));
    }

    @Override
    public void startLoad() {
        // The LoadingDialog is created on first use and reused afterwards.
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(context);
        loadingDialog.startLoad();
    }

    @Override
    public void closeLoad() {
        if (loadingDialog != null) {
            loadingDialog.closeLoad();
        }
    }

    public void setOnCallBackListener(OnSelectCallback l) {
        this.callback = l;
    }

    /**
     * These hooks are called on buy-now confirmation (onSkuConfirmed) and on every dismissal
     * (onGoodsChanged, onNumberChanged).
     */
    public interface OnSelectCallback {
        void onSkuConfirmed(GoodsSku2Entity skuEntity, int quantity);

        void onGoodsChanged(GoodsListVoListResultEntity goods);

        void onNumberChanged(int number);
    }
}
