/*
 * Collects a shop application: it shows the user's chat id and the name and card number passed to
 * launch, gathers contact, address, shop name and shop type from the form, and posts them as the
 * 040403 request. The city comes from SelectCityDialogFragment through CitySelectedCallback. The
 * shop type comes back from SelectShopTypeActivity through onActivityResult with request code 1.
 * Both are stored in fields that submitShopApplication checks before building the request, and the
 * two image paths given to launch stay in the intent until submit.
 */
package com.solsanix.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.shop.R;
import com.solsanix.shop.custom.CustomInputEditText;
import com.solsanix.shop.custom.SelectCityDialogFragment;
import com.solsanix.shop.entity.CityEntity;
import com.solsanix.shop.entity.ShopTypeEntity;

import app.keyboard.KeyboardUtils;
import app.network.ApiClient;
import app.util2.ToastUtils;
import app.util2.PhoneUtils;
import app.util2.StringUtils;
import app.shop.listener.CitySelectedCallback;
import app.shop.listener.OpenShopSuccessCallback;

import java.util.Map;

import timber.log.Timber;

public class OpenShopServiceActivity extends BaseActivity {
    @BindView(5117)
    public CustomInputEditText mCietContactPersonName;
    @BindView(5120)
    public CustomInputEditText mCietTel;
    @BindView(5115)
    public CustomInputEditText mCietAddress;
    @BindView(5116)
    public CustomInputEditText mCietAddressInfo;
    @BindView(5523)
    public SuperTextView mStvId;
    @BindView(5526)
    public SuperTextView mStvName;
    @BindView(5517)
    public SuperTextView mStvCardId;
    @BindView(5677)
    public TextView mTvSubmit;
    
    
    @BindView(5118)
    public CustomInputEditText mCietShopName;
    @BindView(5119)
    public CustomInputEditText mCietShopType;
    
    /**
     * Shop type selection state, set together in onActivityResult and passed back to
     * SelectShopTypeActivity on the next pick.
     */
    public ShopTypeEntity shopType = null;
    public String checkTypeJson = null;
    public String dataTypeJson = null;
    public String shopTypeText = null;
   
    /**
     * Selected city; submit refuses to proceed while it is null, because its id is sent as
     * companyRegionId.
     */
    public CityEntity city = null;
    public String selectedAddress = null;
    public String provinceName = null;
    public String districtName = null;

    // Static access to members for code outside this class.
    public static CityEntity updateCity(OpenShopServiceActivity activity, CityEntity city) {
        activity.city = city;
        return city;
    }

    public static Context contextOf(OpenShopServiceActivity activity) {
        return activity.mContext;
    }

    public static String selectedAddressOf(OpenShopServiceActivity activity) {
        return activity.selectedAddress;
    }

    public static String updateSelectedAddress(OpenShopServiceActivity activity, String address) {
        activity.selectedAddress = address;
        return address;
    }
    
    /**
     * The extras are read back by key: constant_key_data and constant_key_data_2 in initData for
     * display, constant_key_data_3 and constant_key_data_4 only in submitShopApplication.
     */
    public static void launch(Context context, String cName, String icNo, String iCBackImagePath, String iCFrontImagePath) {
        Intent intent = new Intent(context, OpenShopServiceActivity.class);
        intent.putExtra("constant_key_data", cName);
        intent.putExtra("constant_key_data_2", icNo);
        intent.putExtra("constant_key_data_3", iCBackImagePath);
        intent.putExtra("constant_key_data_4", iCFrontImagePath);
        context.startActivity(intent);
    }
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.shop_activity_open_shop_service;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The id row shows the chat id of the user held in CommonEntity, while name and card
        // number come from the launch extras.
        mStvId.setRightString(CommonEntity.getInstance().getUser().getChatId());
        mStvName.setRightString(getIntent().getStringExtra("constant_key_data"));
        mStvCardId.setRightString(getIntent().getStringExtra("constant_key_data_2"));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // request code 1: shop type selection
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            shopType = data.getParcelableExtra("constant_key_data");
            checkTypeJson = data.getStringExtra("constant_key_data_2");
            dataTypeJson = data.getStringExtra("constant_key_data_3");
            shopTypeText = data.getStringExtra("constant_key_data_4");
            // The display text goes into the type field, which submit later checks together with
            // shopType.
            mCietShopType.getEtContent().setText(shopTypeText);
            Timber.d("mCheckTypeJson:" + checkTypeJson);
            Timber.d("mDataTypeJson:" + dataTypeJson);
        }
    }

    @OnClick({5115, 5119, 5677})
    public void onClick(View v) {
        int id = v.getId();
        // Hides the keyboard before the city dialog opens, and the dialog receives the current
        // city and the province and district names.
        if (id == R.id.ciet_address) {
            KeyboardUtils.hideSoftInput(this);
            SelectCityDialogFragment selectCityDialogFragment = SelectCityDialogFragment.newInstance(city, provinceName, districtName);
            selectCityDialogFragment.setOnCityCallbackListener(new CitySelectedCallback(this));
            selectCityDialogFragment.show(getSupportFragmentManager(), selectCityDialogFragment.getClass().getSimpleName());
        } else if (id == R.id.ciet_shop_type) {
            // Request code 1 here is the one onActivityResult matches.
            SelectShopTypeActivity.start(this, shopType, checkTypeJson, dataTypeJson, 1);
        } else if (id == R.id.tv_submit) {
            submitShopApplication();
        }
    }

    /**
     * Checks run in the order phone, address, shop name, shop type; the first failure shows one
     * toast and returns without a request. For example, a valid phone with an empty detail address
     * stops at the address toast even if the shop name is also empty.
     */
    private void submitShopApplication() {
        String tel = mCietTel.getEtContent().getText().toString();
        if (!PhoneUtils.isPhoneNumber(tel)) {
            ToastUtils.show(R.string.shop_please_input_tel_phone);
            return;
        }
        String address = mCietAddress.getEtContent().getText().toString();
        String addressInfo = mCietAddressInfo.getEtContent().getText().toString();
        // Both address fields must hold text and a city must have been picked, so typed address
        // text without a picked city still fails.
        if (StringUtils.isEmpty((Object) address) || StringUtils.isEmpty((Object) addressInfo) || city == null) {
            ToastUtils.show(R.string.shop_address_can_no_empty);
            return;
        }
        String shopName = mCietShopName.getEtContent().getText().toString();
        if (StringUtils.isEmpty((Object) shopName)) {
            ToastUtils.show(R.string.shop_shop_name_can_no_empty);
            return;
        }
        String shopTypeName = mCietShopType.getEtContent().getText().toString();
        if (StringUtils.isEmpty((Object) shopTypeName) || shopType == null) {
            ToastUtils.show(R.string.shop_shop_type_can_no_empty);
            return;
        }
        Map<String, Object> map = ApiClient.getInstance().createRequestMap();
        // The shop name is read again from the field, the same text validated above; the contact
        // name is sent as entered, with no check.
        map.put("shopName", mCietShopName.getEtContent().getText().toString());//(經营者)名称
        map.put("principalName", mCietContactPersonName.getEtContent().getText().toString());//联系人
        map.put("principalMobile", mCietTel.getEtContent().getText().toString());//联系电话
        map.put("companyRegionId",city.getId());//公司地址(城市 ID)
        map.put("companyAddress", mCietAddressInfo.getEtContent().getText().toString());//企业地址
        // Company name and licence number come from the rows that initData filled from the launch
        // extras.
        map.put("companyName", mStvName.getRightString());//企业名称
        map.put("businessLicenceNo", mStvCardId.getRightString());//营业执照编号
        map.put("mainBusinessScope", shopType.getId());//主營業務類型
        // Image paths are taken straight from the launch intent.
        map.put("idCardBackImgPath", getIntent().getStringExtra("constant_key_data_3"));
        map.put("idCardFrontImgPath", getIntent().getStringExtra("constant_key_data_4"));
        // bindToLifecycle ends the subscription with the activity's lifecycle, so
        // OpenShopSuccessCallback gets no result after that point.
        ApiClient.getInstance().request(map, "040403", OpenShopServiceActivity.this)
                .compose(bindToLifecycle())
                .subscribe(new OpenShopSuccessCallback(this));
    }

}
