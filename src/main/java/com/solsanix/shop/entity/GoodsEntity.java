/*
 * Holds one goods listing as a seller manages it: status, string prices, stock, shelf data and a
 * JSON spec configuration, plus a selection flag. It is not Parcelable. Two derived values exist.
 * getSpecConfigResultDesc parses specConfig into GoodsPropertyAOEntity items and hands them to
 * OrderViewHelper.specText for display text. getSpannableString builds a title with a coloured tag
 * in front and caches it in mSpannableString on first use.
 */
package com.solsanix.shop.entity;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;

import androidx.core.content.ContextCompat;

import com.solsanix.shop.R;
import com.google.gson.Gson;

import app.util2.TagSpan;
import com.google.gson.reflect.TypeToken;
import app.helper.OrderViewHelper;

import java.util.List;

public class GoodsEntity {
    public int alarmStock;//	库存预警

    public int getAlarmStock() {
        return alarmStock;
    }

    public void setAlarmStock(int alarmStock) {
        this.alarmStock = alarmStock;
    }

    public String goodsName;//	商品标题

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int goodsStatus;//	商品状态

    public int getGoodsStatus() {
        return goodsStatus;
    }

    public void setGoodsStatus(int goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public String goodsSubtitle;//	商品副标题

    public String getGoodsSubtitle() {
        return goodsSubtitle;
    }

    public void setGoodsSubtitle(String goodsSubtitle) {
        this.goodsSubtitle = goodsSubtitle;
    }

    public int id;//	商品ID

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int invoiceType;//	增值税发票，1为支持

    public int getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String listImage;//	列表图/主图

    public String getListImage() {
        return listImage;
    }

    public void setListImage(String listImage) {
        this.listImage = listImage;
    }

    public String mainImage;//	商品主图

    public String getMainImage() {
        return mainImage;
    }

    public void setMainImage(String mainImage) {
        this.mainImage = mainImage;
    }

    /**
     * Prices are kept as the strings received, so no rounding or number parsing happens in this
     * class.
     */
    public String marketPrice;//	市场价

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public int minOrderQuantity;//	单次最小购买数量

    public int getMinOrderQuantity() {
        return minOrderQuantity;
    }

    public void setMinOrderQuantity(int minOrderQuantity) {
        this.minOrderQuantity = minOrderQuantity;
    }

    public String offShelvesDesc;//	下架备注

    public String getOffShelvesDesc() {
        return offShelvesDesc;
    }

    public void setOffShelvesDesc(String offShelvesDesc) {
        this.offShelvesDesc = offShelvesDesc;
    }

    public String offShelvesReason;//	下架原因

    public String getOffShelvesReason() {
        return offShelvesReason;
    }

    public void setOffShelvesReason(String offShelvesReason) {
        this.offShelvesReason = offShelvesReason;
    }

    public String planOnSaleTime;//	计划上下时间

    public String getPlanOnSaleTime() {
        return planOnSaleTime;
    }

    public void setPlanOnSaleTime(String planOnSaleTime) {
        this.planOnSaleTime = planOnSaleTime;
    }

    public String price;//	售价

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int shopId;//	店铺ID

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int showStock;//	显示库存，1为开启

    public int getShowStock() {
        return showStock;
    }

    public void setShowStock(int showStock) {
        this.showStock = showStock;
    }

    public String specConfig;//	规格配置表达式

    public String getSpecConfig() {
        return specConfig;
    }

    /**
     * Parses on every call with a new Gson, since nothing is cached. The anonymous TypeToken
     * subclass keeps the generic type List<GoodsPropertyAOEntity>, so Gson builds that element
     * type rather than generic maps. A null specConfig makes fromJson return null, and malformed
     * JSON makes Gson throw JsonSyntaxException.
     */
    public String getSpecConfigResultDesc() {
        Gson gson = new Gson();
        List<GoodsPropertyAOEntity> caption = gson.fromJson(getSpecConfig(), new TypeToken<List<GoodsPropertyAOEntity>>() {
        }.getType());
        return OrderViewHelper.specText(caption);
    }


    /**
     * Cache for getSpannableString. Once built, later changes to goodsName or a different Context
     * have no effect. Assigning null to this public field makes the next call rebuild it.
     */
    public SpannableString mSpannableString;

    public SpannableString getSpannableString(final Context context) {
        if (mSpannableString == null) {
            // Text is label, four spaces, then the name. With the two-character label, indices 0–1
            // are the label, 2–5 the spaces and the name starts at 6. A null goodsName is
            // concatenated as the text "null".
            mSpannableString = new SpannableString(getShoppingName() + "    " + getGoodsName());
            // Both colours are resolved from the context passed on the first call only.
            TagSpan span = new TagSpan(context, ContextCompat.getColor(context, R.color.red), ContextCompat.getColor(context, R.color.red));
            // The span covers just the label (0 up to its length). SPAN_INCLUSIVE_INCLUSIVE makes
            // text inserted at either edge of that range join the span.
            mSpannableString.setSpan(span, 0, getShoppingName().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return mSpannableString;
    }

    /**
     * Fixed label whose length sets where the tag span ends.
     */
    private CharSequence getShoppingName() {
        return "小店";
    }

    public void setSpecConfig(String specConfig) {
        this.specConfig = specConfig;
    }

    public int stock;//	库存

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String unitName;

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }


    /**
     * Defaults to false.
     */
    public boolean check;//	是否选中

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
