/*
 * Drives a form for creating a new shop product: the user picks a category, images,
 * specifications, attributes and a unit, then the form is checked and sent through ApiClient.
 * Category, spec and attribute choices come back from child screens through onActivityResult under
 * request codes 1, 2 and 3, and picked or captured images arrive under 24 and 100 and go into the
 * grid chosen by imageTarget. Choosing a category loads goodsInitData, which the spec, attribute
 * and submit steps read and which must be present before they run. On submit, validateInput runs
 * first; any local images are compressed off the main thread and uploaded, otherwise submitGoods
 * posts directly. Listener classes that receive this activity reach its private state through the
 * static accessors at the end.
 */
package com.solsanix.shop.activity;

import com.zhihu.matisse.Matisse;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.FileEntity;
import com.nordelor.common.enums.MessageContentType;
import com.solsanix.shop.R;
import com.solsanix.shop.R2;
import com.solsanix.shop.adapter.GoodsImagesAdapter;
import com.solsanix.shop.entity.GoodsInitDataEntity;
import com.solsanix.shop.entity.GoodsPropertyAOEntity;
import com.solsanix.shop.entity.GoodsSkuEntity;
import com.solsanix.shop.entity.GoodsValueEntity;
import com.solsanix.shop.entity.IdNameEntity;
import com.solsanix.shop.entity.ShopTypeEntity;
import com.solsanix.shop.entity.TableEntity;

import app.dialog.ListDialogHelper;
import app.dialog.LoadingDialog;
import app.network.ApiClient;
import app.photo.PhotoPicker;
import app.util2.CameraUtils;
import app.util2.ClickThrottle;
import app.util2.FileUtils;
import app.util2.NumberFormatter;
import app.util2.StringUtils;
import app.util2.ToastUtils;
import app.convert.GoodsDataConverter;
import app.shop.listener.GoodsAddChildClickListener;
import app.shop.listener.GoodsAddInitDataCallback;
import app.shop.listener.GoodsAddListCallback;
import app.shop.listener.GoodsAddSaveCallback;
import app.shop.listener.GoodsAddSuccessHandler;
import app.shop.listener.GoodsImageCompressFunction2;
import app.shop.listener.GoodsUnitSelectListener;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Holds all form state as fields, so the listener and callback classes created with this activity
 * share one copy of it.
 */
public class GoodsAddActivity extends BaseActivity {
    /**
     * View fields are filled by ButterKnife from the layout returned by initView, so they are
     * usable only from initData onward.
     */
    @BindView(R2.id.stv_goods_group)
    public SuperTextView mStvGoodsGroup;
    @BindView(R2.id.rv_add_goods_icon)
    public RecyclerView mRvAddGoodsIcon;
    @BindView(R2.id.et_goods_name)
    public EditText mEtGoodsName;
    @BindView(R2.id.stv_specification_and_inventory)
    public SuperTextView mStvSpecificationAndInventory;
    @BindView(R2.id.stv_goods_attr)
    public SuperTextView mStvGoodsAttr;
    @BindView(R2.id.stv_unit_of_measurement)
    public SuperTextView mStvUnitOfMeasurement;
    @BindView(R2.id.Rl_market_price)
    public RelativeLayout mRlMarketPrice;
    @BindView(R2.id.Rl_goods_price)
    public RelativeLayout mRlGoodsPrice;
    @BindView(R2.id.Rl_goods_number)
    public RelativeLayout mRlGoodsNumber;
    @BindView(R2.id.et_goods_desc)
    public EditText mEtGoodsDesc;
    @BindView(R2.id.rv_add_goods_details_icon)
    public RecyclerView mRvAddGoodsDetailsIcon;
    @BindView(R2.id.tv_submit_preview)
    public TextView mTvSubmitPreview;
    @BindView(R2.id.tv_submit_review)
    public TextView mTvSubmitReview;
    @BindView(R2.id.et_market_price)
    public EditText mEtMarketPrice;
    @BindView(R2.id.et_goods_price)
    public EditText mEtGoodsPrice;
    @BindView(R2.id.et_goods_number)
    public EditText mEtGoodsNumber;

    //产品图片列表
    public GoodsImagesAdapter productImageAdapter;
    /**
     * Backing list of the product image grid, which starts with a single null entry at the end to
     * serve as the add slot; the adapter holds this same list.
     */
    public List<GoodsValueEntity> productImages;
    //详情图片列表
    public GoodsImagesAdapter detailImageAdapter;
    /**
     * Backing list of the detail image grid, set up the same way as productImages with a trailing
     * null entry.
     */
    public List<GoodsValueEntity> detailImages;
    //最大的图片数量
    public int maxImageCount = 9;
    //当前选择图片目标，0：产品图片，1：详情图片，
    public int imageTarget = 0;
    //从服务器上获取的产品类型初始化相关数据
    public GoodsInitDataEntity goodsInitData;
    //规格表格
    public List<TableEntity> skuTableList;
    //当前选择的分类
    public ShopTypeEntity shopType = null;
    /**
     * Category ids and group name returned by the category screen; they are passed back to it in
     * onClick so it can show the current choice.
     */
    public String categoryId = null;
    /**
     * Set together with categoryId from the same result under request code 1.
     */
    public String subCategoryId = null;
    /**
     * Also shown as the right-hand text of the group row.
     */
    public String groupName = null;
    //当前选择计量单位
    public int unitIndex = -1;
    //计量单位集合
    public List<IdNameEntity> unitList;
    //商品工具类
    public GoodsDataConverter goodsDataHelper;
    //拍照
    public PhotoPicker photoFileHelper;
    //    压缩后的图片
    public ArrayList<String> compressedPaths;

    //监听
    public BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = new GoodsAddChildClickListener(this);

    /**
     * Pan mode shifts the window when the keyboard opens instead of resizing it, so the long form
     * keeps its layout; the return value is the layout id.
     */
    @Override
    public int initView(Bundle savedInstanceState) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.shop_activity_goods_edit;
    }

    /**
     * Creates the image lists, binds both three-column image grids with the shared child-click
     * listener, and prepares the converter and photo helper.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        //产品列表，额外在图片列表后面添加一张空白，用户控制上传
        productImages = new ArrayList<>();
        // The null entry is the blank add tile kept after the real images.
        productImages.add(null);
        detailImages = new ArrayList<>();
        detailImages.add(null);

        //1.产品图片设置
        mRvAddGoodsIcon.setLayoutManager(new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false));
        // Each grid gets its own label string; both adapters share itemChildClickListener, which
        // uses imageTarget to know which grid was tapped.
        productImageAdapter = new GoodsImagesAdapter(mContext, productImages, getString(R.string.shop_product_image));
        productImageAdapter.bindToRecyclerView(mRvAddGoodsIcon);
        productImageAdapter.setOnItemChildClickListener(itemChildClickListener);

        //2.详情图片设置
        mRvAddGoodsDetailsIcon.setLayoutManager(new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false));
        detailImageAdapter = new GoodsImagesAdapter(mContext, detailImages, getString(R.string.shop_desc_image));
        detailImageAdapter.bindToRecyclerView(mRvAddGoodsDetailsIcon);
        detailImageAdapter.setOnItemChildClickListener(itemChildClickListener);

        //3.商品数据工具类
        goodsDataHelper = new GoodsDataConverter();

        //拍照
        photoFileHelper = new PhotoPicker();
        // Must be bound to this activity before any camera capture, because the camera branch of
        // onActivityResult reads the photo file from this helper.
        photoFileHelper.initWithActivity(this);
    }


    /**
     * Dispatches child-screen results by request code; every branch requires RESULT_OK, so
     * cancelled screens change nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 24 carries the gallery picker result, read with Matisse.obtainPathResult into a
        // list of local paths.
        if (requestCode == 24 && resultCode == RESULT_OK) {
            List<String> pathList = Matisse.obtainPathResult(data);
            // imageTarget is 0 for the product grid and any other value for the detail grid.
            if (imageTarget == 0)
                addLocalImages(productImageAdapter, pathList);
            else
                addLocalImages(detailImageAdapter, pathList);
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            CameraUtils.refreshGallery(mContext, photoFileHelper.getPhotoFile().getAbsolutePath());
            if (imageTarget == 0)
                addLocalImage(productImageAdapter, photoFileHelper.getPhotoFile().getPath());
            else
                addLocalImage(detailImageAdapter, photoFileHelper.getPhotoFile().getPath());
        } else if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            shopType = data.getParcelableExtra("constant_key_data");
            categoryId = data.getStringExtra("constant_key_data_2");
            subCategoryId = data.getStringExtra("constant_key_data_3");
            groupName = data.getStringExtra("constant_key_data_4");
            mStvGoodsGroup.setRightString(groupName);
            loadGoodsInitData();
        } else if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            List<GoodsSkuEntity> checkedSkuList = data.getParcelableArrayListExtra("constant_key_data");
            // Assigned even when absent, so a null table puts the form back into manual price and
            // stock entry.
            skuTableList = data.getParcelableArrayListExtra("constant_key_data_2");
            if (checkedSkuList != null)
                goodsInitData.setSkuList(checkedSkuList);
            refreshSkuViews();
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            List<GoodsSkuEntity> propList = data.getParcelableArrayListExtra("constant_key_data");
            if (propList != null)
                goodsInitData.setGoodsTypePropList(propList);

            List<IdNameEntity> invoiceTypeList = data.getParcelableArrayListExtra("constant_key_data_2");
            if (invoiceTypeList != null)
                goodsInitData.setInvoiceTypeList(invoiceTypeList);

            List<IdNameEntity> stockModeList = data.getParcelableArrayListExtra("constant_key_data_3");
            if (stockModeList != null)
                goodsInitData.setSubStockModeList(stockModeList);
        }
    }

    /**
     * Switches price and stock between manual entry and values derived from the spec table. For
     * example, rows priced 10 and 25 with stock 3 and 4 would show "10 - 25" and the summed stock
     * in locked fields.
     */
    private void refreshSkuViews() {
        // Without a spec table, price and stock are typed in directly, and both fields are
        // cleared.
        if (skuTableList == null) {
            mStvSpecificationAndInventory.setRightString(getString(R.string.shop_please_select));
            mEtGoodsPrice.setFocusable(true);
            mEtGoodsPrice.setFocusableInTouchMode(true);
            mEtGoodsPrice.setEnabled(true);
            mEtGoodsPrice.setText("");

            mEtGoodsNumber.setFocusable(true);
            mEtGoodsNumber.setFocusableInTouchMode(true);
            mEtGoodsNumber.setEnabled(true);
            mEtGoodsNumber.setText("");
        } else {
            // Once a table exists, both fields are locked so the displayed range and total cannot
            // be edited by hand.
            mStvSpecificationAndInventory.setRightString("已选");

            mEtGoodsPrice.setFocusable(false);
            mEtGoodsPrice.setFocusableInTouchMode(false);
            mEtGoodsPrice.setEnabled(false);
            String []priceArray = goodsDataHelper.findPriceRange(skuTableList);
            // The two elements of the range are shown as low and high ends joined by a dash.
            mEtGoodsPrice.setText(String.format("%s - %s", priceArray[0], priceArray[1]));

            mEtGoodsNumber.setFocusable(false);
            mEtGoodsNumber.setFocusableInTouchMode(false);
            mEtGoodsNumber.setEnabled(false);
            mEtGoodsNumber.setText(goodsDataHelper.sumStock(skuTableList));
        }
    }

    /**
     * One handler for the submit buttons and the four selection rows.
     */
    @OnClick({R2.id.tv_submit_preview, R2.id.tv_submit_review, R2.id.stv_goods_group, R2.id.stv_specification_and_inventory, R2.id.stv_goods_attr, R2.id.stv_unit_of_measurement})
    public void onClick(View view) {
        // ClickThrottle drops rapid repeat taps before any branch runs.
        if (!ClickThrottle.isClickAllowed())
            return;

        int id =view.getId();
        if (id == R.id.tv_submit_preview) {

        } else if (id == R.id.tv_submit_review) {
            // Review submit validates first, then gathers local paths of images with no server
            // URL, product images before detail images.
            if (!validateInput())
                return;
            List<String> pathList = new ArrayList<>();
            for (int index = 0; index < productImageAdapter.getImageCount(); index++)
                if (productImageAdapter.getItem(index).getUrl() == null)
                    pathList.add(productImageAdapter.getItem(index).getLocalPath());

            for (int index = 0; index < detailImageAdapter.getImageCount(); index++)
                if (detailImageAdapter.getItem(index).getUrl() == null)
                    pathList.add(detailImageAdapter.getItem(index).getLocalPath());

            // Only images not yet uploaded need compressing; if every image already has a URL the
            // form is posted at once.
            if (pathList.size() > 0)
                compressImages(pathList, false);
            else
                submitGoods();

        } else if (id == R.id.stv_goods_group)
            SelectShopTypeActivity.start(this, shopType, categoryId, subCategoryId, 1);
        else if (id == R.id.stv_specification_and_inventory) {
            // Without init data the tap starts a reload instead of opening the spec screen, so the
            // user must tap again once it arrives.
            if (goodsInitData == null) {
                loadGoodsInitData();
                return;
            }

            if (goodsInitData.getSkuList() == null || goodsInitData.getSkuList().size() == 0) {
                ToastUtils.show("无规格参数可选");
                return;
            }
            // Request code 2 returns the checked specs and the stock table.
            GoodsTypeAndValueActivity.launch(this, goodsInitData.getSkuList(), skuTableList, 2);
        } else if (id == R.id.stv_goods_attr) {

            if (goodsInitData == null) {
                loadGoodsInitData();
                return;
            }
            // Request code 3 returns attributes, invoice types and stock modes.
            GoodsPropActivity.start(this, goodsInitData.getGoodsTypePropList(), goodsInitData.getInvoiceTypeList(), goodsInitData.getSubStockModeList(), 3);
        } else if (id == R.id.stv_unit_of_measurement) {

            // The unit list is fetched once; later taps show the cached list.
            if (unitList == null)
                loadUnitList();
            else
                showUnitDialog(unitList);
        }
    }

    /**
     * Builds the request map for a new product and posts it. It reads unitList at unitIndex and
     * shopType without checks, so it depends on validateInput having passed and on uploaded images
     * already carrying URLs.
     */
    private void submitGoods() {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        //新增操作
        params.put("goodsId", 0);

        //属性
        params.put("inputPropValueList", goodsDataHelper.toPropertyList(goodsInitData.getGoodsTypePropList()));
        // Attributes with a non-zero prop type are gathered separately and sent as
        // enumPropValueList; the full list is also sent as inputPropValueList.
        List<GoodsSkuEntity> propList = null;
        for (GoodsSkuEntity sku : goodsInitData.getGoodsTypePropList()) {
            if (sku.getPropType() != 0) {
                if (propList == null)
                    propList = new ArrayList<>();
                propList.add(sku);
            }
        }

        if (propList != null) {
            List<GoodsPropertyAOEntity> enumPropValueList = goodsDataHelper.toCheckedPropertyList(propList);
            if (enumPropValueList != null)
                params.put("enumPropValueList", enumPropValueList);
        }

        //规格属性
        List<GoodsPropertyAOEntity> specConfigList = goodsDataHelper.toCheckedPropertyList(goodsInitData.getSkuList());
        // Keys whose converter result is null are omitted from the request.
        if (specConfigList != null)
            params.put("specConfigList", specConfigList);

        //库存表格
        if (skuTableList != null)
            params.put("skuList", goodsDataHelper.toSkuList(skuTableList));

        // 基本信息
        params.put("shopId", CommonEntity.getInstance().getSmallShopEntity().getShopId());
        params.put("goodsName", mEtGoodsName.getText().toString());
        params.put("goodsCatId", shopType.getId());
        params.put("goodsTypeId", goodsInitData.getGoodsTypeId());
        params.put("unit", unitList.get(unitIndex).getId());
        params.put("unitName", unitList.get(unitIndex).getName());
        params.put("marketPrice", mEtMarketPrice.getText().toString());


        //无规格时直接提交价格和库存
        if (skuTableList == null) {
            params.put("price", mEtGoodsPrice.getText().toString());
            params.put("stock", mEtGoodsNumber.getText().toString());
        }

        //商品描述
        List<String> imageUrls = goodsDataHelper.collectUrls(detailImageAdapter.getData());
        // The description combines the typed text with the detail image URLs.
        String goodsDesc = goodsDataHelper.buildDescriptionHtml(mEtGoodsDesc.getText().toString(), imageUrls);
        params.put("goodsDesc", goodsDesc);


        //发票方式
        int invoiceTypeId = -1;
        if (goodsInitData.getInvoiceTypeList() != null)
            for (IdNameEntity idName : goodsInitData.getInvoiceTypeList())
                if (idName.isChecked()) {
                    invoiceTypeId = idName.getId();
                    break;
                }
        if (invoiceTypeId >= 0)
            params.put("invoiceType", invoiceTypeId);

        //库存方式
        int stockModeId = -1;
        if (goodsInitData.getSubStockModeList() != null)
            for (IdNameEntity idName : goodsInitData.getSubStockModeList())
                if (idName.isChecked()) {
                    stockModeId = idName.getId();
                    break;
                }
        if (stockModeId >= 0)
            params.put("subStockMode", stockModeId);

        params.put("publishtype", 0);
        //推荐商品
        params.put("recommend", false);
        //最小起购
        params.put("minOrderQuantity", 1);
        //主图（首图）
        params.put("mainImage", productImageAdapter.getData().get(0).getUrl());
        //列表图（首图）
         params.put("listImage", productImageAdapter.getData().get(0).getThumbnailUrl());
        //子图片列表
        params.put("subImageList", productImageAdapter.getData().get(0).getUrl());
        // When the converter returns a list, it overwrites the single URL put under subImageList
        // just above.
        List<String> subProductImages = goodsDataHelper.collectUrls(productImageAdapter.getData());
        if (subProductImages != null)
            params.put("subImageList", subProductImages);
        //宝贝分类
        params.put("namePath", shopType.getNamePath());


        // The request shows a loading dialog, is tied to the activity lifecycle, and hands the
        // response to GoodsAddSuccessHandler.
        ApiClient.getInstance()
                .request(params, "040415", new LoadingDialog(this))
                .compose(bindToLifecycle())
                .subscribe(new GoodsAddSuccessHandler(this));
    }

    /**
     * 验证商品各个数据是否合法和完整
     *
     */
    private boolean validateInput() {
        // Checks run in a fixed order and stop at the first failure with a toast; missing init
        // data also starts a reload.
        if (goodsInitData == null) {
            ToastUtils.show(R.string.shop_data_init_failed_reinit);
            loadGoodsInitData();
            return false;
        } else if (shopType == null) {
            ToastUtils.show(R.string.shop_product_category_cannot_emtpy);
            return false;
        } else if (StringUtils.isEmpty((Object) mEtGoodsName.getText().toString())) {
            ToastUtils.show(R.string.shop_product_name_cannot_empty);
            return false;
        } else if (productImageAdapter.getImageCount() == 0) {
            ToastUtils.show(R.string.shop_product_image_cannot_empty);
            return false;
        } else if (detailImageAdapter.getImageCount() == 0) {
            ToastUtils.show(R.string.shop_detail_image_cannot_emtpy);
            return false;
        } else if (goodsInitData.getSkuList() != null && !goodsInitData.getSkuList().isEmpty() && skuTableList == null) {
            ToastUtils.show(R.string.shop_span_and_quantity_cannot_empty);
            return false;

        } else if (StringUtils.isEmpty(mEtMarketPrice.getText().toString())) {
            ToastUtils.show(R.string.shop_market_price_cannot_empty);
            return false;

        } else if (skuTableList == null) {
            if (StringUtils.isEmpty(mEtGoodsPrice.getText().toString())) {
                ToastUtils.show(R.string.shop_market_price_cannot_empty);
                return false;
            } else if (NumberFormatter.compare(mEtGoodsPrice.getText().toString(), mEtMarketPrice.getText().toString()) > 0) {
                ToastUtils.show(R.string.shop_goods_prices_cannot_higher_than_market_price);
                return false;
            } else if (StringUtils.isBlank(mEtGoodsNumber.getText().toString())) {
                ToastUtils.show(R.string.shop_span_number_cannot_empty);
                return false;
            }
        } else {
            //有规格时需要保证商品价低于市场价
            String[] range = goodsDataHelper.findPriceRange(skuTableList);
            if (NumberFormatter.compare(range[1], mEtMarketPrice.getText().toString()) > 0) {
                ToastUtils.show(R.string.shop_goods_prices_cannot_higher_than_market_price);
                return false;
            }
        }

        // unitIndex stays -1 until a unit is chosen, which would break the list lookups in
        // submitGoods.
        if (unitIndex < 0) {
            ToastUtils.show(R.string.shop_quantitiy_unit_cannot_empty);
            return false;
        } else if (mEtGoodsDesc.getText().length() <= 0) {
            ToastUtils.show(R.string.shop_goods_desc_cannot_empty);
            return false;
        } else
            return true;
    }

    /**
     * 向指定的列表管理器添加图片，通过本地图片路径添加
     */
    private void addLocalImage(GoodsImagesAdapter adapter, String localPath) {
        // Inserts at index getImageCount(), the position just before the trailing add tile. With a
        // limit of 9, eight images plus the tile make 9; one more makes 10, so the last entry, the
        // tile, is dropped and the grid stays full at nine.
        List<GoodsValueEntity> list = adapter.getData();
        GoodsValueEntity galleryBean = new GoodsValueEntity();
        galleryBean.setLocalPath(localPath);
        list.add(adapter.getImageCount(), galleryBean);

        if (list.size() > maxImageCount)
            list.remove(list.size() - 1);
        adapter.notifyDataSetChanged();
    }

    /**
     * 向指定的列表管理器添加图片，通过本地图片路径添加
     */
    private void addLocalImages(GoodsImagesAdapter adapter, List<String> list) {
        List<GoodsValueEntity> listImages = adapter.getData();
        for (String path : list) {
            GoodsValueEntity galleryBean = new GoodsValueEntity();
            galleryBean.setLocalPath(path);
            listImages.add(adapter.getImageCount(), galleryBean);
        }

        if (listImages.size() > maxImageCount)
            listImages.remove(listImages.size() - 1);
        adapter.notifyDataSetChanged();
    }

    /**
     * 加载计量单位列表
     */
    private void loadUnitList() {
        // A single page of up to 1000 units is requested; GoodsAddListCallback receives it as a
        // list of IdNameEntity.
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("pageNo", 1);
        params.put("pageSize", 1000);
        ApiClient.getInstance()
                .request(params, "040412", this)
                .compose(bindToLifecycle())
                .subscribe(new GoodsAddListCallback(this).setClass(IdNameEntity.class, true));
    }


    /**
     * 加载商品数据
     */
    private void loadGoodsInitData() {
        // Request parameters are built before the category check, but nothing is sent without a
        // category; the toast then asks the user to choose one.
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("shopId", CommonEntity.getInstance().getSmallShopEntity().getShopId());
        if (shopType == null) {
            ToastUtils.show(R.string.shop_please_select_goods_type);
            return;
        }
        params.put("goodsCatId", shopType.getId());
        ApiClient.getInstance()
                .request(params, "040413", this)
                .compose(bindToLifecycle())
                .subscribe(new GoodsAddInitDataCallback(this)
                        .setClass(GoodsInitDataEntity.class, false));
    }


    /**
     * Shows the unit names with the current unitIndex preselected; GoodsUnitSelectListener handles
     * the choice.
     */
    private void showUnitDialog(List<IdNameEntity> unitList) {
        ListDialogHelper.showListDialog(this, true, false,
                this.getString(R.string.shop_quantity_unit), goodsDataHelper.toNameList(unitList),
                true,true, unitIndex, new GoodsUnitSelectListener(this));
    }


    /**
     * 压缩图片，然后上传
     */
    @SuppressLint("CheckResult")
    private void compressImages(List<String> pathList, boolean isHeadImage) {
        // Logs every source path before compression.
        for (String path : pathList)
            Timber.d("原文件路径=%s", path);

        // Compression runs on the io scheduler and the result returns to the main thread, where
        // the field compressedPaths is rebuilt from scratch before upload; errors are only logged.
        Flowable.just(pathList)
                .observeOn(Schedulers.io())
                .map(new GoodsImageCompressFunction2(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(files -> {
                    compressedPaths = new ArrayList<>();
                    for (File file : files) {
                        Timber.d("文件生成 %s   路劲 =%s 大小 =%s",
                                FileUtils.isFileExists(file), file.getPath(), file.length());
                        //收集地址
                        compressedPaths.add(file.getAbsolutePath());
                    }

                    // The original paths are passed on with the compressed ones so the save
                    // callback receives both lists.
                    uploadImages(pathList, compressedPaths, MessageContentType.IMAGE.getMsgContentType());
                }, throwable -> Timber.e(throwable));
    }

    /**
     * Uploads the compressed files as image content; GoodsAddSaveCallback is given the original
     * paths and receives the results as a list of FileEntity.
     */
    private void uploadImages(List<String> originlPaths, ArrayList<String> compressedPaths, int imageOrVideo) {
        //上传商品图片
        ApiClient.getInstance()
                .uploadFiles(compressedPaths, this, MessageContentType.IMAGE.getMsgContentType())
                .compose(bindToLifecycle())
                .subscribe(new GoodsAddSaveCallback(this, originlPaths).setClass(FileEntity.class, true));
    }


    /**
     * The static accessors below let the listener classes call private methods and read or set
     * fields of a given activity; each setter returns the value it stored.
     */
    public static void showUnitPickerFor(GoodsAddActivity ctx, List<IdNameEntity> data) {
        ctx.showUnitDialog(data);
    }

    public static int setUnitIndex(GoodsAddActivity ctx, int index) {
        ctx.unitIndex = index;
        return ctx.unitIndex;
    }

    public static int getMaxImageCount(GoodsAddActivity ctx) {
        return ctx.maxImageCount;
    }

    public static int setImageTarget(GoodsAddActivity ctx, int target) {
        ctx.imageTarget = target;
        return ctx.imageTarget;
    }

    public static List<IdNameEntity> setUnitList(GoodsAddActivity ctx, List<IdNameEntity> unitList) {
        ctx.unitList = unitList;
        return ctx.unitList;
    }

    public static List<IdNameEntity> getUnitList(GoodsAddActivity ctx) {
        return ctx.unitList;
    }

    /**
     * Runs the full request build in submitGoods, so the same preconditions apply: validated input
     * and uploaded image URLs.
     */
    public static void triggerSubmitGoods(GoodsAddActivity ctx) {
        ctx.submitGoods();
    }

    /**
     * Both of these accessors return the same mActivity field.
     */
    public static Activity getActivityContext(GoodsAddActivity ctx) {
        return ctx.mActivity;
    }
    public static Activity getHostActivity(GoodsAddActivity ctx) {
        return ctx.mActivity;
    }

    public static GoodsDataConverter getGoodsDataHelper(GoodsAddActivity ctx) {
        return ctx.goodsDataHelper;
    }
}
