/*
 * Carries one order as Gson decodes it from JSON, lets a multi-type list show it, and ships it
 * between Android components as a Parcelable. Every order field is public and also has a plain
 * getter and setter, so code may read or write either way and both touch the same state.
 * writeToParcel and the Parcel constructor move the scalar fields, then the line-item list, then
 * itemType, in one fixed order, and CREATOR rebuilds an instance from that stream. Through
 * MultiItemEntity, getItemType hands the list adapter the itemType field as its view type.
 */
package com.solsanix.shop.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Parcelable lets an instance travel in an Intent or Bundle; MultiItemEntity lets the adapter pick
 * a layout per row from getItemType.
 */
public class OrderParentEntity implements Parcelable , MultiItemEntity {

    /**
     * Gson fills these public fields by their names, so renaming a field changes the JSON key it
     * reads; a key missing from the JSON leaves an int at 0, a long at 0 and a String or List at
     * null.
     */
    public int orderId;//订单id
    public int buyerId;//买家id
    public String buyerAccount;//买家账号
    public int shopId;//店铺id
    public String shopName;//店铺名称
    public String orderSn;//订单编号
    /**
     * Time values are plain longs copied as they arrive; nothing in this class converts or formats
     * them.
     */
    public long orderTime;//下单时间
    public int orderStatus;//订单状态
    public String buyerMsg;//买家留言
    /**
     * Gson keys on the field name, so the JSON key is isAftersale with the prefix, while the
     * accessors drop it (isAftersale(), setAftersale()).
     */
    public boolean isAftersale;//是否是售后订单
    /**
     * Money and weight values are Strings, so they are stored and parceled exactly as given; any
     * sum or comparison must parse them first and allow for null.
     */
    public String goodsAmount;//商品总金额
    public String goodsWeight;//商品总重量
    public String freight;//运费
    public String insurance;//保价费
    public String couponSn;//优惠券编号
    public String couponAmount;//优惠券金额
    public String totalDiscountAmount;//折扣优惠金额
    public String payableAmount;//应付金额
    public String sellerAccount;//卖家账号
    public String deposit;//定金
    public String balance;//余额
    public String tax;
    public String paidAmount;//已付金额
    public int paymentType;//付款类型
    public int paymentStatus;//付款状态
    public long paymentTime;//付款时间
    public int shippingType;//配送类型
    public int shippingStatus;//配送状态
    public long shippingTime;//发货时间
    public String shippingComments;//发货备注
    public long receiveTime;//收货时间
    public long reviewTime;//审核时间
    public int expressId;//物流公司id
    public String expressName;//物流公司名称
    public String trackingNumber;//物流单号
    public int deliveryAddressId;//收货地址id
    public int deliveryRegionId;//收货地址区间id
    public String deliveryAddress;//收货详细地址
    public String deliveryNamePath;//收货地址名称路径
    public String deliveryRegionName;//收货地区名称
    public String deliveryPostcode;//收货邮编
    public String deliveryConsignee;//收货人
    public String deliveryIdCardNo;
    public String deliveryTel;//收货电话
    public String deliveryMobile;//收货手机
    /**
     * The send-side group repeats the delivery-side group's names and types, and both groups are
     * parceled in the same order as declared here.
     */
    public int sendAddressId;//发货地址id
    public int sendRegionId;//发货地址区间id
    public String sendAddress;//发货地址
    public String sendNamePath;//发货地址名称路径
    public String sendRegionName;
    public String sendPostcode;
    public String sendConsignor;
    public String sendTel;
    public String sendMobile;
    public String orderComments;
    public int invoiceType;
    public String invoiceInfo;
    /**
     * Same naming rule as isAftersale: the JSON key keeps the is prefix, the setter is
     * setPrenotify.
     */
    public boolean isPrenotify;
    public int buyerDeleteFlag;
    public int saleModeId;
    /**
     * Both countdowns are stored values; nothing here decrements them, so a screen that ticks them
     * must keep its own timer.
     */
    public long paymentTimeCountdown;
    public long receiveTimeCountdown;
    /**
     * On reading, Gson accepts either orderDetails or detailList as the key for this list; on
     * writing it always uses orderDetails. If both keys appear in one object, the deserializer
     * rejects the duplicate field.
     */
    @SerializedName(value = "orderDetails",alternate = "detailList")
    public List<OrderDetailsEntity> orderDetails;

    /**
     * View type for the multi-type adapter, 0 unless set; it is not an order field but is parceled
     * too, so a value set before passing the object on survives the trip.
     */
    public int itemType = 0;
    /**
     * Returns the stored field rather than a constant, so rows of this class can use different
     * layouts.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Set this before the list reaches the adapter; a later change only shows once the adapter
     * rebinds the row.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }


    /**
     * The getters below only return the field, with no copying or defaults, so a null from JSON
     * comes straight back to the caller.
     */
    public int getOrderId() {
        return orderId;
    }

    public int getBuyerId() {
        return buyerId;
    }

    public String getBuyerAccount() {
        return buyerAccount;
    }

    public int getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getBuyerMsg() {
        return buyerMsg;
    }

    /**
     * Reads the boolean field of the same name; the method and field share the identifier without
     * conflict because Java keeps methods and fields in separate namespaces.
     */
    public boolean isAftersale() {
        return isAftersale;
    }

    public String getGoodsAmount() {
        return goodsAmount;
    }

    public String getGoodsWeight() {
        return goodsWeight;
    }

    public String getFreight() {
        return freight;
    }

    public String getInsurance() {
        return insurance;
    }

    public String getCouponSn() {
        return couponSn;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public String getTotalDiscountAmount() {
        return totalDiscountAmount;
    }

    public String getPayableAmount() {
        return payableAmount;
    }

    public String getSellerAccount() {
        return sellerAccount;
    }

    public String getDeposit() {
        return deposit;
    }

    public String getBalance() {
        return balance;
    }

    public String getTax() {
        return tax;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public int getPaymentStatus() {
        return paymentStatus;
    }

    public long getPaymentTime() {
        return paymentTime;
    }

    public int getShippingType() {
        return shippingType;
    }

    public int getShippingStatus() {
        return shippingStatus;
    }

    public long getShippingTime() {
        return shippingTime;
    }

    public String getShippingComments() {
        return shippingComments;
    }

    public long getReceiveTime() {
        return receiveTime;
    }

    public long getReviewTime() {
        return reviewTime;
    }

    public int getExpressId() {
        return expressId;
    }

    public String getExpressName() {
        return expressName;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public int getDeliveryAddressId() {
        return deliveryAddressId;
    }

    public int getDeliveryRegionId() {
        return deliveryRegionId;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public String getDeliveryNamePath() {
        return deliveryNamePath;
    }

    public String getDeliveryRegionName() {
        return deliveryRegionName;
    }

    public String getDeliveryPostcode() {
        return deliveryPostcode;
    }

    public String getDeliveryConsignee() {
        return deliveryConsignee;
    }

    public String getDeliveryIdCardNo() {
        return deliveryIdCardNo;
    }

    public String getDeliveryTel() {
        return deliveryTel;
    }

    public String getDeliveryMobile() {
        return deliveryMobile;
    }

    public int getSendAddressId() {
        return sendAddressId;
    }

    public int getSendRegionId() {
        return sendRegionId;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public String getSendNamePath() {
        return sendNamePath;
    }

    public String getSendRegionName() {
        return sendRegionName;
    }

    public String getSendPostcode() {
        return sendPostcode;
    }

    public String getSendConsignor() {
        return sendConsignor;
    }

    public String getSendTel() {
        return sendTel;
    }

    public String getSendMobile() {
        return sendMobile;
    }

    public String getOrderComments() {
        return orderComments;
    }

    public int getInvoiceType() {
        return invoiceType;
    }

    public String getInvoiceInfo() {
        return invoiceInfo;
    }

    public boolean isPrenotify() {
        return isPrenotify;
    }

    public int getBuyerDeleteFlag() {
        return buyerDeleteFlag;
    }

    public int getSaleModeId() {
        return saleModeId;
    }

    public long getPaymentTimeCountdown() {
        return paymentTimeCountdown;
    }

    public long getReceiveTimeCountdown() {
        return receiveTimeCountdown;
    }

    /**
     * Returns the live list, not a copy, so edits through it change this order; it is null when
     * neither key was in the JSON.
     */
    public List<OrderDetailsEntity> getOrderDetails() {
        return orderDetails;
    }

    /**
     * The setters below assign directly with no checks, so they accept null and any int or long.
     */
    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setBuyerId(int buyerId) {
        this.buyerId = buyerId;
    }

    public void setBuyerAccount(String buyerAccount) {
        this.buyerAccount = buyerAccount;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setBuyerMsg(String buyerMsg) {
        this.buyerMsg = buyerMsg;
    }

    /**
     * Writes isAftersale; the parameter name lacks the prefix, so no this. qualifier is needed.
     */
    public void setAftersale(boolean aftersale) {
        isAftersale = aftersale;
    }

    public void setGoodsAmount(String goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public void setGoodsWeight(String goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public void setInsurance(String insurance) {
        this.insurance = insurance;
    }

    public void setCouponSn(String couponSn) {
        this.couponSn = couponSn;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setTotalDiscountAmount(String totalDiscountAmount) {
        this.totalDiscountAmount = totalDiscountAmount;
    }

    public void setPayableAmount(String payableAmount) {
        this.payableAmount = payableAmount;
    }

    public void setSellerAccount(String sellerAccount) {
        this.sellerAccount = sellerAccount;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public void setPaymentStatus(int paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public void setPaymentTime(long paymentTime) {
        this.paymentTime = paymentTime;
    }

    public void setShippingType(int shippingType) {
        this.shippingType = shippingType;
    }

    public void setShippingStatus(int shippingStatus) {
        this.shippingStatus = shippingStatus;
    }

    public void setShippingTime(long shippingTime) {
        this.shippingTime = shippingTime;
    }

    public void setShippingComments(String shippingComments) {
        this.shippingComments = shippingComments;
    }

    public void setReceiveTime(long receiveTime) {
        this.receiveTime = receiveTime;
    }

    public void setReviewTime(long reviewTime) {
        this.reviewTime = reviewTime;
    }

    public void setExpressId(int expressId) {
        this.expressId = expressId;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    public void setDeliveryAddressId(int deliveryAddressId) {
        this.deliveryAddressId = deliveryAddressId;
    }

    public void setDeliveryRegionId(int deliveryRegionId) {
        this.deliveryRegionId = deliveryRegionId;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public void setDeliveryNamePath(String deliveryNamePath) {
        this.deliveryNamePath = deliveryNamePath;
    }

    public void setDeliveryRegionName(String deliveryRegionName) {
        this.deliveryRegionName = deliveryRegionName;
    }

    public void setDeliveryPostcode(String deliveryPostcode) {
        this.deliveryPostcode = deliveryPostcode;
    }

    public void setDeliveryConsignee(String deliveryConsignee) {
        this.deliveryConsignee = deliveryConsignee;
    }

    public void setDeliveryIdCardNo(String deliveryIdCardNo) {
        this.deliveryIdCardNo = deliveryIdCardNo;
    }

    public void setDeliveryTel(String deliveryTel) {
        this.deliveryTel = deliveryTel;
    }

    public void setDeliveryMobile(String deliveryMobile) {
        this.deliveryMobile = deliveryMobile;
    }

    public void setSendAddressId(int sendAddressId) {
        this.sendAddressId = sendAddressId;
    }

    public void setSendRegionId(int sendRegionId) {
        this.sendRegionId = sendRegionId;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }

    public void setSendNamePath(String sendNamePath) {
        this.sendNamePath = sendNamePath;
    }

    public void setSendRegionName(String sendRegionName) {
        this.sendRegionName = sendRegionName;
    }

    public void setSendPostcode(String sendPostcode) {
        this.sendPostcode = sendPostcode;
    }

    public void setSendConsignor(String sendConsignor) {
        this.sendConsignor = sendConsignor;
    }

    public void setSendTel(String sendTel) {
        this.sendTel = sendTel;
    }

    public void setSendMobile(String sendMobile) {
        this.sendMobile = sendMobile;
    }

    public void setOrderComments(String orderComments) {
        this.orderComments = orderComments;
    }

    public void setInvoiceType(int invoiceType) {
        this.invoiceType = invoiceType;
    }

    public void setInvoiceInfo(String invoiceInfo) {
        this.invoiceInfo = invoiceInfo;
    }

    public void setPrenotify(boolean prenotify) {
        isPrenotify = prenotify;
    }

    public void setBuyerDeleteFlag(int buyerDeleteFlag) {
        this.buyerDeleteFlag = buyerDeleteFlag;
    }

    public void setSaleModeId(int saleModeId) {
        this.saleModeId = saleModeId;
    }

    public void setPaymentTimeCountdown(long paymentTimeCountdown) {
        this.paymentTimeCountdown = paymentTimeCountdown;
    }

    public void setReceiveTimeCountdown(long receiveTimeCountdown) {
        this.receiveTimeCountdown = receiveTimeCountdown;
    }

    /**
     * Keeps the caller's list reference, so later edits by the caller show up here and in the next
     * writeToParcel.
     */
    public void setOrderDetails(List<OrderDetailsEntity> orderDetails) {
        this.orderDetails = orderDetails;
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit no-arg one, so this keeps new
     * OrderParentEntity() available to callers and lets Gson build instances through a real
     * constructor.
     */
    public OrderParentEntity() {
    }

    /**
     * 0 means the parcel holds no file descriptors; nothing written below needs the
     * CONTENTS_FILE_DESCRIPTOR flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes each field in the same order the Parcel constructor reads it; Parcel stores no names,
     * so inserting, removing or reordering a write without the matching read shifts every later
     * value. For example, an extra writeInt here would make orderStatus come back as that new
     * value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.orderId);
        dest.writeInt(this.buyerId);
        dest.writeString(this.buyerAccount);
        dest.writeInt(this.shopId);
        dest.writeString(this.shopName);
        dest.writeString(this.orderSn);
        dest.writeLong(this.orderTime);
        dest.writeInt(this.orderStatus);
        dest.writeString(this.buyerMsg);
        // Parcel has no boolean write on older API levels, so true is sent as byte 1 and false as
        // byte 0.
        dest.writeByte(this.isAftersale ? (byte) 1 : (byte) 0);
        dest.writeString(this.goodsAmount);
        dest.writeString(this.goodsWeight);
        dest.writeString(this.freight);
        dest.writeString(this.insurance);
        dest.writeString(this.couponSn);
        dest.writeString(this.couponAmount);
        dest.writeString(this.totalDiscountAmount);
        dest.writeString(this.payableAmount);
        dest.writeString(this.sellerAccount);
        dest.writeString(this.deposit);
        dest.writeString(this.balance);
        dest.writeString(this.tax);
        dest.writeString(this.paidAmount);
        dest.writeInt(this.paymentType);
        dest.writeInt(this.paymentStatus);
        dest.writeLong(this.paymentTime);
        dest.writeInt(this.shippingType);
        dest.writeInt(this.shippingStatus);
        dest.writeLong(this.shippingTime);
        dest.writeString(this.shippingComments);
        dest.writeLong(this.receiveTime);
        dest.writeLong(this.reviewTime);
        dest.writeInt(this.expressId);
        dest.writeString(this.expressName);
        dest.writeString(this.trackingNumber);
        dest.writeInt(this.deliveryAddressId);
        dest.writeInt(this.deliveryRegionId);
        dest.writeString(this.deliveryAddress);
        dest.writeString(this.deliveryNamePath);
        dest.writeString(this.deliveryRegionName);
        dest.writeString(this.deliveryPostcode);
        dest.writeString(this.deliveryConsignee);
        dest.writeString(this.deliveryIdCardNo);
        dest.writeString(this.deliveryTel);
        dest.writeString(this.deliveryMobile);
        dest.writeInt(this.sendAddressId);
        dest.writeInt(this.sendRegionId);
        dest.writeString(this.sendAddress);
        dest.writeString(this.sendNamePath);
        dest.writeString(this.sendRegionName);
        dest.writeString(this.sendPostcode);
        dest.writeString(this.sendConsignor);
        dest.writeString(this.sendTel);
        dest.writeString(this.sendMobile);
        dest.writeString(this.orderComments);
        dest.writeInt(this.invoiceType);
        dest.writeString(this.invoiceInfo);
        dest.writeByte(this.isPrenotify ? (byte) 1 : (byte) 0);
        dest.writeInt(this.buyerDeleteFlag);
        dest.writeInt(this.saleModeId);
        dest.writeLong(this.paymentTimeCountdown);
        dest.writeLong(this.receiveTimeCountdown);
        // Writes a null marker or the size, then each element through OrderDetailsEntity's own
        // writeToParcel, so that class must keep its write and read in step too.
        dest.writeTypedList(this.orderDetails);
        // itemType goes last, after the list, and must stay last in the reader as well.
        dest.writeInt(this.itemType);
    }

    /**
     * Reads back in exactly the order writeToParcel wrote, one read per write with the matching
     * type: a long written by writeLong must be read by readLong, or every following value is
     * misaligned.
     */
    public OrderParentEntity(Parcel in) {
        this.orderId = in.readInt();
        this.buyerId = in.readInt();
        this.buyerAccount = in.readString();
        this.shopId = in.readInt();
        this.shopName = in.readString();
        this.orderSn = in.readString();
        this.orderTime = in.readLong();
        this.orderStatus = in.readInt();
        this.buyerMsg = in.readString();
        // Any nonzero byte reads as true, matching the 1 written for true.
        this.isAftersale = in.readByte() != 0;
        this.goodsAmount = in.readString();
        this.goodsWeight = in.readString();
        this.freight = in.readString();
        this.insurance = in.readString();
        this.couponSn = in.readString();
        this.couponAmount = in.readString();
        this.totalDiscountAmount = in.readString();
        this.payableAmount = in.readString();
        this.sellerAccount = in.readString();
        this.deposit = in.readString();
        this.balance = in.readString();
        this.tax = in.readString();
        this.paidAmount = in.readString();
        this.paymentType = in.readInt();
        this.paymentStatus = in.readInt();
        this.paymentTime = in.readLong();
        this.shippingType = in.readInt();
        this.shippingStatus = in.readInt();
        this.shippingTime = in.readLong();
        this.shippingComments = in.readString();
        this.receiveTime = in.readLong();
        this.reviewTime = in.readLong();
        this.expressId = in.readInt();
        this.expressName = in.readString();
        this.trackingNumber = in.readString();
        this.deliveryAddressId = in.readInt();
        this.deliveryRegionId = in.readInt();
        this.deliveryAddress = in.readString();
        this.deliveryNamePath = in.readString();
        this.deliveryRegionName = in.readString();
        this.deliveryPostcode = in.readString();
        this.deliveryConsignee = in.readString();
        this.deliveryIdCardNo = in.readString();
        this.deliveryTel = in.readString();
        this.deliveryMobile = in.readString();
        this.sendAddressId = in.readInt();
        this.sendRegionId = in.readInt();
        this.sendAddress = in.readString();
        this.sendNamePath = in.readString();
        this.sendRegionName = in.readString();
        this.sendPostcode = in.readString();
        this.sendConsignor = in.readString();
        this.sendTel = in.readString();
        this.sendMobile = in.readString();
        this.orderComments = in.readString();
        this.invoiceType = in.readInt();
        this.invoiceInfo = in.readString();
        this.isPrenotify = in.readByte() != 0;
        this.buyerDeleteFlag = in.readInt();
        this.saleModeId = in.readInt();
        this.paymentTimeCountdown = in.readLong();
        this.receiveTimeCountdown = in.readLong();
        // Uses OrderDetailsEntity.CREATOR to rebuild each element into a new ArrayList; a list
        // written as null comes back null, and an empty list comes back empty.
        this.orderDetails = in.createTypedArrayList(OrderDetailsEntity.CREATOR);
        // Read after the list, matching the write order, so the view type is restored last.
        this.itemType = in.readInt();
    }

    /**
     * Android finds this public static final field by the name CREATOR when unparceling, so its
     * name and modifiers must stay as they are.
     */
    public static final Creator<OrderParentEntity> CREATOR = new Creator<OrderParentEntity>() {
        @Override
        public OrderParentEntity createFromParcel(Parcel source) {
            return new OrderParentEntity(source);
        }

        // Supplies a typed array of the given size, filled with nulls, for readers that unparcel
        // arrays of this type.
        @Override
        public OrderParentEntity[] newArray(int size) {
            return new OrderParentEntity[size];
        }
    };
}
