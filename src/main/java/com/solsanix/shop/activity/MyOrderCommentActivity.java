/*
 * Lets the user review an order. It shows the order and collects a text comment, an overall rating
 * from three check boxes that behave as one choice, a satisfaction score from a rating bar, and
 * photos picked from the gallery or camera. The order comes from the launching intent or, when
 * absent, from a network request. On submit the input is validated; photos still without a server
 * URL go through background compression and upload, otherwise the review is sent at once with the
 * photo URLs joined by commas.
 */
package com.solsanix.shop.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.entity.FileEntity;
import com.nordelor.common.enums.MessageContentType;
import com.solsanix.shop.R;
import com.solsanix.shop.R2;
import com.solsanix.shop.adapter.GoodsImagesAdapter;
import com.solsanix.shop.adapter.OrderAdapter;
import com.solsanix.shop.entity.GoodsValueEntity;
import com.solsanix.shop.entity.OrderParentEntity;
import com.solsanix.shop.entity.OrderParentTwoEntity;
import com.kaelli.niceratingbar.NiceRatingBar;

import byc.imagewatcher.ImageWatcherHelper;

import com.zhihu.matisse.Matisse;
import app.photo.PhotoPicker;
import app.network.ApiClient;
import app.util2.ToastUtils;
import app.util2.CameraUtils;
import app.util2.StringUtils;
import app.util2.CommonUtils;
import app.util2.FileUtils;
import app.shop.listener.MyOrderCommentItemClickListener;
import app.shop.listener.MyOrderCommentRatingListener;
import app.shop.listener.MyOrderCommentOrderLoadHandler;
import app.shop.listener.MyOrderCommentSubmitHandler;
import app.shop.listener.MyOrderCommentImageCompressFunction;
import app.shop.listener.MyOrderCommentListHandler;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

// 商品评论
public class MyOrderCommentActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R2.id.rv_order_content)
    public RecyclerView mRvOrderContent;
    @BindView(R2.id.et_comment)
    public EditText mEtComment;
    @BindView(R2.id.rv_select_image)
    public RecyclerView mRvSelectImage;
    @BindView(R2.id.cb_1)
    public CheckBox mCb1;
    @BindView(R2.id.cb_2)
    public CheckBox mCb2;
    @BindView(R2.id.cb_3)
    public CheckBox mCb3;
    @BindView(R2.id.nrb_good)
    public NiceRatingBar mNrbGood;

    // 最大图片张数
    public int maxImageCount = 3;

    // 图片列表数据
    public List<GoodsValueEntity> goodsList;
    // 照片适配器
    public GoodsImagesAdapter imagesAdapter;

    // 传过来的订单
    public OrderParentEntity orderParent;
    // 订单内容适配器
    public OrderAdapter orderAdapter;
    // 传过来的订单id
    public int orderId;
    /**
     * Built in initData by CommonUtils.buildImageOptions and read by outside code through
     * getBackPressHandler.
     */
    public ImageWatcherHelper backPressHandler;

    // 拍照工具
    public PhotoPicker photoPicker;

    // 压缩后图片路径
    public ArrayList<String> compressedPaths;
    // 综合评价
    public int rating = -1;
    // 商品评分
    public int goodsRating = -1;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.shop_activity_my_order_comment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        goodsList = new ArrayList<>();
        // 加入一个 图片添加符号
        goodsList.add(null);

        orderId = getIntent().getIntExtra("constant_key_data", 0);
        // Null when start was called without an order, which sends initData to the network load
        // below.
        orderParent = getIntent().getParcelableExtra("constant_key_data_2");

        // 增加图片选择布局
        mRvSelectImage.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        imagesAdapter = new GoodsImagesAdapter(mContext, goodsList, null);
        imagesAdapter.bindToRecyclerView(mRvSelectImage);
        // itemChildClickListener is set by a field initializer, so it already exists here although
        // it is declared further down.
        imagesAdapter.setOnItemChildClickListener(itemChildClickListener);

        // 拍照工具
        photoPicker = new PhotoPicker();
        photoPicker.initWithActivity(this);

        //增加订单内容布局
        orderAdapter = new OrderAdapter(new ArrayList<>());
        orderAdapter.setTabType(2);
        mRvOrderContent.setLayoutManager(new LinearLayoutManager(mContext));
        orderAdapter.bindToRecyclerView(mRvOrderContent);

        // 设置监听
        mNrbGood.setOnRatingChangedListener(new MyOrderCommentRatingListener(this));
        mCb1.setOnCheckedChangeListener(this);
        mCb2.setOnCheckedChangeListener(this);
        mCb3.setOnCheckedChangeListener(this);
        // Tags hold each box's rating value that onCheckedChanged copies into rating: the first
        // box gives 3, the third gives 1.
        mCb1.setTag(3);
        mCb2.setTag(2);
        mCb3.setTag(1);

        // 如果外面携带了 订单数据，直接用。否则需要网络获取
        if(orderParent!=null){
            bindOrder(orderParent);
        }
        else {
            //获取网络数据
            loadOrderDetail();
        }


        backPressHandler = CommonUtils.buildImageOptions(this);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 24 returns gallery picks, read through Matisse as a list of paths; request 100
        // returns a camera shot written to the picker's photo file.
        if(requestCode == 24 && resultCode == Activity.RESULT_OK){
            // 选择图片成功
            List<String> images = Matisse.obtainPathResult(data);

            addImages(imagesAdapter, images);
        }
        else if(requestCode == 100 && resultCode == Activity.RESULT_OK){
            // The photo file is passed to CameraUtils.processPhoto before its path is added to the
            // grid.
            CameraUtils.processPhoto(mContext, photoPicker.getPhotoFile().getAbsolutePath());

            addImage(imagesAdapter, photoPicker.getPhotoFile().getPath());
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the checking event matters: the setChecked(false) calls below re-enter this method
        // with isChecked false and are ignored. If a box is unchecked directly, rating keeps its
        // last value.
        if(isChecked){
            if(buttonView.getId() != mCb1.getId()){
                mCb1.setChecked(false);
            }
            if(buttonView.getId() != mCb2.getId()){
                mCb2.setChecked(false);
            }
            if(buttonView.getId() != mCb3.getId()){
                mCb3.setChecked(false);
            }

            rating = (int) buttonView.getTag();
        }
    }


    @OnClick({R2.id.ll_cb_1, R2.id.ll_cb_2, R2.id.ll_cb_3, R2.id.tv_submit})
    public void onClick(View view) {
        int id = view.getId();
        // The row containers only check their box; onCheckedChanged then clears the other boxes
        // and sets rating.
        if (id == R.id.ll_cb_1) {
            mCb1.setChecked(true);

        } else if (id == R.id.ll_cb_2) {
            mCb2.setChecked(true);

        } else if (id == R.id.ll_cb_3) {
            mCb3.setChecked(true);

        } else if (id == R.id.tv_submit) {
            if(validateInput()){
                List<String> imagePaths = new ArrayList<>();

                // Collects local paths of photos whose URL has not yet been filled in by
                // applyUploadedUrls.
                if(imagesAdapter.getImageCount() > 0){
                    if(imagesAdapter.getData().get(0).getUrl() == null) {
                        imagePaths.add(imagesAdapter.getData().get(0).getLocalPath());
                    }

                    for(int i=0; i< imagesAdapter.getImageCount(); i++){
                        if(imagesAdapter.getItem(i).getUrl() == null){
                            imagePaths.add(imagesAdapter.getItem(i).getLocalPath());
                        }
                    }
                }


                // No pending photos, for example none picked or all already carrying a URL, means
                // the review is sent at once.
                if(imagePaths.size() == 0){
                    submitComment();
                }
                else{
                    // 开始压缩图片，然后上传
                    compressAndUpload(imagePaths, false);
                }

            }
        }
    }

    /**
     * Checks in a fixed order and stops at the first failure with a toast, except that a null
     * orderParent fails with no message. Example: text entered and box 2 checked (rating 2) but
     * the bar untouched (goodsRating -1) fails on the last check.
     */
    private boolean validateInput(){
        if(orderParent == null){
            return false;
        }

        if(mEtComment.getText().length() == 0){
            ToastUtils.show(R.string.shop_comment_cannot_empty);
            return false;
        }

        if(rating <= 0){
            ToastUtils.show(R.string.shop_rate_comprehensive_evaluation);
            return false;
        }

        if(goodsRating < 0){
            ToastUtils.show(R.string.shop_please_rate_your_satisfacion);
            return false;
        }
        return true;
    }

    /**
     * Builds the request from the current fields and subscribes through bindToLifecycle, so the
     * subscription ends at the matching lifecycle event of the activity.
     */
    private void submitComment(){
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("orderId", orderId);
        params.put("reviewContent", mEtComment.getText().toString());
        params.put("goodsRating", goodsRating);

        // The attachment is the URL of each non-null image entry joined with commas: URLs a and b
        // give "a,b," and then "a,b" once the trailing comma is removed.
        if(imagesAdapter.getImageCount() > 0){
            StringBuffer sb = new StringBuffer();
            for(GoodsValueEntity goods : imagesAdapter.getData()){
                if(goods != null){
                    sb.append(goods.getUrl()).append(",");
                }
            }

            // 去掉末尾的 ","
            sb.deleteCharAt(sb.length() - 1);

            params.put("reviewAttachment", sb.toString());
        }
        params.put("rating", rating);

        ApiClient.getInstance()
                .request(params, "040366", this)
                .compose(this.bindToLifecycle())
                .subscribe(new MyOrderCommentSubmitHandler(this));

    }

    /**
     * Fetches the order when none came with the intent; the handler is told to parse the reply as
     * OrderParentTwoEntity.
     */
    private void loadOrderDetail(){
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("orderId", orderId);

        ApiClient.getInstance()
                .request(params, "040364", this)
                .compose(this.bindToLifecycle())
                .subscribe(
                        new MyOrderCommentOrderLoadHandler(this).setClass(OrderParentTwoEntity.class, false)
                );
    }

    /**
     * The order extra is put only when one is given; otherwise getParcelableExtra in initData
     * returns null and triggers loadOrderDetail.
     */
    public static void start(Context context, int orderId, OrderParentEntity orderParent){
        Intent i = new Intent(context, MyOrderCommentActivity.class);
        i.putExtra("constant_key_data", orderId);
        if(orderParent != null){
            i.putExtra("constant_key_data_2", orderParent);
        }
        context.startActivity(i);
    }

    public BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = new MyOrderCommentItemClickListener(this);

    /**
     * Replaces the adapter's data with a one-item list, so only the latest order is shown.
     */
    private void bindOrder(OrderParentEntity orderParent){
        List<OrderParentEntity> list = new ArrayList<>();
        list.add(orderParent);
        orderAdapter.setNewData(list);
    }

    /**
     * Inserts the new photo at index getImageCount() of the adapter's backing list, then drops the
     * last entry if the list grew beyond maxImageCount. Example: a list of three entries becomes
     * four after the insert, so its last entry is removed and three remain.
     */
    private void addImage(GoodsImagesAdapter adapter, String image){
        List<GoodsValueEntity> list = adapter.getData();
        GoodsValueEntity goodsValue = new GoodsValueEntity();
        goodsValue.setLocalPath(image);


        list.add(adapter.getImageCount(), goodsValue);

        if(list.size() > maxImageCount){
            list.remove(list.size() - 1);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * Inserts each picked path in turn at index getImageCount(), then trims only once after the
     * loop, removing a single last entry when the size exceeds maxImageCount.
     */
    private void addImages(GoodsImagesAdapter adapter, List<String> images){
        List<GoodsValueEntity> list = adapter.getData();
        for(String image : images){
            GoodsValueEntity goodsValue = new GoodsValueEntity();
            goodsValue.setLocalPath(image);

            list.add(adapter.getImageCount(), goodsValue);
        }



        if(list.size() > maxImageCount){
            list.remove(list.size() - 1);
        }

        adapter.notifyDataSetChanged();
    }




    /**
     * Emits the whole path list as one item. The first observeOn moves the compression map to the
     * IO scheduler, and the second delivers the compressed files on the main thread. Failures are
     * only logged, so no upload starts in that case.
     */
    @SuppressLint("CheckResult")
    private void compressAndUpload(List<String> originImagePaths, boolean fromBundle) {

        // log out first:
        for(String path : originImagePaths){
            Timber.d("原文件路径=%s", path);
        }

        // 压缩
        Flowable.just(originImagePaths).observeOn(Schedulers.io())
                .map(new MyOrderCommentImageCompressFunction(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((List<File> filesAfter)->{

                    compressedPaths = new ArrayList<>();
                    for(File file : filesAfter){
                        Timber.d("文件生成 %s   路劲 =%s 大小 =%s", FileUtils.isFileExists(file), file.getPath(), file.length());
                        compressedPaths.add(file.getAbsolutePath());
                    }

                    // The original, uncompressed paths travel with the upload because grid entries
                    // are keyed by those paths, not by the compressed files.
                    uploadImages(originImagePaths, compressedPaths, MessageContentType.IMAGE.getMsgContentType());

                }, (Throwable e) -> Timber.e(e));
    }

    /**
     * Uploads the compressed files; the handler receives the original paths and parses the reply
     * into FileEntity objects.
     */
    private void uploadImages(final List<String> originPaths, final ArrayList<String> compressedPaths, int bizType){
        ApiClient.getInstance()
                .uploadFiles(compressedPaths, this, MessageContentType.IMAGE.getMsgContentType())
                .compose(this.bindToLifecycle())
                .subscribe(new MyOrderCommentListHandler(this, originPaths)
                        .setClass(FileEntity.class, true));
    }

    // 供外部监听器访问
    public static int getMaxImageCount(MyOrderCommentActivity activity) {
        return activity.maxImageCount;
    }

    public static ImageWatcherHelper getBackPressHandler(MyOrderCommentActivity activity) {
        return activity.backPressHandler;
    }

    public static Activity getHostActivity(MyOrderCommentActivity activity) {
        return activity.mActivity;
    }

    public static void performSubmit(MyOrderCommentActivity activity) {
        activity.submitComment();
    }

    /**
     * Stores the score on the activity and returns the same value.
     */
    public static int setGoodsRating(MyOrderCommentActivity activity, int goodsRating)
    {
        activity.goodsRating = goodsRating;
        return goodsRating;
    }

    public static void showOrder(MyOrderCommentActivity activity, OrderParentEntity orderParent) {
        activity.bindOrder(orderParent);
    }

    /**
     * Matches by index: originImagePaths[i] pairs with files[i], so files must keep the order of
     * the uploaded paths. Example: originals [p1, p2] and files [f1, f2] give the entry whose
     * local path is p2 the URL and thumbnail URL of f2. Null entries and entries whose path is not
     * in the list keep their values.
     */
    public void applyUploadedUrls(List<GoodsValueEntity> data, final List<String> originImagePaths,
                                  List<FileEntity> files) {

        for(GoodsValueEntity goodsValue : data){
            if(goodsValue == null)
                continue;

            for(int i=0; i<originImagePaths.size(); i++){
                if(StringUtils.isEqual(goodsValue.getLocalPath(), originImagePaths.get(i))){
                    goodsValue.setUrl(files.get(i).getUrl());
                    goodsValue.setThumbnailUrl(files.get(i).getThumbnailUrl());
                }
            }
        }
    }

}
