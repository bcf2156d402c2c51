/*
 * A bottom dialog where the user picks one SKU of a product, sets a quantity, and then adds it to
 * the cart or opens order confirmation. The constructor inflates and binds the views, and the
 * caller must then call setData. setData stores the product, configures mAsuView and shows the
 * buttons that suit goodsType. It then labels each SKU's spec values from the product's JSON spec
 * config, hands the SKUs to mScrollSkuList and calls refreshStock. refreshStock shows stock, price
 * and image for the selected SKU, or for the whole product while none is chosen. The purchase
 * buttons read selectedSku.
 */
package com.solsanix.shop.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solsanix.shop.R;
import com.solsanix.shop.activity.ConfirmOrderActivity;
import com.solsanix.shop.custom.sku.view.SkuSelectScrollView;
import com.solsanix.shop.entity.GoodsDetailsEntity;
import com.solsanix.shop.entity.GoodsListVoListResultEntity;
import com.solsanix.shop.entity.GoodsPropertyAOEntity;
import com.solsanix.shop.entity.GoodsSku2Entity;
import com.google.gson.Gson;

import app.window.core.util.WindowHelper;
import app.dialog.LoadingDialog;
import app.network.ApiClient;
import app.view.LoadingView;
import app.util2.ToastUtils;
import app.image.ImageLoader;
import app.shop.dialog.listeners.SelectGoodsTypeDialogPropertyCallback;
import app.shop.dialog.listeners.SelectGoodsTypeDialogSpecListener;
import app.shop.dialog.listeners.SelectGoodsTypeDialogChangeListener;
import app.shop.dialog.listeners.SelectGoodsTypeDialogQuantityListener;
import app.shop.dialog.listeners.SelectGoodsTypeDialogSuccessCallback;
import app.helper.OrderViewHelper;

import java.util.List;
import java.util.Map;

/**
 * 两个按钮都显示 单独显示购物车按钮 单独显示立即购买按钮 三个样式的弹窗
 */
public class SelectGoodsTypeDialog extends Dialog implements LoadingView {
    public GoodsDetailsEntity goodsDetails;
    public GoodsListVoListResultEntity goodsVo;
    public List<GoodsSku2Entity> skus;
    /**
     * Null while no SKU is chosen. refreshStock then shows product-level figures and disables both
     * purchase buttons.
     */
    public GoodsSku2Entity selectedSku;

    public Unbinder unbinder;
    @BindView(5260)
    public ImageView mIvGoodsIcon;
    @BindView(5630)
    public TextView mTvGoodsPrice;
    @BindView(5631)
    public TextView mTvGoodsPriceSign;
    @BindView(5676)
    public TextView mTvStockNumber;
    @BindView(5456)
    public SkuSelectScrollView mScrollSkuList;
    @BindView(5052)
    public AddSubUtils mAsuView;
    @BindView(5596)
    public TextView mTvAddCart;
    @BindView(5606)
    public TextView mTvBuyNow;
    /**
     * Defaults to 1 and is replaced by setData. addToCart sends this field, while buy-now reads
     * the count from mAsuView instead.
     */
    public int quantity = 1;
    public Context context;
    public LoadingDialog loadingDialog;
    /**
     * Selector for setButtonVisibility: 0 shows both buttons, 1 only add-to-cart, 2 only buy-now.
     * Any other value leaves the layout's own visibility.
     */
    public int goodsType;

    public SelectGoodsTypeDialog(@NonNull Context context) {
        this(context, R.style.CommonBottomDialogStyle);
    }

    public SelectGoodsTypeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // Runs during construction, so the bound view fields are set before any caller can reach
        // setData.
        initView();
    }

    /**
     * Only assigns the field and returns the same SKU. The views stay stale until refreshViews is
     * called.
     */
    public static GoodsSku2Entity setSelectedSku(SelectGoodsTypeDialog dialog, GoodsSku2Entity sku) {
        dialog.selectedSku = sku;
        return sku;
    }

    public static Context getDialogContext(SelectGoodsTypeDialog dialog) {
        return dialog.context;
    }

    public static void refreshViews(SelectGoodsTypeDialog dialog) {
        dialog.refreshStock();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.shop_v_select_goods_type_2, null, false);
        setContentView(view);
        unbinder = ButterKnife.bind(this, view);
        // The spec listener receives this dialog, so it can reach the dialog's state.
        mScrollSkuList.setListener(new SelectGoodsTypeDialogSpecListener(this));
        setCanceledOnTouchOutside(true);
    }

    /**
     * Reads goodsVo unconditionally, so setData must have run first.
     */
    private void refreshStock() {
        if (selectedSku == null) {
            mTvStockNumber.setText(String.format(context.getString(R.string.shop_inventory_xx), goodsVo.getShowStock()));
            mTvGoodsPrice.setText(goodsVo.getPrice());
            mAsuView.setBuyMax(goodsVo.getShowStock());
            ImageLoader.loadImageUrl(context, goodsVo.getListImage(), mIvGoodsIcon);
            // Disabled views receive no clicks, so onClick's reads of selectedSku are not reached
            // through these buttons while no SKU is chosen.
            mTvAddCart.setEnabled(false);
            mTvBuyNow.setEnabled(false);
        } else {
            mTvStockNumber.setText(String.format(context.getString(R.string.shop_inventory_xx), selectedSku.getShowStock()));
            mTvGoodsPrice.setText(selectedSku.getPrice());
            mAsuView.setBuyMax(selectedSku.getShowStock());
            // Falls back to the product list image when the SKU has no main image. bindSkuSpecs
            // may already have filled that image from a spec value's picture.
            ImageLoader.loadImageUrl(context, selectedSku.getMainImages() == null ? goodsVo.getListImage() : selectedSku.getMainImages(), mIvGoodsIcon);
            mTvAddCart.setEnabled(true);
            mTvBuyNow.setEnabled(true);
        }
    }

    private void addToCart() {
        Map<String, Object> param = ApiClient.getInstance().createRequestMap();
        param.put("skuId", selectedSku.getId());
        param.put("quantity", quantity);
        // Passes this dialog as the LoadingView for the request. The response goes to
        // SelectGoodsTypeDialogSuccessCallback, which is given this dialog.
        ApiClient.getInstance().request(param, "040321", this).subscribe(new SelectGoodsTypeDialogSuccessCallback(this));
    }

    public void setData(GoodsDetailsEntity goodsDetailsEntity, int quantity, int goodsType) {
        this.goodsDetails = goodsDetailsEntity;
        this.goodsVo = goodsDetailsEntity.getGoodsVo();
        this.skus = goodsDetailsEntity.getSkus();
        this.quantity = quantity;
        this.goodsType = goodsType;
        // The count starts at the caller's quantity, and the inventory is the product's total
        // stock. refreshStock later narrows the buy limit with setBuyMax.
        mAsuView.setStep(1)
                .setMin(1)
                .setNumber(this.quantity)
                .setInventory(goodsVo.getStock())
                .setListener(new SelectGoodsTypeDialogQuantityListener(this))
                .setValueChangeListener(new SelectGoodsTypeDialogChangeListener(this));
        //设置按钮显示
        setButtonVisibility(goodsType);
        // Must run before refreshStock, because it sets selectedSku from the scroll view's current
        // selection.
        bindSkuSpecs(goodsVo, skus);
        refreshStock();
    }

    /**
     * 设置按钮的显示状态
     */
    public void setButtonVisibility(int goodsType) {
        this.goodsType = goodsType;
        switch (this.goodsType) {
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

    private void bindSkuSpecs(GoodsListVoListResultEntity goodsVo, List<GoodsSku2Entity> skus) {
        // Parses the spec config into properties, each with pid and name pn, and a value list v
        // whose entries carry vid, vn and an optional vimg. The type token comes from the callback
        // object's getType().
        List<GoodsPropertyAOEntity> propertyAOEntityList = new Gson().fromJson(goodsVo.getSpecConfig(), new SelectGoodsTypeDialogPropertyCallback(this).getType());
        // Fills every SKU's spec entries in place, and these are the same objects later handed to
        // mScrollSkuList. For example, an entry with pid 3 and vid 7, under a property pid 3 named
        // "Color" whose value vid 7 is named "Red", gets key "Color" and value "Red".
        for (GoodsSku2Entity sku2Entity : skus) {
            List<GoodsSku2Entity.SpecValuesObjBean> specValuesObjEntities = sku2Entity.getSpecValuesObj();
            for (GoodsSku2Entity.SpecValuesObjBean m : specValuesObjEntities) {
                for (GoodsPropertyAOEntity entity : propertyAOEntityList) {
                    if (m.getPid() == entity.getPid()) {
                        //add value
                        List<GoodsPropertyAOEntity> valueAoList = entity.getV();
                        for (GoodsPropertyAOEntity value : valueAoList) {
                            if (value.getVid() == m.getVid()) {
                                m.setValue(value.getVn());
                                // The first spec value with a picture sets the SKU image, and
                                // later values do not overwrite it. A SKU that already had main
                                // images keeps them.
                                if (sku2Entity.getMainImages() == null && value.getVimg() != null) {
                                    sku2Entity.setMainImages(value.getVimg());
                                }
                            }
                        }
                        // The key is set whenever the pid matches, even if no value in the
                        // property has a matching vid.
                        m.setKey(entity.getPn());
                    }
                }
            }
        }
        mScrollSkuList.setSkuList(skus);
        // This may be null if the scroll view has no selection yet.
        selectedSku = mScrollSkuList.getSelectedSku();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Window window = getWindow();
        // Anchors the window at the bottom, full width and height, with the decor padding removed
        // so the content reaches the edges. Pan mode keeps the focused field visible when the
        // keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowHelper.setup(getWindow());
    }

    @Override
    public void startLoad() {
        // The LoadingDialog is created on first use and reused for later requests.
        if (loadingDialog == null)
            loadingDialog = new LoadingDialog(context);
        loadingDialog.startLoad();
    }

    @Override
    public void closeLoad() {
        // Does nothing if loading was never started.
        if (loadingDialog != null)
            loadingDialog.closeLoad();
    }

    @OnClick({5615, 5596, 5606})
    public void onClick(View v) {
        // The numeric ids in @OnClick are matched here against R.id.tv_close, R.id.tv_add_cart and
        // R.id.tv_buy_now.
        int viewId = v.getId();
        if (viewId == R.id.tv_close) {
            dismiss();
        } else if (viewId == R.id.tv_add_cart) {
            // Example: if quantity is 5 and showStock is 3, a toast shows both numbers and nothing
            // is sent.
            if (quantity > selectedSku.getShowStock()) {
                ToastUtils.show(R.string.shop_quantity_xx_higher_than_inventory_xx, quantity, selectedSku.getShowStock());
                return;
            }
            addToCart();
        } else if (viewId == R.id.tv_buy_now) {
            if (quantity > selectedSku.getShowStock()) {
                ToastUtils.show(R.string.shop_quantity_xx_higher_than_inventory_xx, quantity, selectedSku.getShowStock());
                return;
            }
            // Builds the order from the product details, the chosen SKU and the count in mAsuView.
            // The dialog closes after the activity is started.
            ConfirmOrderActivity.start(context, OrderViewHelper.buildOrder(goodsDetails, selectedSku, mAsuView.getNumber()), 1);
            dismiss();
        }
    }

}
