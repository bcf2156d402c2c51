/*
 * Lets a buyer apply for a refund only, or a return and refund, on one order line. initData fills
 * the labels, the amount and a one-row goods list from the OrderDetailsEntity and ReturnType that
 * start puts in the intent, and sets up a three-column image grid. Tapping the reason row loads
 * the reason list the first time and then opens a choice dialog. Submit checks that a reason index
 * is set. With images, it compresses them off the main thread and uploads them, and
 * bindUploadedUrls writes the returned urls onto entries with matching local paths; without
 * images, it calls submitRefund directly. Listener classes reach private state through the static
 * access methods.
 */
package com.solsanix.shop.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.custom.CustomToolBar;
import com.nordelor.common.entity.FileEntity;
import com.nordelor.common.enums.MessageContentType;
import com.solsanix.shop.R;
import com.solsanix.shop.R2;
import com.solsanix.shop.ShopConstants;
import com.solsanix.shop.adapter.GoodsImagesAdapter;
import com.solsanix.shop.adapter.OrderGoodsAdapter;
import com.solsanix.shop.entity.GoodsValueEntity;
import com.solsanix.shop.entity.OrderDetailsEntity;
import com.solsanix.shop.entity.ReturnReasonEntity;

import byc.imagewatcher.ImageWatcherHelper;

import com.zhihu.matisse.Matisse;

import app.dialog.ListDialogHelper;
import app.photo.PhotoPicker;
import app.network.ApiClient;
import app.util2.CameraUtils;
import app.util2.CommonUtils;
import app.util2.FileUtils;
import app.util2.StringUtils;
import app.util2.ToastUtils;
import app.shop.listener.ReturnApplySuccessHandler;
import app.shop.listener.ReturnDetailsLoadCallback;
import app.shop.listener.ReturnDetailsSaveHandler;
import app.shop.listener.ReturnGoodsClickListener;
import app.shop.listener.ReturnImageChildClickListener;
import app.shop.listener.ReturnImageCompressFunction;
import app.shop.listener.ReturnTypeSelectListener;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * 申请退款和退货页面
 */
public class ReturnDetailsActivity extends BaseActivity {

    @BindView(R2.id.rv_content)
    public RecyclerView mRvContent;
    @BindView(R2.id.toolbar)
    public CustomToolBar mToolbar;
    /**
     * “退款信息” 或 “退货退款信息” 文字描述
     */
    @BindView(R2.id.stv_return_title_desc)
    public SuperTextView mStvReturnTitleDesc;
    /**
     * “退款原因”或“退货原因”文字描述
     */
    @BindView(R2.id.stv_select_return_type)
    public SuperTextView mStvSelectReturnType;
    /**
     * 退款或退货的金额数
     */
    @BindView(R2.id.stv_return_amount)
    public SuperTextView mStvReturnAmount;
    @BindView(R2.id.et_content)
    public EditText mEtContent;
    @BindView(R2.id.rv_select_image)
    public RecyclerView mRvSelectImage;
    @BindView(R2.id.tv_submit)
    public TextView mTvSubmit;

    /**
     * Order line read from the intent in initData; the amount label and every request map use it,
     * so it must be present before any click.
     */
    public OrderDetailsEntity orderDetails;

    public OrderGoodsAdapter goodsAdapter;

    public ImageWatcherHelper loadingDialog;

    /**
     * Initialised with this activity in initData; onActivityResult reads its getPhotoFile() after
     * a camera result, and listener classes get it through accessCameraHelper.
     */
    public PhotoPicker cameraHelper;
    /**
     * 选择要上传的图片列表
     */
    public List<GoodsValueEntity> imageList;
    /**
     * 照片适配器
     */
    public GoodsImagesAdapter imagesAdapter;
    /**
     * 最多选择几张图片
     */
    public int maxImages = 3;
    /**
     * 当前退款或退货类型
     */
    public ShopConstants.ReturnType returnType;

    /**
     * Stays null until a list is stored through setReturnReasons; onClick treats null as the
     * signal to request it, and submitRefund indexes it with selectedReasonIndex.
     */
    public List<ReturnReasonEntity> returnReasons;

    /**
     * Display names built from the reason list on the first showReasonDialog call and reused
     * afterwards, so its order matches the indexes held in selectedReasonIndex.
     */
    public List<String> reasonNames;
    /**
     * 选中的原因列表下标
     */
    public int selectedReasonIndex = -1;
    /**
     * 压缩后的图片路径
     */
    public ArrayList<String> compressedPaths;

    // 供监听回调类使用的访问方法
    public static Context accessContext(ReturnDetailsActivity activity) {
        return activity.mContext;
    }

    public static int accessMaxImages(ReturnDetailsActivity activity) {
        return activity.maxImages;
    }

    public static PhotoPicker accessCameraHelper(ReturnDetailsActivity activity) {
        return activity.cameraHelper;
    }

    public static Activity accessActivity(ReturnDetailsActivity activity) {
        return activity.mActivity;
    }

    /**
     * submitRefund is private; this wrapper lets a listener class trigger it, with the same need
     * for a valid reason index.
     */
    public static void accessSubmitRefund(ReturnDetailsActivity activity) {
        activity.submitRefund();
    }

    public static List accessReturnReasons(ReturnDetailsActivity activity) {
        return activity.returnReasons;
    }

    /**
     * Stores the list and returns the same reference, so a caller can assign and pass it on in one
     * expression.
     */
    public static List setReturnReasons(ReturnDetailsActivity activity, List reasons) {
        activity.returnReasons = reasons;
        return reasons;
    }

    public static void accessShowReasonDialog(ReturnDetailsActivity activity, List list) {
        activity.showReasonDialog(list);
    }

    @Override
    public void initData(Bundle bundle) {
        // Keys must match those written by start; a missing extra leaves orderDetails null and the
        // amount line below throws.
        orderDetails = getIntent().getParcelableExtra("constant_key_data");
        returnType = (ShopConstants.ReturnType) getIntent().getSerializableExtra("constant_key_data_2");
        // Only TYPE_RETURN_GOODS_AND_MONEY gets the return-and-refund labels; every other type,
        // TYPE_RETURN_MONEY included, takes the refund-only branch, the same split submitRefund
        // uses.
        if (returnType == ShopConstants.ReturnType.TYPE_RETURN_GOODS_AND_MONEY) {
            //退款且退货
            mStvReturnTitleDesc.setLeftString(getString(R.string.shop_return_refund_info));
            mStvSelectReturnType.setLeftString(getString(R.string.shop_return_refund_reason));
        } else {
            //只退款
            mStvReturnTitleDesc.setLeftString(getString(R.string.shop_return_money_refund_info));
            mStvSelectReturnType.setLeftString(getString(R.string.shop_return_money_refund_reason));
        }
        // The subtotal with a yuan sign in front, e.g. 59.9 shows as ￥59.9; the same subtotal is
        // sent as the amount.
        mStvReturnAmount.setRightString("￥" + orderDetails.getSubtotalAmount());

        // The goods adapter takes a list, so the single order line is wrapped in a one-element
        // list.
        List<OrderDetailsEntity> orderDetailsArray = new ArrayList<>();
        orderDetailsArray.add(orderDetails);
        goodsAdapter = new OrderGoodsAdapter(orderDetailsArray);
        goodsAdapter.setOnItemChildClickListener(new ReturnGoodsClickListener(this));
        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter.bindToRecyclerView(mRvContent);

        loadingDialog = CommonUtils.buildImageOptions(this);

        imageList = new ArrayList<>();
        // The grid data starts with one null element; bindUploadedUrls skips nulls, and addImage
        // inserts at the adapter's image count instead of appending.
        imageList.add(null);
        // Three columns, the same number as maxImages.
        mRvSelectImage.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        imagesAdapter = new GoodsImagesAdapter(mContext, imageList, null);
        imagesAdapter.bindToRecyclerView(mRvSelectImage);
        // The listener was built at field initialisation with this activity; it is attached only
        // now that the adapter exists.
        imagesAdapter.setOnItemChildClickListener(imageChildClickListener);

        cameraHelper = new PhotoPicker();
        cameraHelper.initWithActivity(this);
    }

    @Override
    public int initView(Bundle bundle) {
        return R.layout.shop_activity_return_details;
    }

    /**
     * 图片列表子控件点击监听
     */
    public BaseQuickAdapter.OnItemChildClickListener imageChildClickListener = new ReturnImageChildClickListener(this);

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 24 carries Matisse gallery results and 100 a camera shot; cancelled results and
        // other codes are ignored.
        if (requestCode == 24
                && resultCode == Activity.RESULT_OK) {
            //选择的图片
            List<String> photosFilePath = Matisse.obtainPathResult(data);
            addImages(imagesAdapter, photosFilePath);

        } else if ((requestCode == 100) && resultCode == Activity.RESULT_OK) {
            //拍照的图片
            CameraUtils.handlePhoto(mContext, cameraHelper.getPhotoFile().getAbsolutePath());
            // handlePhoto gets the camera file's absolute path first; then that file's path is
            // added to the grid as a new local image.
            addImage(imagesAdapter, cameraHelper.getPhotoFile().getPath());
        }
    }

    @OnClick({R2.id.stv_select_return_type, R2.id.tv_submit})
    public void onClick(View v) {
        // Reasons are fetched only while returnReasons is null; once stored, later taps open the
        // dialog from the cached list.
        if (v.getId() == R.id.stv_select_return_type) {
            //选择退款或者退货原因
            if (returnReasons == null) {
                requestReturnReasons();
            } else {
                showReasonDialog(returnReasons);
            }

        } else if (v.getId() == R.id.tv_submit) {
            //提交退款申请
            if (!checkReasonSelected()) {
                return;
            }

            //有图片时先压缩上传，否则直接提交申请
            if (imagesAdapter.getImageCount() > 0) {
                // Only entries whose url is still null are queued, so images that already have a
                // url are not compressed or sent again.
                List<String> requestUploadList = new ArrayList<>();
                GoodsValueEntity goodsValue = imagesAdapter.getData().get(0);
                if (goodsValue.getUrl() == null) {
                    requestUploadList.add(goodsValue.getLocalPath());
                }
                for (int i = 0; i < imagesAdapter.getImageCount(); i++) {
                    if (imagesAdapter.getItem(i).getUrl() == null) {
                        requestUploadList.add(imagesAdapter.getItem(i).getLocalPath());
                    }
                }
                // Compression and upload run asynchronously and this method returns at once;
                // nothing here calls submitRefund on this path.
                compressImages(requestUploadList, false);

            } else {
                submitRefund();
            }
        }
    }

    /**
     * 检查 “退款原因”是否选择
     */
    private boolean checkReasonSelected() {
        // The index starts at -1 and this class never assigns it, so another class must store a
        // choice in the public field before submit can pass.
        if (selectedReasonIndex < 0) {
            String selectLabel = "请选择" + returnType.getLabel() + "原因";
            ToastUtils.show(selectLabel);
            return false;

        } else {
            return true;
        }
    }

    /**
     * 申请退款
     */
    private void submitRefund() {
        // Both request kinds share these five order identifiers; the reason, quantity, amount,
        // description and image keys depend on the type.
        Map<String, Object> param = ApiClient.getInstance().createRequestMap();
        param.put("orderDetailId", orderDetails.getId());
        param.put("buyerId", orderDetails.getBuyerId());
        param.put("shopId", orderDetails.getShopId());
        param.put("orderId", orderDetails.getOrderId());
        param.put("skuId", orderDetails.getSkuId());

        // For example, a return and refund with two images gets returnImage1 and returnImage2 from
        // items 0 and 1, no returnImage3, and returnType 0; the refund-only branch never sets
        // returnType.
        if (returnType == ShopConstants.ReturnType.TYPE_RETURN_GOODS_AND_MONEY) {
            //退货退款申请
            param.put("returnReason", returnReasons.get(selectedReasonIndex).getEntryId());
            param.put("returnQuantity", orderDetails.getQuantity());
            param.put("returnAmount", orderDetails.getSubtotalAmount());
            if (StringUtils.isNotEmpty((Object) mEtContent.getText().toString())) {
                param.put("returnDesc", mEtContent.getText().toString());
            }
            // Up to three urls, read from items 0 to 2 in slot order, matching maxImages; each is
            // the url bound after upload.
            if (imagesAdapter.getImageCount() >= 1) {
                param.put("returnImage1", imagesAdapter.getItem(0).getUrl());
            }
            if (imagesAdapter.getImageCount() >= 2) {
                param.put("returnImage2", imagesAdapter.getItem(1).getUrl());
            }
            if (imagesAdapter.getImageCount() >= 3) {
                param.put("returnImage3", imagesAdapter.getItem(2).getUrl());
            }
            param.put("returnType", 0);//退货，非仅退款

        } else {
            //仅退款申请
            param.put("refundReason", returnReasons.get(selectedReasonIndex).getEntryId());
            param.put("refundQuantity", orderDetails.getQuantity());
            param.put("refundAmount", orderDetails.getSubtotalAmount());
            if (StringUtils.isNotEmpty((Object) mEtContent.getText().toString())) {
                param.put("refundDesc", mEtContent.getText().toString());
            }
            if (imagesAdapter.getImageCount() >= 1) {
                param.put("refundImage1", imagesAdapter.getItem(0).getUrl());
            }
            if (imagesAdapter.getImageCount() >= 2) {
                param.put("refundImage2", imagesAdapter.getItem(1).getUrl());
            }
            if (imagesAdapter.getImageCount() >= 3) {
                param.put("refundImage3", imagesAdapter.getItem(2).getUrl());
            }
        }

        // The endpoint code is chosen by the same type test as the branches above; bindToLifecycle
        // ties the request to this activity's lifecycle, and ReturnApplySuccessHandler takes the
        // reply.
        ApiClient.getInstance().request(param, returnType == ShopConstants.ReturnType.TYPE_RETURN_GOODS_AND_MONEY ? "040382" : "040381", this)
                .compose(bindToLifecycle())
                .subscribe(new ReturnApplySuccessHandler(this));
    }

    /**
     * 请求退款或退货原因列表
     */
    private void requestReturnReasons() {
        Map<String, Object> param = ApiClient.getInstance().createRequestMap();
        // The type's code selects which reasons the server returns, so both kinds use one
        // endpoint.
        param.put("returnType", returnType.getCode());
        ApiClient.getInstance().request(param, "040380", this)
                .compose(bindToLifecycle())
                .subscribe(new ReturnDetailsLoadCallback(this).setClass(ReturnReasonEntity.class, true));
    }

    /**
     * Used by SelectReturnTypeActivity; both extras go under the keys initData reads, and the type
     * travels as a Serializable.
     */
    public static void start(Context context, @NonNull OrderDetailsEntity detailsEntity, @NonNull ShopConstants.ReturnType type) {
        Intent intent = new Intent(context, ReturnDetailsActivity.class);
        intent.putExtra("constant_key_data", detailsEntity);
        intent.putExtra("constant_key_data_2", type);
        context.startActivity(intent);
    }

    /**
     * 照片压缩处理
     *
     * @param originalList      原始文件路径
     * @param isAddCompressList 未使用
     */
    @SuppressLint("CheckResult")
    private void compressImages(List<String> originalList, boolean isAddCompressList) {
        for (String path : originalList) {
            Timber.d("原文件路径=%s", path);
        }

        // The whole list is emitted as one item; compression runs on the IO scheduler and results
        // come back on the main thread. The returned Disposable is dropped, and this chain is not
        // composed with bindToLifecycle.
        Flowable.just(originalList)
                //运行在 IO 线程
                .observeOn(Schedulers.io())
                .map(new ReturnImageCompressFunction(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(files -> {
                    // A fresh list on each run, with one absolute path per compressed file, in the
                    // order the map returned them.
                    compressedPaths = new ArrayList<>();
                    for (File file : files) {
                        Timber.d("文件生成 %s   路劲 =%s 大小 =%s",
                                FileUtils.isFileExists(file),
                                file.getPath(),
                                file.length());
                        compressedPaths.add(file.getAbsolutePath());
                    }
                    // originalList goes along unchanged, so upload results can be matched to the
                    // entries' local paths rather than to the compressed paths.
                    uploadImages(originalList, compressedPaths, MessageContentType.IMAGE.getMsgContentType());
                }, throwable -> {
                    // A compression error ends the chain here with a toast; nothing is uploaded or
                    // submitted.
                    Timber.e(throwable);
                    ToastUtils.show("图片压缩失败");
                });
    }

    /**
     * Uploads the compressed files; ReturnDetailsSaveHandler also receives originalList, the paths
     * that bindUploadedUrls compares with local paths.
     */
    private void uploadImages(List<String> originalList, ArrayList<String> compressedList, int type) {
        //请求地址上传图片
        ApiClient.getInstance().uploadFiles(compressedList, this, MessageContentType.IMAGE.getMsgContentType())
                .compose(bindToLifecycle())
                .subscribe(new ReturnDetailsSaveHandler(this, originalList)
                        .setClass(FileEntity.class, true));
    }

    /**
     * 绑定上传的图片 url 地址
     *
     * @param search        需要绑定 url 的控件列表
     * @param originalList  原始文件列表，用来对比 file 参数的，具体请看 {@link GoodsValueEntity#getLocalPath()}
     *                      描述
     * @param responseFiles 上传成功后的返回文件列表
     */
    public void bindUploadedUrls(List<GoodsValueEntity> search, List<String> originalList, List<FileEntity> responseFiles) {
        //按本地路径匹配，把上传返回的 url 绑定到对应图片
        for (GoodsValueEntity searchForUrl : search) {
            // Null elements, such as the one seeded in initData, are skipped.
            if (searchForUrl == null) {
                continue;
            }
            // Index i of originalList and of responseFiles must describe the same image, and
            // responseFiles must be at least as long. For example, with paths [a, b] and responses
            // [ra, rb], the entry whose local path is b gets rb's url and thumbnail url; entries
            // whose path is not in the list keep what they have.
            for (int i = 0; i < originalList.size(); i++) {
                String localItem = originalList.get(i);
                if (StringUtils.isEqual(searchForUrl.getLocalPath(), localItem)) {
                    searchForUrl.setUrl(responseFiles.get(i).getUrl());
                    searchForUrl.setThumbnailUrl(responseFiles.get(i).getThumbnailUrl());
                }
            }
        }
    }

    /**
     * 增加图片添加到指定适配器指定位置，会判断适配器的图片数量，如果数量超过适配器允许的最大数量则会移除最后一个
     */
    private void addImage(GoodsImagesAdapter adapter, String path) {
        List<GoodsValueEntity> images = adapter.getData();
        GoodsValueEntity valueEntity = new GoodsValueEntity();
        valueEntity.setLocalPath(path);
        // For example, if the count is 2 in [a, b, null], the new entry lands at index 2, giving
        // [a, b, c, null].
        images.add(adapter.getImageCount(), valueEntity);

        // That list has 4 elements, more than maxImages, so the last one is dropped, leaving [a,
        // b, c]; the whole grid is then redrawn.
        if (images.size() > maxImages) {
            images.remove(images.size() - 1);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * 增加图片列表到指定适配器指定位置，会判断适配器的图片数量，如果数量超过适配器允许的最大数量则会移除最后一个
     */
    private void addImages(GoodsImagesAdapter adapter, List<String> loadFiles) {
        List<GoodsValueEntity> images = adapter.getData();
        // Each path is inserted at the current image count, so the picks keep their selection
        // order.
        for (String p : loadFiles) {
            GoodsValueEntity valueEntity = new GoodsValueEntity();
            valueEntity.setLocalPath(p);
            images.add(adapter.getImageCount(), valueEntity);
        }

        // The trim runs once, after all inserts, and removes one last element when the size
        // exceeds maxImages.
        if (images.size() > maxImages) {
            images.remove(images.size() - 1);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * 显示退款或退货原因对话框
     */
    private void showReasonDialog(@NonNull List<ReturnReasonEntity> items) {
        // Names are built only on the first call; later calls reuse them even if a different list
        // is passed.
        if (reasonNames == null) {
            reasonNames = new ArrayList<>();
            for (ReturnReasonEntity value : items) {
                reasonNames.add(value.getEntryName());
            }
        }

        // The dialog receives the cached names and the current selectedReasonIndex (-1 before any
        // choice), and ReturnTypeSelectListener is given this activity.
        ListDialogHelper.showListDialog(mContext,
                true,
                false,
                getString(R.string.shop_choose_reason),
                reasonNames,
                true,
                true,
                selectedReasonIndex,
                new ReturnTypeSelectListener(this));
    }
}
