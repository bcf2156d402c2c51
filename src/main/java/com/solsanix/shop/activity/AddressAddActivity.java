/*
 * Form for adding or editing a shipping address, either the user's or the small shop's. initData
 * picks the mode from the intent: a parcelable under constant_key_data means edit and pre-fills
 * the form, and a nonzero constant_key_data_2 means shop mode. The address row opens
 * SelectCityDialogFragment, whose result arrives through AddressCitySelectedListener. Submit
 * validates the input, then builds the same parameters for add or update, with update adding the
 * id. Shop mode adds shopId and switches the API from 040334 to 040405.
 */
package com.solsanix.shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.shop.R;
import com.solsanix.shop.R2;
import com.solsanix.shop.custom.SelectCityDialogFragment;
import com.solsanix.shop.entity.AddressEntity;
import com.solsanix.shop.entity.CityEntity;

import app.keyboard.KeyboardUtils;
import app.network.ApiClient;
import app.util2.ToastUtils;
import app.util2.PhoneUtils;
import app.util2.StringUtils;
import app.shop.listener.AddressCitySelectedListener;
import app.shop.listener.AddressAddSuccessCallback;
import app.shop.listener.AddressSaveSuccessCallback;

import java.util.Map;

/**
 * 添加或修改收货地址
 */
public class AddressAddActivity extends BaseActivity {
  @BindView(R2.id.et_name)
  public EditText mEtName;
  @BindView(R2.id.et_phone)
  public EditText mEtPhone;
  @BindView(R2.id.tv_address)
  public TextView mTvAddress;
  @BindView(R2.id.et_address_details)
  public EditText mEtAddressDetails;
  @BindView(R2.id.cb_check)
  public CheckBox mCbCheck;

  public int editMode = 0;//是否为编辑地址（0 为添加，1为编辑）
  /**
   * Handed to SelectCityDialogFragment.newInstance each time the picker opens; fillForm leaves it
   * null, so editing starts the picker without a prior city.
   */
  public CityEntity selectedCity = null;
  public String regionName = null;
  public String cityName = null;
  public String districtName = null;
  /**
   * Stays -1 until a region is picked or fillForm restores the edited address's.
   */
  public int regionId = -1;
  /**
   * Nonzero switches both submit paths to the shop API and adds shopId.
   */
  public int shopMode = 0;//是否为更新小店地址
  public AddressEntity addressEntity;

  @Override
  public int initView(Bundle bundle) {
    return R.layout.shop_activity_address_edit;
  }

  @Override
  public void initData(Bundle bundle) {
    // The presence of the parcelable alone decides edit mode; its contents are not checked here.
    addressEntity = getIntent().getParcelableExtra("constant_key_data");
    if (addressEntity == null) {
      editMode = 0;
    } else {
      editMode = 1;
      fillForm(addressEntity);
    }

    // Defaults to 0 when the extra is absent, as with startAddressEdit, which never sets it.
    shopMode = getIntent().getIntExtra("constant_key_data_2", 0);
  }

  /**
   * @param data        要修改的数据
   * @param requestCode 请求码
   */
  public static void startAddressEdit(Activity activity, AddressEntity data, int requestCode) {
    Intent addressEdit = new Intent(activity, AddressAddActivity.class);
    // Null data leaves the extra unset, so the started activity opens in add mode.
    if (data != null) {
      addressEdit.putExtra("constant_key_data", data);
    }
    activity.startActivityForResult(addressEdit, requestCode);
  }

  /**
   * Same as startAddressEdit but also writes mode, which the activity reads as shopMode; a mode of
   * 0 behaves exactly like startAddressEdit.
   */
  public static void startAddressEditForShop(Activity activity, AddressEntity data, int mode, int requestCode) {
    Intent addressEdit = new Intent(activity, AddressAddActivity.class);
    if (data != null) {
      addressEdit.putExtra("constant_key_data", data);
    }
    addressEdit.putExtra("constant_key_data_2", mode);
    activity.startActivityForResult(addressEdit, requestCode);
  }

  /**
   * Fills the visible fields, the default flag and the region; the city selection is not restored.
   */
  private void fillForm(AddressEntity addressEntity) {
    mEtName.setText(addressEntity.getConsignee());
    regionId = addressEntity.regionId;
    regionName = addressEntity.getRegionName();
    mTvAddress.setText(addressEntity.getRegionName());
    mEtAddressDetails.setText(addressEntity.getAddress());
    mEtPhone.setText(addressEntity.getMobile());
    mCbCheck.setChecked(addressEntity.isDefault());
  }


  @OnClick({R2.id.tv_address, R2.id.tv_submit})
  public void onClick(View view) {
    int viewId = view.getId();
    if (viewId == R.id.tv_address) {
      //关闭软键盘
      KeyboardUtils.hideSoftInput(this);
      //选择省市区
      SelectCityDialogFragment selectCityDialogFragment = SelectCityDialogFragment.newInstance(selectedCity, cityName, districtName);
      selectCityDialogFragment.setOnCityCallbackListener(new AddressCitySelectedListener(AddressAddActivity.this));
      selectCityDialogFragment.show(this.getSupportFragmentManager(), selectCityDialogFragment.getClass().getSimpleName());
    } else if (viewId == R.id.tv_submit) {
      // editMode is 1 only when initData found an address, so updateAddress can read
      // addressEntity.
      if (editMode == 0) {//添加地址
        submitAddress();
      } else {//修改地址
        updateAddress();
      }
    }
  }

  private boolean validateInput() {

    // Checks run in on-screen order and stop at the first failure, so only one toast shows. For
    // example, an empty name plus a bad phone shows only the recipient message.
    if (StringUtils.isEmpty((Object) mEtName.getText().toString())) {
      ToastUtils.show(R.string.shop_recipient_can_not_empty);
      return false;
    }
    // An empty phone gets the same toast as a malformed one, since isEmpty short-circuits before
    // isPhoneNumber.
    if (StringUtils.isEmpty((Object) mEtPhone.getText().toString()) ||
      !PhoneUtils.isPhoneNumber(mEtPhone.getText().toString())) {
      ToastUtils.show(R.string.shop_plesase_enter_correct_phone_number);
      return false;
    }
    // Catches the initial -1, meaning no region was picked in add mode; in edit mode fillForm has
    // already set it.
    if (regionId < 0) {
      ToastUtils.show(R.string.shop_please_choose_address);
      return false;
    }
    if (StringUtils.isEmpty((Object) mEtAddressDetails.getText().toString())) {
      ToastUtils.show(R.string.shop_write_the_correct_address);
      return false;
    }
    return true;
  }

  /**
   * 提交地址
   */
  private void submitAddress() {

    if (!validateInput()) {
      return;
    }

    Map<String, Object> params = ApiClient.getInstance().createRequestMap();
    params.put("isDefault", mCbCheck.isChecked());
    params.put("regionId", regionId);
    params.put("address", mEtAddressDetails.getText().toString());
    params.put("consignee", mEtName.getText().toString());
    params.put("mobile", mEtPhone.getText().toString());
    params.put("tel", mEtPhone.getText().toString());//暂时也把手机号放到电话上
    params.put("postcode", "000000");

    // CommonEntity must hold a small shop entity in shop mode, or getShopId is called on what it
    // returns.
    if (shopMode != 0) {//需要添加小店id
      params.put("shopId", CommonEntity.getInstance().getSmallShopEntity().getShopId());
    }

    // Add and update use the same API code for each mode; they differ only in the id parameter and
    // the success callback class.
    String api = shopMode == 0 ? "040334" : "040405";

    ApiClient.getInstance().request(params, api, this).compose(bindToLifecycle()).subscribe(new AddressAddSuccessCallback(AddressAddActivity.this));
  }

  /**
   * 修改地址
   */
  private void updateAddress() {
    if (!validateInput()) {
      return;
    }

    Map<String, Object> params = ApiClient.getInstance().createRequestMap();
    // In this class, editMode becomes 1 only when addressEntity was read from the intent, so it is
    // non-null here.
    params.put("id", addressEntity.getId());
    params.put("isDefault", mCbCheck.isChecked());
    params.put("regionId", regionId);
    params.put("address", mEtAddressDetails.getText().toString());
    params.put("consignee", mEtName.getText().toString());
    params.put("mobile", mEtPhone.getText().toString());
    params.put("tel", mEtPhone.getText().toString());//暂时也把手机号放到电话上
    params.put("postcode", "000000");
    if (shopMode != 0) {//需要添加小店id
      params.put("shopId", CommonEntity.getInstance().getSmallShopEntity().getShopId());
    }

    String api = shopMode == 0 ? "040334" : "040405";

    ApiClient.getInstance().request(params, api, this).compose(bindToLifecycle()).subscribe(new AddressSaveSuccessCallback(AddressAddActivity.this));

  }

  /**
   * Static accessors expose the picked region name and city outside the activity; regionId and the
   * other names have none.
   */
  public static String getRegionName(AddressAddActivity activity) {
    return activity.regionName;
  }

  public static void setRegionName(AddressAddActivity activity, String regionName) {
    activity.regionName = regionName;
  }

  public static CityEntity getSelectedCity(AddressAddActivity activity) {
    return activity.selectedCity;
  }

  public static void setSelectedCity(AddressAddActivity activity, CityEntity city) {
    activity.selectedCity = city;
  }
}
