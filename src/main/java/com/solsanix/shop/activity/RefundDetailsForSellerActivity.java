package com.solsanix.shop.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.entity.FileEntity;
import com.nordelor.common.enums.MessageContentType;
import com.solsanix.shop.R;
import com.solsanix.shop.ShopConstants;
import com.solsanix.shop.adapter.GoodsImagesAdapter;
import com.solsanix.shop.entity.AfterOrderEntity;
import com.solsanix.shop.entity.GoodsValueEntity;
import com.solsanix.shop.entity.ReturnReasonEntity;

import byc.imagewatcher.ImageWatcherHelper;

import com.zhihu.matisse.Matisse;

import app.dialog.ListDialogHelper;
import app.network.ApiClient;
import app.photo.PhotoPicker;
import app.shop.listener.RefundDetailsItemChildClickListener;
import app.shop.listener.RefundDetailsListHandler;
import app.shop.listener.RefundDetailsLoadHandler;
import app.shop.listener.RefundDetailsSubmitHandler;
import app.shop.listener.RefundImageCompressFunction;
import app.shop.listener.RefundReturnTypeSelectListener;
import app.util2.CommonUtils;
import app.util2.StringUtils;
import app.util2.ToastUtils;
import timber.log.Timber;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The seller's refusal of an after-sale request: a reason from the server's list, a description and
 * up to three photos as proof. Started for a result, which is RESULT_OK once the refusal is sent.
 */
public class RefundDetailsForSellerActivity extends BaseActivity {
    public SuperTextView mStvReturnTitleDesc;
    public SuperTextView mStvSelectReturnType;
    public SuperTextView mStvReturnAmount;
    public EditText mEtContent;
    public RecyclerView mRvSelectImage;
    public TextView mTvSubmit;

    public AfterOrderEntity orderEntity;
    public ShopConstants.ReturnType returnMode;
    public GoodsImagesAdapter imagesAdapter;
    public ImageWatcherHelper imageHelperState;
    public PhotoPicker photoHelper;
    public int maxImages = 3;
    public List<ReturnReasonEntity> refundReasons;
    public int selectedReasonIndex = -1;

    public static void launchForResult(Fragment fragment, AfterOrderEntity entity, ShopConstants.ReturnType returnMode, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), RefundDetailsForSellerActivity.class);
        intent.putExtra("constant_key_data", entity);
        intent.putExtra("constant_key_data_2", returnMode);
        fragment.startActivityForResult(intent, requestCode);
    }

    // Accessors for the listener classes
    public static int getMaxImageCount(RefundDetailsForSellerActivity activity) {
        return activity.maxImages;
    }

    public static PhotoPicker getPhotoHelper(RefundDetailsForSellerActivity activity) {
        return activity.photoHelper;
    }

    public static Activity getHostActivity(RefundDetailsForSellerActivity activity) {
        return activity.mActivity;
    }

    public static void triggerSubmitRefund(RefundDetailsForSellerActivity activity) {
        activity.submitRefusal();
    }

    public static List<ReturnReasonEntity> getRefundReasons(RefundDetailsForSellerActivity activity) {
        return activity.refundReasons;
    }

    public static void setRefundReasons(RefundDetailsForSellerActivity activity, List<ReturnReasonEntity> reasons) {
        activity.refundReasons = reasons;
    }

    public static void showRefundReasons(RefundDetailsForSellerActivity activity, List<ReturnReasonEntity> reasons) {
        List<String> names = new ArrayList<>();
        for (ReturnReasonEntity reason : reasons) {
            names.add(reason.getEntryName());
        }
        ListDialogHelper.showListDialog(activity, true, true, activity.getString(R.string.shop_refuse_after_sale_reason), names,
                true, true, activity.selectedReasonIndex, new RefundReturnTypeSelectListener(activity));
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.shop_activity_return_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        orderEntity = getIntent().getParcelableExtra("constant_key_data");
        returnMode = (ShopConstants.ReturnType) getIntent().getSerializableExtra("constant_key_data_2");
        mStvReturnTitleDesc.setLeftString(getString(R.string.shop_refuse_after_sale_desc));
        mStvSelectReturnType.setLeftString(getString(R.string.shop_refuse_after_sale_reason));
        mStvReturnAmount.setRightString("￥" + orderEntity.getReturnAmount());

        imageHelperState = CommonUtils.buildImageOptions(this);
        List<GoodsValueEntity> images = new ArrayList<>();
        // the "add" cell; photos go in front of it
        images.add(null);
        mRvSelectImage.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        imagesAdapter = new GoodsImagesAdapter(mContext, images, null);
        imagesAdapter.bindToRecyclerView(mRvSelectImage);
        imagesAdapter.setOnItemChildClickListener(new RefundDetailsItemChildClickListener(this));
        photoHelper = new PhotoPicker();
        photoHelper.initWithActivity(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 24 && resultCode == RESULT_OK) {
            for (String path : Matisse.obtainPathResult(data)) {
                addImage(path);
            }
        } else if (requestCode == 100 && resultCode == RESULT_OK) {
            addImage(photoHelper.getPhotoFile().getPath());
        }
    }

    public void onClick(View view) {
        if (view.getId() == R.id.stv_select_return_type) {
            if (refundReasons == null) {
                requestRefusalReasons();
            } else {
                showRefundReasons(this, refundReasons);
            }
        } else if (view.getId() == R.id.tv_submit) {
            if (selectedReasonIndex < 0) {
                ToastUtils.show(R.string.shop_please_select_refuse_reason);
                return;
            }
            List<String> localPaths = new ArrayList<>();
            for (int i = 0; i < imagesAdapter.getImageCount(); i++) {
                if (imagesAdapter.getItem(i).getUrl() == null) {
                    localPaths.add(imagesAdapter.getItem(i).getLocalPath());
                }
            }
            if (localPaths.isEmpty()) {
                submitRefusal();
            } else {
                compressAndUpload(localPaths);
            }
        }
    }

    private void addImage(String path) {
        List<GoodsValueEntity> images = imagesAdapter.getData();
        GoodsValueEntity image = new GoodsValueEntity();
        image.setLocalPath(path);
        images.add(imagesAdapter.getImageCount(), image);
        // the "add" cell leaves once the photos reach the limit
        if (images.size() > maxImages) {
            images.remove(images.size() - 1);
        }
        imagesAdapter.notifyDataSetChanged();
    }

    private void requestRefusalReasons() {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("returnType", returnMode.getCode());
        ApiClient.getInstance().request(params, "040439", this)
                .compose(bindToLifecycle())
                .subscribe(new RefundDetailsLoadHandler(this).setClass(ReturnReasonEntity.class, true));
    }

    @SuppressLint("CheckResult")
    private void compressAndUpload(List<String> localPaths) {
        Flowable.just(localPaths)
                .observeOn(Schedulers.io())
                .map(new RefundImageCompressFunction(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(files -> {
                    List<String> compressed = new ArrayList<>();
                    for (File file : files) {
                        compressed.add(file.getAbsolutePath());
                    }
                    ApiClient.getInstance().uploadFiles(compressed, this, MessageContentType.IMAGE.getMsgContentType())
                            .compose(bindToLifecycle())
                            .subscribe(new RefundDetailsListHandler(this, localPaths).setClass(FileEntity.class, true));
                }, throwable -> Timber.e(throwable));
    }

    /**
     * Gives each photo the url its upload answered, matching upload and photo by the local path.
     */
    public void applyUploadedUrls(List<GoodsValueEntity> images, List<String> localPaths, List<?> files) {
        for (GoodsValueEntity image : images) {
            if (image == null) continue;
            for (int i = 0; i < localPaths.size() && i < files.size(); i++) {
                if (StringUtils.isEqual(image.getLocalPath(), localPaths.get(i))) {
                    image.setUrl(((FileEntity) files.get(i)).getUrl());
                    image.setThumbnailUrl(((FileEntity) files.get(i)).getThumbnailUrl());
                }
            }
        }
    }

    private void submitRefusal() {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("shopId", orderEntity.getShopId());
        params.put("returnId", orderEntity.getReturnId());
        params.put("returnType", returnMode.getCode());
        params.put("refuseReason", refundReasons.get(selectedReasonIndex).getEntryId());
        if (StringUtils.isNotEmpty((Object) mEtContent.getText().toString())) {
            params.put("refuseDesc", mEtContent.getText().toString());
        }
        for (int i = 0; i < imagesAdapter.getImageCount(); i++) {
            params.put("refuseImage" + (i + 1), imagesAdapter.getItem(i).getUrl());
        }
        ApiClient.getInstance().request(params, "040440", this)
                .compose(bindToLifecycle())
                .subscribe(new RefundDetailsSubmitHandler(this));
    }
}
