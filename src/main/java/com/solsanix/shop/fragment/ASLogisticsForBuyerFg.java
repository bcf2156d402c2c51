/*
 * Collects the buyer's return shipment: the return address, an express company picked from a list
 * loaded from the server on first tap, a tracking number, a note and photos from the picker or
 * camera. On submit, images whose url is still null are gathered by local path. With none,
 * submitShipment posts at once; otherwise compressImages shrinks them off the main thread and
 * uploadImages sends them. bindUploadedUrls then matches the returned urls back to the images by
 * original path. The public fields and the static accessors at the end let listener and callback
 * classes reach this fragment's state.
 */
package com.solsanix.shop.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.FileEntity;
import com.nordelor.common.enums.MessageContentType;
import com.solsanix.shop.R;
import com.solsanix.shop.ShopConstants;
import com.solsanix.shop.adapter.GoodsImagesAdapter;
import com.solsanix.shop.entity.AfterOrderForBuyerEntity;
import com.solsanix.shop.entity.GoodsValueEntity;
import com.solsanix.shop.entity.LogisticsEntity;

import byc.imagewatcher.ImageWatcherHelper;

import app.base.BaseFragment;
import app.dialog.ListDialogHelper;
import app.network.ApiClient;
import app.photo.PhotoPicker;
import app.util2.CameraUtils;
import app.util2.FileUtils;
import app.util2.StringUtils;
import app.util2.ToastUtils;
import app.listener.LogisticsBuyerItemChildClickListener;
import app.listener.LogisticsBuyerSuccessCallback;
import app.listener.LogisticsDataCallback;
import app.listener.LogisticsFreightCallback;
import app.listener.LogisticsImageCompressFunction;
import app.listener.LogisticsSendWayPickListener;

import com.zhihu.matisse.Matisse;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

/**
 * Description: 售后提交快递信息
 */

public class ASLogisticsForBuyerFg extends BaseFragment {

  @BindView(R.id.tv_address)
  public TextView mTvAddress;
  @BindView(R.id.tv_select_send_way)
  public TextView mTvSelectSendWay;
  @BindView(R.id.et_send_order_no)
  public EditText mEtSendOrderNo;
  @BindView(R.id.et_return_desc)
  public EditText mEtReturnDesc;
  @BindView(R.id.rv_upload_image)
  public RecyclerView mRvUploadImage;
  @BindView(R.id.tv_submit)
  public TextView mTvSubmit;


  /**
   * Backs the photo grid; its list starts with a single null entry, which bindUploadedUrls skips.
   */
  public GoodsImagesAdapter imagesAdapter;
  public List<LogisticsEntity> logisticsList;
  /**
   * Size cap for the image list, and also the number of shipmentImage keys sent.
   */
  public int maxImageCount = 3;
  public PhotoPicker imagePicker;

  public ShopConstants.ReturnType returnType;
  public ShopConstants.RefundStatus returnStatus;

  public AfterOrderForBuyerEntity orderEntity;

  public ImageWatcherHelper lifecycleProvider;

  public ArrayList<GoodsValueEntity> goodsList;

  /**
   * Position in logisticsList of the chosen company; -1 means none, which validateInput rejects.
   */
  public int selectedIndex = -1;

  /**
   * Absolute paths of the compressed files from the latest compression run.
   */
  public ArrayList<String> uploadedPaths;

  public static ASLogisticsForBuyerFg newInstance(AfterOrderForBuyerEntity orderEntity) {
    ASLogisticsForBuyerFg fragment = new ASLogisticsForBuyerFg();
    Bundle argument = new Bundle();
    argument.putParcelable("constant_key_data", orderEntity);
    fragment.setArguments(argument);
    return fragment;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    orderEntity = getArguments().getParcelable("constant_key_data");
    returnType = ShopConstants.ReturnType.fromCode(orderEntity.getReturnType());
    returnStatus = ShopConstants.RefundStatus.fromCode(orderEntity.getReturnStatus());

    //图片集合
    goodsList = new ArrayList<>();
    goodsList.add(null);
    // Three columns, so the three allowed images fit in one row.
    mRvUploadImage.setLayoutManager(new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false));
    imagesAdapter = new GoodsImagesAdapter(mContext, goodsList, null);
    imagesAdapter.bindToRecyclerView(mRvUploadImage);
    imagesAdapter.setOnItemChildClickListener(new LogisticsBuyerItemChildClickListener(this));

    //照片

    imagePicker = new PhotoPicker();
    // The picker is hosted by this fragment, so its results come back through onActivityResult.
    imagePicker.initWithHost(this, mContext);

    // Region name and street address are joined with no separator between them.
    mTvAddress.setText(String.format(getString(R.string.shop_return_address_xx_and_consignee_xx_and_phone_xx),
        orderEntity.getRegionName() + orderEntity.getAddress(),
        orderEntity.getConsignee(),
        orderEntity.getMobile()));
  }

  @Override
  public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.shop_fg_as_logisitcs_for_buyer, container, false);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // images chosen in the picker
    if (requestCode == 24 && resultCode == Activity.RESULT_OK) {
      List<String> list = Matisse.obtainPathResult(data);
      addImages(imagesAdapter, list);
    // photo taken with the camera
    } else if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
      // The photo just taken is media-scanned, then its path is added like a picked image.
      CameraUtils.scanFile(mContext, imagePicker.getPhotoFile().getAbsolutePath());
      addImage(imagesAdapter, imagePicker.getPhotoFile().getPath());
    }
  }

  @OnClick({R.id.tv_select_send_way, R.id.tv_submit})
  public void onClick(View view) {
    int id = view.getId();
    if (id == R.id.tv_select_send_way) {
      // The first tap loads the company list, whose callback shows the picker; later taps reuse
      // the cached list.
      if (logisticsList == null) {
        loadLogisticsCompanies();
      } else {
        showLogisticsPicker(logisticsList);
      }
    } else if (id == R.id.tv_submit) {
      // Only images with a null url, i.e. not yet uploaded, are queued by their local path.
      List<String> uploadList = new ArrayList<>();
      if (imagesAdapter.getImageCount() > 0) {
        GoodsValueEntity entity = imagesAdapter.getData().get(0);
        if (entity.getUrl() == null) {
          uploadList.add(entity.getLocalPath());
        }
        for (int i = 0; i < imagesAdapter.getImageCount(); i++) {
          if (imagesAdapter.getItem(i).getUrl() == null) {
            uploadList.add(imagesAdapter.getItem(i).getLocalPath());
          }
        }
      }
      // With nothing to upload the post goes straight out; otherwise it waits for compression and
      // upload.
      if (uploadList.size() == 0) {
        submitShipment();
      } else {
        compressImages(uploadList, false);
      }
    }
  }

  private void showLogisticsPicker(List<LogisticsEntity> logisticsList) {
    List<String> dataList = new ArrayList<>();
    // Names keep the order of logisticsList, so the picked position indexes that list directly;
    // selectedIndex pre-selects the current choice.
    for (LogisticsEntity logisticsEntity : logisticsList) {
      dataList.add(logisticsEntity.getName());
    }
    ListDialogHelper.showListDialog(mContext, true, false,
        "选择快递公司",
        dataList, true, true, selectedIndex, new LogisticsSendWayPickListener(this));
  }

  // 获取快递公司
  private void loadLogisticsCompanies() {
    Map<String, Object> mParams = ApiClient.getInstance().createRequestMap();
    // the shop the goods go back to (a buyer need not have a small shop of their own)
    mParams.put("shopId", orderEntity.getShopId());
    // Request 040386 returns the company list, which the callback parses into LogisticsEntity
    // items.
    ApiClient.getInstance().request(mParams, "040386", this)
        .compose(bindToLifecycle())
        .subscribe(new LogisticsDataCallback(this)
            .setClass(LogisticsEntity.class, true));
  }

  // 提交快递信息
  private void submitShipment() {

    // Stops before building the request if no company or no tracking number is given.
    if (!validateInput()) {
      return;
    }

    Map<String, Object> mParams = ApiClient.getInstance().createRequestMap();
    mParams.put("exReturnId", orderEntity.getReturnId());
    // Needs the company list to be loaded and selectedIndex to point inside it.
    mParams.put("expressId", logisticsList.get(selectedIndex).getId());
    mParams.put("trackingNumber", mEtSendOrderNo.getText().toString());
    if (mEtReturnDesc.getText().length() > 0) {
      mParams.put("shipmentDesc", mEtReturnDesc.getText().toString());
    }
    // Image urls go by position into shipmentImage1 to shipmentImage3; when there is no image at a
    // position, its key is left out.
    if (imagesAdapter.getImageCount() > 0) {
      mParams.put("shipmentImage1", imagesAdapter.getItem(0).getUrl());
    }
    if (imagesAdapter.getImageCount() > 1) {
      mParams.put("shipmentImage2", imagesAdapter.getItem(1).getUrl());
    }
    if (imagesAdapter.getImageCount() > 2) {
      mParams.put("shipmentImage3", imagesAdapter.getItem(2).getUrl());
    }
    ApiClient.getInstance().request(mParams, "040387", this)
        .compose(bindToLifecycle())
        .subscribe(new LogisticsBuyerSuccessCallback(this));
  }


  public void setLifecycleProvider(ImageWatcherHelper lifecycleProvider) {
    this.lifecycleProvider = lifecycleProvider;
  }

  private void addImage(GoodsImagesAdapter adapter, String url) {
    List<GoodsValueEntity> imageList = adapter.getData();
    GoodsValueEntity value = new GoodsValueEntity();
    value.setLocalPath(url);
    // Inserting at index getImageCount() rather than appending shifts entries at or after that
    // index one place right.
    imageList.add(adapter.getImageCount(), value);
    // Example: with three entries the insert makes four, which is over the cap of three, so the
    // last entry is dropped.
    if (imageList.size() > maxImageCount) imageList.remove(imageList.size() - 1);
    adapter.notifyDataSetChanged();
  }

  private void addImages(GoodsImagesAdapter adapter, List<String> list) {

    List<GoodsValueEntity> imageList = adapter.getData();
    for (String url : list) {
      GoodsValueEntity value = new GoodsValueEntity();
      value.setLocalPath(url);
      imageList.add(adapter.getImageCount(), value);
    }

    if (imageList.size() > maxImageCount) imageList.remove(imageList.size() - 1);
    adapter.notifyDataSetChanged();
  }

  @SuppressLint("CheckResult")
  private void compressImages(List<String> imgList, boolean isPro) {
    for (String image : imgList) {
      Timber.d("", image);
    }
    // LogisticsImageCompressFunction compresses the list on an io thread and the result is handled
    // on the main thread; an error is only logged, so nothing is submitted.
    Flowable.just(imgList)
        .observeOn(Schedulers.io())
        .map(new LogisticsImageCompressFunction(this))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(files -> {
          uploadedPaths = new ArrayList<>();
          for (File file : files) {
            Timber.d("文件生成 %s   路劲 =%s 大小 =%s", FileUtils.isFileExists(file),
                file.getPath(), file.length());
            uploadedPaths.add(file.getAbsolutePath());
          }
          // The original paths go along with the compressed ones, so upload results can be matched
          // back to images by local path.
          uploadImages(imgList, uploadedPaths,
              MessageContentType.IMAGE.getMsgContentType());
        }, throwable -> Timber.e(throwable));
  }

  private void uploadImages(List<String> filePathList, ArrayList<String> uploadPath, int msgType) {
    // The compressed files are uploaded; LogisticsFreightCallback receives the original paths and
    // parses the results as FileEntity items.
    ApiClient.getInstance().uploadFiles(uploadPath, this,
        MessageContentType.IMAGE.getMsgContentType())
        .compose(bindToLifecycle())
        .subscribe(new LogisticsFreightCallback(this, filePathList)
            .setClass(FileEntity.class, true));
  }

  public void bindUploadedUrls(List<GoodsValueEntity> images, List<String> filePathList,
                               List<FileEntity> entities) {
    for (GoodsValueEntity value : images) {
      if (value == null) {
        continue;
      }
      // Result i belongs to filePathList.get(i), so entities must be in the same order and at
      // least as long. Example: with paths [p1, p2] and results [e1, e2], the image whose local
      // path is p2 takes e2's url and thumbnail.
      for (int i = 0; i < filePathList.size(); i++) {
        if (StringUtils.isEqual(value.getLocalPath(), filePathList.get(i))) {
          value.setUrl(entities.get(i).getUrl());
          value.setThumbnailUrl(entities.get(i).getThumbnailUrl());
        }
      }
    }
  }

  private boolean validateInput() {
    // Checks run in order, company first; the first failure shows its toast and returns false. A
    // tracking number counts as given if it has any character.
    if (selectedIndex < 0) {
      ToastUtils.show(R.string.shop_choose_right_logistics_company);
      return false;
    }
    if (mEtSendOrderNo.getText().length() <= 0) {
      ToastUtils.show(R.string.shop_tracking_number_cannot_empty);
      return false;
    }
    return true;
  }

  /**
   * These static accessors let outside listener classes reach private members and trigger private
   * methods.
   */
  public static Activity activityOf(ASLogisticsForBuyerFg fragment) {
    return fragment.mActivity;
  }

  /** Shows the express companies just loaded to choose from. */
  public static void compressPickedImages(ASLogisticsForBuyerFg fragment, List<LogisticsEntity> logisticsList) {
    fragment.showLogisticsPicker(logisticsList);
  }

  public static PhotoPicker getImagePicker(ASLogisticsForBuyerFg fragment) {
    return fragment.imagePicker;
  }

  public static GoodsImagesAdapter getImagesAdapter(ASLogisticsForBuyerFg fragment) {
    return fragment.imagesAdapter;
  }

  public static ImageWatcherHelper getLifecycleProvider(ASLogisticsForBuyerFg fragment) {
    return fragment.lifecycleProvider;
  }

  public static int getMaxImageCount(ASLogisticsForBuyerFg fragment) {
    return fragment.maxImageCount;
  }

  public static Activity hostActivityOf(ASLogisticsForBuyerFg fragment) {
    return fragment.mActivity;
  }

  /**
   * Goes through the same validation as a direct submit.
   */
  public static void triggerSubmit(ASLogisticsForBuyerFg fragment) {
    fragment.submitShipment();
  }
}
