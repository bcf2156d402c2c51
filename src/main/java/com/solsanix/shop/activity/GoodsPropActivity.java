/*
 * Builds a form for a goods item's attributes, plus invoice-type and stock-deduction choices, from
 * lists passed as intent extras. On submit it checks required entries and returns the same lists
 * as the activity result. start and returnResult use the same three extra keys, so the caller
 * reads the result back by the names it sent. initData adds views to mLlContent in a fixed order:
 * attributes in list order, then invoice types, then stock modes. Any list that arrives as null
 * gets no section, no validation and no result extra.
 */
package com.solsanix.shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nordelor.common.base.BaseActivity;
import com.solsanix.shop.R;
import com.solsanix.shop.adapter.GoodsPropAdapter;
import com.solsanix.shop.adapter.GoodsTypeAndValueAdapter;
import com.solsanix.shop.custom.CustomInputEditTextTwo;
import com.solsanix.shop.entity.GoodsSkuEntity;
import com.solsanix.shop.entity.GoodsValueEntity;
import com.solsanix.shop.entity.IdNameEntity;

import app.util2.ToastUtils;
import app.util2.ClickThrottle;
import app.util2.StringUtils;
import app.util2.CommonUtils;
import app.shop.listener.GoodsValueItemClickListener;
import app.shop.listener.GoodsPropItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * <p/>商品属性
 */
public class GoodsPropActivity extends BaseActivity {

    @BindView(R.id.ll_content)
    public LinearLayout mLlContent;


    public ArrayList<GoodsSkuEntity> propList;//属性列表

    public ArrayList<IdNameEntity> invoiceTypes;//发票模式
    public ArrayList<IdNameEntity> subStockModes;//减库存方式
    /**
     * These values match the literal propType cases used in onClick and addPropSections, although
     * those switches use the numbers directly.
     */
    public final int TYPE_TEXT = 0;//文本
    public final int TYPE_SINGLE_CHOICE = 1;//单选
    public final int TYPE_MULTI_CHOICE = 2;//多选
    /**
     * Holds a pixel value computed from 25dp in initData. It stays 0 until then, so any view built
     * earlier would have no side padding.
     */
    public int itemPadding = 0;

    /**
     * Each list is cast to ArrayList, so callers must pass ArrayList instances, or a
     * ClassCastException is thrown here. A null list passes through and arrives as a missing
     * extra.
     */
    public static void start(Activity from, List<GoodsSkuEntity> data, List<IdNameEntity> invoiceTypes, List<IdNameEntity> subStockModes, int requestCode) {
        Intent intent = new Intent(from, GoodsPropActivity.class);
        intent.putParcelableArrayListExtra("constant_key_data", (ArrayList<? extends Parcelable>) data);
        intent.putParcelableArrayListExtra("constant_key_data_2", (ArrayList<? extends Parcelable>) invoiceTypes);
        intent.putParcelableArrayListExtra("constant_key_data_3", (ArrayList<? extends Parcelable>) subStockModes);
        from.startActivityForResult(intent, requestCode);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.shop_activity_goods_prop;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Any absent extra comes back as null, and every later method treats null as "section not
        // shown".
        propList = getIntent().getParcelableArrayListExtra("constant_key_data");
        invoiceTypes = getIntent().getParcelableArrayListExtra("constant_key_data_2");
        subStockModes = getIntent().getParcelableArrayListExtra("constant_key_data_3");

        itemPadding = CommonUtils.dpToPx(mContext, 25.0F);

        addPropSections(propList);//属性
        addInvoiceSection(invoiceTypes);//发票
        addStockModeSection(subStockModes);//减库存方式
    }

    @OnClick(R.id.tv_submit)
    public void onClick() {//提交
        // Returns early for taps that ClickThrottle does not allow.
        if (!ClickThrottle.isClickAllowed()) return;

        // Checks run in order: attributes, then invoice, then stock mode. The first failure shows
        // one toast naming the field and stops, so a single tap never reports more than one error.
        if (propList != null)
            for (GoodsSkuEntity propEntity : propList) {
                int propType = propEntity.getPropType();
                switch (propType) {//属性
                    // For a required single- or multi-choice attribute, at least one value must be
                    // checked.
                    case 1:
                    case 2:
                        if (propEntity.isMustProp()) {//必填
                            List<GoodsValueEntity> valueEntities = propEntity.getList();//获取属性集合
                            boolean isSelected = false;
                            for (GoodsValueEntity valueEntity : valueEntities) {
                                if (valueEntity.isCheck()) {
                                    isSelected = true;
                                }
                            }
                            if (!isSelected) {//找不到选中的接受
                                String msg = getString(R.string.shop_xx_not_empty);
                                // The string resource is a format pattern whose placeholder
                                // receives the field name.
                                msg = String.format(msg, propEntity.getPropName());
                                ToastUtils.show(msg);
                                return;
                            }
                        }
                        break;
                    // For a required text attribute, the content must not be empty. A propType
                    // outside 0–2 matches no case and is never checked.
                    case 0://0代表输入
                        if (propEntity.isMustProp() && StringUtils.isEmpty((Object) propEntity.getContent())) {//判断必填内容是否为空
                            String msg = getString(R.string.shop_xx_not_empty);
                            msg = String.format(msg, propEntity.getPropName());
                            ToastUtils.show(msg);
                            return;
                        }
                        break;
                }
            }

        // Unlike attributes, a shown invoice list is always required. An empty list also fails
        // here, because isSelected stays false.
        if (invoiceTypes != null) {//分发票
            boolean isSelected = false;
            for (IdNameEntity gs : invoiceTypes) {
                if (gs.isChecked()) isSelected = true;
            }
            if (!isSelected) {//找不到选中的接受
                String msg = getString(R.string.shop_xx_not_empty);
                msg = String.format(msg, getString(R.string.shop_invoice_type));
                ToastUtils.show(msg);
                return;
            }
        }

        if (subStockModes != null) {
            boolean isSelected = false;
            for (IdNameEntity gs : this.subStockModes) {
                if (gs.isChecked()) isSelected = true;
            }
            if (!isSelected) {
                String msg = getString(R.string.shop_xx_not_empty);
                msg = String.format(msg, getString(R.string.shop_sub_stock_mode));
                ToastUtils.show(msg);
                return;
            }
        }

        // Reached only when every present section has passed its checks.
        returnResult();
    }

    /**
     * Choice attributes (types 1 and 2) get a title row followed by a grid. Text attributes (type
     * 0) get only an input view. Any other type adds nothing.
     */
    private void addPropSections(ArrayList<GoodsSkuEntity> propList) {//属性
        if (propList == null) return;

        for (GoodsSkuEntity propEntity : propList) {
            int propType = propEntity.getPropType();
            switch (propType) {
                case 1://单选
                    addSectionTitle(propEntity.getPropName());//add标题
                    addPropValueList(propEntity, false);//add列表
                    break;
                case 2://多选
                    addSectionTitle(propEntity.getPropName());//add标题
                    addPropValueList(propEntity, true);//add列表
                    break;
                case 0://自定义输入
                    addInputProp(propEntity);
                    break;
            }
        }

    }

    /**
     * Builds a full-width (-1), wrap-content (-2) grid with three columns. checkedIndex is handed
     * to the adapter as its selected position.
     */
    private void addChoiceList(List<IdNameEntity> infoList, boolean multiChoice, int checkedIndex) {
        RecyclerView recyclerView = new RecyclerView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        recyclerView.setPadding(itemPadding, 0, itemPadding, 0);
        recyclerView.setLayoutParams(layoutParams);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        GoodsPropAdapter adapter = new GoodsPropAdapter(infoList, multiChoice);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setSelectedPosition(checkedIndex);
        adapter.setOnItemClickListener(new GoodsPropItemClickListener(this));//点击属性单个item
        mLlContent.addView(recyclerView);
    }

    /**
     * The adapter receives the entity's own value list, which is the list that onClick checks for
     * isCheck and that returnResult sends back.
     */
    private void addPropValueList(GoodsSkuEntity propEntity, boolean multiChoice) {
        RecyclerView recyclerView = new RecyclerView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        recyclerView.setPadding(itemPadding, 0, itemPadding, 0);
        recyclerView.setLayoutParams(layoutParams);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        GoodsTypeAndValueAdapter adapter = new GoodsTypeAndValueAdapter(propEntity.getList(), multiChoice);
        adapter.setChecked(propEntity.isMustProp());
        adapter.bindToRecyclerView(recyclerView);
        adapter.setSelectedValue(propEntity.getPropName());
        adapter.setOnItemClickListener(new GoodsValueItemClickListener(this));//点击属性List单个item
        mLlContent.addView(recyclerView);
    }

    private void addInputProp(GoodsSkuEntity propEntity) {
        // The input view is built from the entity itself, and onClick later reads that same
        // entity's getContent.
        CustomInputEditTextTwo editText = new CustomInputEditTextTwo(this, propEntity);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        editText.setLayoutParams(layoutParams);
        mLlContent.addView(editText);
    }

    private void addSectionTitle(String title) {
        TextView textView = new TextView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
        // Title rows have a fixed height of 45dp, text centered vertically, and left padding only.
        layoutParams.height = CommonUtils.dpToPx(this, 45.0F);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setPadding(itemPadding, 0, 0, 0);
        textView.setLayoutParams(layoutParams);
        textView.setText(title);
        textView.setTextColor(mContext.getResources().getColor(R.color.gray_33));//标题颜色
        mLlContent.addView(textView);
    }

    private void addInvoiceSection(ArrayList<IdNameEntity> invoiceTypes) {//发票类型
        if (invoiceTypes == null) return;

        addSectionTitle(getString(R.string.shop_invoice_type));
        // Passes a fixed selected position, 1, for the invoice list.
        addChoiceList(invoiceTypes, false, 1);
    }

    private void addStockModeSection(ArrayList<IdNameEntity> subStockModes) {//减库存方式
        if (subStockModes == null) return;

        addSectionTitle(getString(R.string.shop_sub_stock_mode));
        // Passes a fixed selected position, 2, for the stock-mode list.
        addChoiceList(subStockModes, false, 2);
    }

    /**
     * Returns the same list objects read in initData, under the keys start used, and leaves out
     * any list that was null. finish follows setResult, so the result reaches the caller as this
     * screen closes.
     */
    private void returnResult() {
        Intent intent = new Intent();
        if (propList != null) {
            intent.putParcelableArrayListExtra("constant_key_data", propList);
        }
        if (invoiceTypes != null) {
            intent.putParcelableArrayListExtra("constant_key_data_2", invoiceTypes);
        }
        if (subStockModes != null) {
            intent.putParcelableArrayListExtra("constant_key_data_3", subStockModes);
        }
        setResult(RESULT_OK, intent);
        finish();
    }
}
