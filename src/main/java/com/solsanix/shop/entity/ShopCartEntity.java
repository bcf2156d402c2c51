/*
 * Describes one shop's group in the cart for a multi-type list: shop and sale-mode labels, totals,
 * warehouse, the CartDetailsEntity lines and a checked flag. Fields are public with plain getters
 * and setters, so both paths reach the same state. getItemType always answers 0, so every instance
 * uses one view type.
 */
package com.solsanix.shop.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ShopCartEntity implements MultiItemEntity {

    public List<CartDetailsEntity> cartDetails;
    public String customerServiceQq;
    /**
     * cartSize is stored on its own; nothing here keeps it equal to cartDetails.size(), so editing
     * the list leaves this count unchanged until setCartSize is called.
     */
    public int cartSize;
    public String saleModeLogo;
    public String saleModeName;
    public int saleModeId;
    public String shopName;
    public int shopId;
    /**
     * Totals are Strings copied as given; this class never sums cartDetails, so the totals go
     * stale if lines change and are not set again.
     */
    public String totalPrice;
    public String totalTax;
    public int warehouse;
    public String warehouseName;
    /**
     * Plain mutable selection state; setChecked only stores the flag and does not pass it on to
     * the lines in cartDetails.
     */
    public boolean checked;

    public List<CartDetailsEntity> getCartDetails() {
        return cartDetails;
    }

    public String getCustomerServiceQq() {
        return customerServiceQq;
    }

    public int getCartSize() {
        return cartSize;
    }

    public String getSaleModeLogo() {
        return saleModeLogo;
    }

    public String getSaleModeName() {
        return saleModeName;
    }

    public int getSaleModeId() {
        return saleModeId;
    }

    public String getShopName() {
        return shopName;
    }

    public int getShopId() {
        return shopId;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getTotalTax() {
        return totalTax;
    }

    public int getWarehouse() {
        return warehouse;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setCartDetails(List<CartDetailsEntity> cartDetails) {
        this.cartDetails = cartDetails;
    }

    public void setCustomerServiceQq(String customerServiceQq) {
        this.customerServiceQq = customerServiceQq;
    }

    public void setCartSize(int cartSize) {
        this.cartSize = cartSize;
    }

    public void setSaleModeLogo(String saleModeLogo) {
        this.saleModeLogo = saleModeLogo;
    }

    public void setSaleModeName(String saleModeName) {
        this.saleModeName = saleModeName;
    }

    public void setSaleModeId(int saleModeId) {
        this.saleModeId = saleModeId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public void setTotalTax(String totalTax) {
        this.totalTax = totalTax;
    }

    public void setWarehouse(int warehouse) {
        this.warehouse = warehouse;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Fixed at 0, unlike OrderParentEntity whose itemType can be set; giving shop groups a second
     * layout would need a change here.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
