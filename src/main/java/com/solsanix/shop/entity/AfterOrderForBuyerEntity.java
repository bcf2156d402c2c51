/*
 * Holds one after-sale return record for a buyer: the ordered goods, the returned quantity and
 * amount, the buyer's request with up to three images, the return shipment, a refusal with its own
 * images, and a delivery address. Instances are filled through public fields or setters. They move
 * between Android components as a Parcelable. writeToParcel flattens every field in a fixed
 * sequence, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * sequence. The class holds no logic beyond this, so all checks and meanings of the stored codes
 * live with the code that uses it.
 */
package com.solsanix.shop.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Every field is public and also has a getter and a setter. Both paths touch the same storage, so
 * a value set either way is the one that gets parcelled.
 */
public class AfterOrderForBuyerEntity implements Parcelable {

    /**
     * The int identifiers stay 0 when never assigned, because the no-argument constructor sets
     * nothing.
     */
    public int returnId;
    public int orderDetailId;
    public int buyerId;
    public int goodsId;
    public int orderId;
    /**
     * Prices and amounts (goodsPrice, finalPrice, subtotalAmount, returnAmount) are kept as
     * Strings, so this class does no arithmetic or rounding on them. Whatever text was set is
     * written and read back unchanged, including null.
     */
    public String goodsPrice;
    public String goodsName;
    public String finalPrice;
    public String specDesc;
    /**
     * No relation between quantity and returnQuantity is enforced here; each is stored and
     * parcelled on its own.
     */
    public int quantity;
    public String subtotalAmount;
    public int shopId;
    public String shopName;
    public int returnQuantity;
    public String returnAmount;
    /**
     * returnStatus, returnReason, refuseReturnReason and returnType are bare int codes that this
     * class gives no meaning to. The display text for the two reasons travels separately, in
     * returnReasonName and refuseReturnReasonName.
     */
    public int returnStatus;
    public String returnSn;
    /**
     * The three time values are longs and go through writeLong and readLong. Changing any of them
     * to int means changing both parcel methods together; otherwise every later field is read from
     * the wrong position.
     */
    public long returnBeginTime;
    public long returnEndTime;
    public long returnCountdown;
    public int returnReason;
    public String returnDesc;
    public String listImage;
    public String returnAttachment;
    /**
     * Images come as three fixed slots per group (return, shipment, refusal), next to a separate
     * attachment string. Each slot may be null on its own, and parcelling keeps them in slot order
     * 1, 2, 3.
     */
    public String returnImage1;
    public String returnImage2;
    public String returnImage3;
    public int expressId;
    public String expressName;
    public String shipmentDesc;
    public String shipmentAttachment;
    public String shipmentImage1;
    public String shipmentImage2;
    public String shipmentImage3;
    public int refuseReturnReason;
    public String refuseReturnDesc;
    public String refuseReturnAttachment;
    public String refuseReturnImage1;
    public String refuseReturnImage2;
    public String refuseReturnImage3;
    public int regionId;
    public String regionName;
    public String address;
    public String postcode;
    public String consignee;
    public String tel;
    public String mobile;
    public String returnReasonName;
    public String refuseReturnReasonName;
    public String trackingNumber;
    /**
     * returnType is the last value written and read. A new field must be appended after it at the
     * end of both writeToParcel and the Parcel constructor, so that both keep the same sequence.
     */
    public int returnType;

    /**
     * Leaves every int and long at 0 and every String at null. Callers fill fields afterwards
     * through setters or direct assignment, and any defaults left in place survive a parcel round
     * trip as they are.
     */
    public AfterOrderForBuyerEntity() {
    }

    public int getReturnId() {
        return returnId;
    }

    public void setReturnId(int returnId) {
        this.returnId = returnId;
    }

    public int getOrderDetailId() {
        return orderDetailId;
    }

    public void setOrderDetailId(int orderDetailId) {
        this.orderDetailId = orderDetailId;
    }

    public int getBuyerId() {
        return buyerId;
    }

    public void setBuyerId(int buyerId) {
        this.buyerId = buyerId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getFinalPrice() {
        return finalPrice;
    }

    public void setFinalPrice(String finalPrice) {
        this.finalPrice = finalPrice;
    }

    public String getSpecDesc() {
        return specDesc;
    }

    public void setSpecDesc(String specDesc) {
        this.specDesc = specDesc;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getSubtotalAmount() {
        return subtotalAmount;
    }

    public void setSubtotalAmount(String subtotalAmount) {
        this.subtotalAmount = subtotalAmount;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getReturnQuantity() {
        return returnQuantity;
    }

    public void setReturnQuantity(int returnQuantity) {
        this.returnQuantity = returnQuantity;
    }

    public String getReturnAmount() {
        return returnAmount;
    }

    public void setReturnAmount(String returnAmount) {
        this.returnAmount = returnAmount;
    }

    public int getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(int returnStatus) {
        this.returnStatus = returnStatus;
    }

    public String getReturnSn() {
        return returnSn;
    }

    public void setReturnSn(String returnSn) {
        this.returnSn = returnSn;
    }

    public long getReturnBeginTime() {
        return returnBeginTime;
    }

    public void setReturnBeginTime(long returnBeginTime) {
        this.returnBeginTime = returnBeginTime;
    }

    public long getReturnEndTime() {
        return returnEndTime;
    }

    public void setReturnEndTime(long returnEndTime) {
        this.returnEndTime = returnEndTime;
    }

    public long getReturnCountdown() {
        return returnCountdown;
    }

    public void setReturnCountdown(long returnCountdown) {
        this.returnCountdown = returnCountdown;
    }

    public int getReturnReason() {
        return returnReason;
    }

    public void setReturnReason(int returnReason) {
        this.returnReason = returnReason;
    }

    public String getReturnDesc() {
        return returnDesc;
    }

    public void setReturnDesc(String returnDesc) {
        this.returnDesc = returnDesc;
    }

    public String getListImage() {
        return listImage;
    }

    public void setListImage(String listImage) {
        this.listImage = listImage;
    }

    public String getReturnAttachment() {
        return returnAttachment;
    }

    public void setReturnAttachment(String returnAttachment) {
        this.returnAttachment = returnAttachment;
    }

    public String getReturnImage1() {
        return returnImage1;
    }

    public void setReturnImage1(String returnImage1) {
        this.returnImage1 = returnImage1;
    }

    public String getReturnImage2() {
        return returnImage2;
    }

    public void setReturnImage2(String returnImage2) {
        this.returnImage2 = returnImage2;
    }

    public String getReturnImage3() {
        return returnImage3;
    }

    public void setReturnImage3(String returnImage3) {
        this.returnImage3 = returnImage3;
    }

    public int getExpressId() {
        return expressId;
    }

    public void setExpressId(int expressId) {
        this.expressId = expressId;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getShipmentDesc() {
        return shipmentDesc;
    }

    public void setShipmentDesc(String shipmentDesc) {
        this.shipmentDesc = shipmentDesc;
    }

    public String getShipmentAttachment() {
        return shipmentAttachment;
    }

    public void setShipmentAttachment(String shipmentAttachment) {
        this.shipmentAttachment = shipmentAttachment;
    }

    public String getShipmentImage1() {
        return shipmentImage1;
    }

    public void setShipmentImage1(String shipmentImage1) {
        this.shipmentImage1 = shipmentImage1;
    }

    public String getShipmentImage2() {
        return shipmentImage2;
    }

    public void setShipmentImage2(String shipmentImage2) {
        this.shipmentImage2 = shipmentImage2;
    }

    public String getShipmentImage3() {
        return shipmentImage3;
    }

    public void setShipmentImage3(String shipmentImage3) {
        this.shipmentImage3 = shipmentImage3;
    }

    public int getRefuseReturnReason() {
        return refuseReturnReason;
    }

    public void setRefuseReturnReason(int refuseReturnReason) {
        this.refuseReturnReason = refuseReturnReason;
    }

    public String getRefuseReturnDesc() {
        return refuseReturnDesc;
    }

    public void setRefuseReturnDesc(String refuseReturnDesc) {
        this.refuseReturnDesc = refuseReturnDesc;
    }

    public String getRefuseReturnAttachment() {
        return refuseReturnAttachment;
    }

    public void setRefuseReturnAttachment(String refuseReturnAttachment) {
        this.refuseReturnAttachment = refuseReturnAttachment;
    }

    public String getRefuseReturnImage1() {
        return refuseReturnImage1;
    }

    public void setRefuseReturnImage1(String refuseReturnImage1) {
        this.refuseReturnImage1 = refuseReturnImage1;
    }

    public String getRefuseReturnImage2() {
        return refuseReturnImage2;
    }

    public void setRefuseReturnImage2(String refuseReturnImage2) {
        this.refuseReturnImage2 = refuseReturnImage2;
    }

    public String getRefuseReturnImage3() {
        return refuseReturnImage3;
    }

    public void setRefuseReturnImage3(String refuseReturnImage3) {
        this.refuseReturnImage3 = refuseReturnImage3;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getReturnReasonName() {
        return returnReasonName;
    }

    public void setReturnReasonName(String returnReasonName) {
        this.returnReasonName = returnReasonName;
    }

    public String getRefuseReturnReasonName() {
        return refuseReturnReasonName;
    }

    public void setRefuseReturnReasonName(String refuseReturnReasonName) {
        this.refuseReturnReasonName = refuseReturnReasonName;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    public int getReturnType() {
        return returnType;
    }

    public void setReturnType(int returnType) {
        this.returnType = returnType;
    }

    /**
     * Returns 0 because only ints, longs and Strings are written, with no file descriptors that
     * would call for the CONTENTS_FILE_DESCRIPTOR flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 51 values, one per field, in declaration order; the flags argument i is not
     * consulted. A Parcel stores no field names, so the type and sequence of the writes is the
     * whole format, and the Parcel constructor must read the same types in the same sequence. For
     * example, swapping the writes of goodsPrice and goodsName would silently swap those two
     * values on the reading side. Swapping an int write with a String write would misalign every
     * value after it.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.returnId);
        parcel.writeInt(this.orderDetailId);
        parcel.writeInt(this.buyerId);
        parcel.writeInt(this.goodsId);
        parcel.writeInt(this.orderId);
        // writeString accepts null and readString gives null back for it, so unset String fields
        // round-trip as null rather than as empty text.
        parcel.writeString(this.goodsPrice);
        parcel.writeString(this.goodsName);
        parcel.writeString(this.finalPrice);
        parcel.writeString(this.specDesc);
        parcel.writeInt(this.quantity);
        parcel.writeString(this.subtotalAmount);
        parcel.writeInt(this.shopId);
        parcel.writeString(this.shopName);
        parcel.writeInt(this.returnQuantity);
        parcel.writeString(this.returnAmount);
        parcel.writeInt(this.returnStatus);
        parcel.writeString(this.returnSn);
        parcel.writeLong(this.returnBeginTime);
        parcel.writeLong(this.returnEndTime);
        parcel.writeLong(this.returnCountdown);
        parcel.writeInt(this.returnReason);
        parcel.writeString(this.returnDesc);
        parcel.writeString(this.listImage);
        parcel.writeString(this.returnAttachment);
        parcel.writeString(this.returnImage1);
        parcel.writeString(this.returnImage2);
        parcel.writeString(this.returnImage3);
        parcel.writeInt(this.expressId);
        parcel.writeString(this.expressName);
        parcel.writeString(this.shipmentDesc);
        parcel.writeString(this.shipmentAttachment);
        parcel.writeString(this.shipmentImage1);
        parcel.writeString(this.shipmentImage2);
        parcel.writeString(this.shipmentImage3);
        // The refusal group repeats the return group's layout: an int reason, a description, an
        // attachment and three image slots. Its writes mirror the reads in the constructor one for
        // one.
        parcel.writeInt(this.refuseReturnReason);
        parcel.writeString(this.refuseReturnDesc);
        parcel.writeString(this.refuseReturnAttachment);
        parcel.writeString(this.refuseReturnImage1);
        parcel.writeString(this.refuseReturnImage2);
        parcel.writeString(this.refuseReturnImage3);
        parcel.writeInt(this.regionId);
        parcel.writeString(this.regionName);
        parcel.writeString(this.address);
        parcel.writeString(this.postcode);
        parcel.writeString(this.consignee);
        parcel.writeString(this.tel);
        parcel.writeString(this.mobile);
        parcel.writeString(this.returnReasonName);
        parcel.writeString(this.refuseReturnReasonName);
        parcel.writeString(this.trackingNumber);
        parcel.writeInt(this.returnType);
    }

    /**
     * Rebuilds an instance by reading each value in exactly the sequence writeToParcel wrote it.
     * It expects the Parcel to sit at this object's first value, which is how CREATOR hands it
     * over.
     */
    public AfterOrderForBuyerEntity(Parcel parcel) {
        // Reads start with the same five ints that writeToParcel writes first. Reordering here
        // without reordering there corrupts every field from that point on.
        this.returnId = parcel.readInt();
        this.orderDetailId = parcel.readInt();
        this.buyerId = parcel.readInt();
        this.goodsId = parcel.readInt();
        this.orderId = parcel.readInt();
        this.goodsPrice = parcel.readString();
        this.goodsName = parcel.readString();
        this.finalPrice = parcel.readString();
        this.specDesc = parcel.readString();
        this.quantity = parcel.readInt();
        this.subtotalAmount = parcel.readString();
        this.shopId = parcel.readInt();
        this.shopName = parcel.readString();
        this.returnQuantity = parcel.readInt();
        this.returnAmount = parcel.readString();
        this.returnStatus = parcel.readInt();
        this.returnSn = parcel.readString();
        this.returnBeginTime = parcel.readLong();
        this.returnEndTime = parcel.readLong();
        this.returnCountdown = parcel.readLong();
        this.returnReason = parcel.readInt();
        this.returnDesc = parcel.readString();
        this.listImage = parcel.readString();
        this.returnAttachment = parcel.readString();
        this.returnImage1 = parcel.readString();
        this.returnImage2 = parcel.readString();
        this.returnImage3 = parcel.readString();
        this.expressId = parcel.readInt();
        this.expressName = parcel.readString();
        this.shipmentDesc = parcel.readString();
        this.shipmentAttachment = parcel.readString();
        this.shipmentImage1 = parcel.readString();
        this.shipmentImage2 = parcel.readString();
        this.shipmentImage3 = parcel.readString();
        this.refuseReturnReason = parcel.readInt();
        this.refuseReturnDesc = parcel.readString();
        this.refuseReturnAttachment = parcel.readString();
        this.refuseReturnImage1 = parcel.readString();
        this.refuseReturnImage2 = parcel.readString();
        this.refuseReturnImage3 = parcel.readString();
        this.regionId = parcel.readInt();
        this.regionName = parcel.readString();
        this.address = parcel.readString();
        this.postcode = parcel.readString();
        this.consignee = parcel.readString();
        this.tel = parcel.readString();
        this.mobile = parcel.readString();
        this.returnReasonName = parcel.readString();
        this.refuseReturnReasonName = parcel.readString();
        this.trackingNumber = parcel.readString();
        // This final readInt pairs with the final writeInt of returnType, and it leaves the Parcel
        // positioned just past this object's data.
        this.returnType = parcel.readInt();
    }

    /**
     * Android looks up this public static final field named CREATOR to unparcel the class, so
     * renaming it or making it non-static breaks unparcelling.
     */
    public static final Creator<AfterOrderForBuyerEntity> CREATOR = new Creator<AfterOrderForBuyerEntity>() {
        @Override
        public AfterOrderForBuyerEntity createFromParcel(Parcel parcel) {
            // Delegates to the Parcel constructor, so the read sequence is defined in only one
            // place.
            return new AfterOrderForBuyerEntity(parcel);
        }

        @Override
        public AfterOrderForBuyerEntity[] newArray(int i) {
            // Returns an array of the requested size with every slot null, for the framework to
            // fill.
            return new AfterOrderForBuyerEntity[i];
        }
    };
}
