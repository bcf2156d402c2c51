/*
 * Opens the seller's refund and after-sale details screen. start packs the type, status, source
 * type and an optional order entity into the intent. initData reads them back and places one
 * seller details fragment into the layout's content frame. An image-watcher helper is built before
 * the fragment so it can be handed to it, and the back key goes to that helper first.
 */
package com.solsanix.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.nordelor.common.base.BaseActivity;
import com.solsanix.shop.R;
import com.solsanix.shop.R2;
import com.solsanix.shop.entity.AfterOrderEntity;
import com.solsanix.shop.fragment.AfterSaleDetailsForSellerFragment;

import byc.imagewatcher.ImageWatcherHelper;

import app.util2.CommonUtils;
import app.util2.FragmentUtils;

/**
 * 功能:退款/售后 详情页(卖家)
 */
public class AfterSaleDetailsForSellerActivity extends BaseActivity {

    @BindView(R2.id.fl_content)
    public FrameLayout mFlContent;

    public int type;
    public int status;
    public int sourceType;
    public ImageWatcherHelper backPressHandler;

    /**
     * Any int extra that is missing reads back as 0 in initData; the entity is added only when
     * non-null, and loadFragment then receives null.
     */
    public static void start(Context context, int type, int status, int sourceType, AfterOrderEntity entity) {
        Intent intent = new Intent(context, AfterSaleDetailsForSellerActivity.class);
        intent.putExtra("constant_key_data", type);
        intent.putExtra("constant_key_data_2", status);
        if (null != entity) {
            intent.putExtra("constant_key_data_4", entity);
        }
        intent.putExtra("constant_key_data_3", sourceType);
        context.startActivity(intent);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.shop_frame_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("constant_key_data", 0);
        status = getIntent().getIntExtra("constant_key_data_2", 0);
        sourceType = getIntent().getIntExtra("constant_key_data_3", 0);
        // Must run before loadFragment, which passes this helper to the fragment.
        backPressHandler = CommonUtils.buildImageOptions(this);

        loadFragment();
    }

    public void loadFragment() {
        // The entity serves the first load only: a reload after the seller's action fetches the
        // request afresh.
        AfterOrderEntity entity = getIntent().getParcelableExtra("constant_key_data_4");
        // After removal, getParcelableExtra on this intent returns null, so any later loadFragment
        // call builds the fragment with a null entity.
        getIntent().removeExtra("constant_key_data_4");
        FragmentUtils.addFragment(getSupportFragmentManager(),
                AfterSaleDetailsForSellerFragment.newInstance(type, status, sourceType, entity, backPressHandler), R.id.fl_content);
    }

    @Override
    public void onBackPressed() {
        // The default back behaviour runs only when the helper reports that it did not consume the
        // press.
        if (!backPressHandler.handleBackPressed()) {
            super.onBackPressed();
        }
    }

}
