/*
 * Holds one after-sales record for a single order line as a plain data object, and lets Android
 * pass it between components through a Parcel. The Parcel constructor and writeToParcel must walk
 * the same fields in the same order, because a Parcel stores values by position with no field
 * names. CREATOR is the entry point the platform uses to rebuild instances from that stream. Every
 * field is public and also has a getter and setter, so callers can read or change state either
 * way, with no validation in between.
 */
package com.solsanix.shop.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The fields keep no invariants of their own: amounts and prices stay as strings, ids and counts
 * as ints, and times as longs. Any String field may be null, since the no-argument constructor
 * leaves them all unset.
 */
public class AfterOrderEntity implements Parcelable {
	/**
	 * Parcelable requires this field under the exact name CREATOR. Unmarshalling looks it up to
	 * turn parcel data back into AfterOrderEntity objects and arrays.
	 */
	public static final Creator<AfterOrderEntity> CREATOR = new Creator<AfterOrderEntity>() {
		@Override
		public AfterOrderEntity createFromParcel(Parcel in) {
			// Delegates to the Parcel constructor, which reads values from the parcel's current
			// position onward.
			return new AfterOrderEntity(in);
		}

		@Override
		public AfterOrderEntity[] newArray(int size) {
			// Only allocates the array; every slot starts as null until the caller fills it.
			return new AfterOrderEntity[size];
		}
	};
	/**
	 * 售后订单id
	 */
	public int returnId;
	/**
	 * 售后订单编号
	 */
	public String returnSn;
	/**
	 * 订单id
	 */
	public int orderId;
	/**
	 * 订单详情id
	 */
	public int orderDetailId;
	/**
	 * 店铺id
	 */
	public int shopId;
	/**
	 * 订单编号
	 */
	public String orderSn;
	/**
	 * 店铺名称
	 */
	public String shopName;
	/**
	 * 购买商品名称
	 */
	public String goodsName;
	/**
	 * 购买商品价格
	 */
	public String goodsPrice;
	/**
	 * 商品图片
	 */
	public String listImage;
	/**
	 * 商品规格
	 */
	public String specDesc;
	/**
	 * 售后订单服务时间
	 */
	public long returnBeginTime;
	/**
	 * 售后订单结束时间
	 */
	public long returnEndTime;
	/**
	 * 退款退货金额
	 */
	public String returnAmount;
	/**
	 * 商品总金额
	 */
	public String subtotalAmount;
	/**
	 * 售后订单状态
	 */
	public int returnStatus;
	/**
	 * 售后类型
	 */
	public int returnType;
	/**
	 * 购买商品数量
	 */
	public int quantity;
	/**
	 * 申请售后数量
	 */
	public int returnQuantity;
	/**
	 * 售后原因
	 */
	public String returnReasonName;
	/**
	 * 售后订单描述
	 */
	public String returnDesc;
	/**
	 * 售后交易凭证(多个交易凭证,拼接)
	 */
	public String returnAttachment;
	/**
	 * 拒绝售后原因
	 */
	public String refuseReturnReasonName;
	/**
	 * 拒绝售后原因描述
	 */
	public String refuseReturnDesc;
	/**
	 * 拒绝售后原因交易凭证(多个交易凭证,拼接)
	 */
	public String refuseReturnAttachment;
	/**
	 * 买家物流单号
	 */
	public String shipmentDesc;
	/**
	 * 买家上传的物流交易凭证
	 */
	public String shipmentAttachment;
	/**
	 * 买家退货地址地区
	 */
	public String regionName;
	/**
	 * 买家退货地址详细地址
	 */
	public String address;
	/**
	 * 买家退货地址邮编
	 */
	public String postcode;
	/**
	 * 买家退货地址姓名
	 */
	public String consignee;
	/**
	 * 买家退货地址电话
	 */
	public String tel;
	/**
	 * 买家退货地址手机号码
	 */
	public String mobile;
	/**
	 * 买家留言
	 */
	public String buyerMsg;
	/**
	 * 买家账号
	 */
	public String buyerAccount;
	/**
	 * 买家昵称
	 */
	public String buyerNickname;
	/**
	 * 卖家退货地址户详细地址
	 */
	public String deliveryAddress;
	/**
	 * 卖家退货地址户地区
	 */
	public String deliveryNamePath;
	/**
	 * 卖家退货地址户邮政编码
	 */
	public String deliveryPostcode;
	/**
	 * 卖家退货地址户姓名
	 */
	public String deliveryConsignee;
	/**
	 * 卖家退货地址户电话
	 */
	public String deliveryTel;
	/**
	 * 卖家退货地址户手机
	 */
	public String deliveryMobile;

	/**
	 * Leaves ints and longs at 0 and Strings at null. It has to be declared here because adding
	 * the Parcel constructor removes the implicit no-argument one.
	 */
	public AfterOrderEntity() {}

	/**
	 * Reads values in exactly the order writeToParcel wrote them. The types are mixed, so the
	 * order is load-bearing. If a field were added here but not in writeToParcel, or at a
	 * different position, every later read would shift. For example, a readInt would consume the
	 * data of a written string, and all remaining fields would hold wrong values.
	 */
	public AfterOrderEntity(Parcel in) {
		returnId = in.readInt();
		returnSn = in.readString();
		orderId = in.readInt();
		orderDetailId = in.readInt();
		shopId = in.readInt();
		orderSn = in.readString();
		shopName = in.readString();
		goodsName = in.readString();
		goodsPrice = in.readString();
		listImage = in.readString();
		specDesc = in.readString();
		// Both times travel as longs and must be read with readLong. Reading one with readInt
		// would take only half its width and misalign everything after it.
		returnBeginTime = in.readLong();
		returnEndTime = in.readLong();
		returnAmount = in.readString();
		subtotalAmount = in.readString();
		// These four ints follow the two amount strings. Status and type are copied as raw codes,
		// with no range check.
		returnStatus = in.readInt();
		returnType = in.readInt();
		quantity = in.readInt();
		returnQuantity = in.readInt();
		returnReasonName = in.readString();
		returnDesc = in.readString();
		returnAttachment = in.readString();
		refuseReturnReasonName = in.readString();
		refuseReturnDesc = in.readString();
		refuseReturnAttachment = in.readString();
		shipmentDesc = in.readString();
		shipmentAttachment = in.readString();
		regionName = in.readString();
		address = in.readString();
		postcode = in.readString();
		consignee = in.readString();
		tel = in.readString();
		mobile = in.readString();
		buyerMsg = in.readString();
		buyerAccount = in.readString();
		buyerNickname = in.readString();
		deliveryAddress = in.readString();
		deliveryNamePath = in.readString();
		deliveryPostcode = in.readString();
		deliveryConsignee = in.readString();
		deliveryTel = in.readString();
		deliveryMobile = in.readString();
	}

	/**
	 * Writes the fields in the same order the Parcel constructor reads them. The flags argument is
	 * ignored, because every field is a primitive or a String and none needs special handling.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(returnId);
		// writeString accepts null, and readString on the receiving side gives null back, so
		// String fields need no null guard on either side.
		dest.writeString(returnSn);
		dest.writeInt(orderId);
		dest.writeInt(orderDetailId);
		dest.writeInt(shopId);
		dest.writeString(orderSn);
		dest.writeString(shopName);
		dest.writeString(goodsName);
		dest.writeString(goodsPrice);
		dest.writeString(listImage);
		dest.writeString(specDesc);
		// Written with writeLong to match the two readLong calls in the Parcel constructor at the
		// same position.
		dest.writeLong(returnBeginTime);
		dest.writeLong(returnEndTime);
		dest.writeString(returnAmount);
		dest.writeString(subtotalAmount);
		dest.writeInt(returnStatus);
		dest.writeInt(returnType);
		dest.writeInt(quantity);
		dest.writeInt(returnQuantity);
		dest.writeString(returnReasonName);
		dest.writeString(returnDesc);
		dest.writeString(returnAttachment);
		dest.writeString(refuseReturnReasonName);
		dest.writeString(refuseReturnDesc);
		dest.writeString(refuseReturnAttachment);
		dest.writeString(shipmentDesc);
		dest.writeString(shipmentAttachment);
		dest.writeString(regionName);
		dest.writeString(address);
		dest.writeString(postcode);
		dest.writeString(consignee);
		dest.writeString(tel);
		dest.writeString(mobile);
		dest.writeString(buyerMsg);
		dest.writeString(buyerAccount);
		dest.writeString(buyerNickname);
		dest.writeString(deliveryAddress);
		dest.writeString(deliveryNamePath);
		dest.writeString(deliveryPostcode);
		dest.writeString(deliveryConsignee);
		dest.writeString(deliveryTel);
		dest.writeString(deliveryMobile);
	}

	/**
	 * Returns 0 because the parcel holds only primitives and strings, with no file descriptors
	 * that would need the CONTENTS_FILE_DESCRIPTOR flag.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Each accessor maps one to one onto a public field. Calling it and touching the field
	 * directly give the same result, since no accessor copies, converts or validates.
	 */
	public int getReturnId() {
		return returnId;
	}

	public void setReturnId(int returnId) {
		this.returnId = returnId;
	}

	public String getReturnSn() {
		return returnSn;
	}

	public void setReturnSn(String returnSn) {
		this.returnSn = returnSn;
	}

	/**
	 * Returns the amount as the stored string, unparsed and unformatted; any arithmetic on it is
	 * left to the caller.
	 */
	public String getReturnAmount() {
		return returnAmount;
	}

	public void setReturnAmount(String returnAmount) {
		this.returnAmount = returnAmount;
	}

	public String getSubtotalAmount() {
		return subtotalAmount;
	}

	public void setSubtotalAmount(String subtotalAmount) {
		this.subtotalAmount = subtotalAmount;
	}

	public int getOrderId() {
		return orderId;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	public int getOrderDetailId() {
		return orderDetailId;
	}

	public void setOrderDetailId(int orderDetailId) {
		this.orderDetailId = orderDetailId;
	}

	public int getShopId() {
		return shopId;
	}

	public void setShopId(int shopId) {
		this.shopId = shopId;
	}

	public String getOrderSn() {
		return orderSn;
	}

	public void setOrderSn(String orderSn) {
		this.orderSn = orderSn;
	}

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getGoodsPrice() {
		return goodsPrice;
	}

	public void setGoodsPrice(String goodsPrice) {
		this.goodsPrice = goodsPrice;
	}

	public String getListImage() {
		return listImage;
	}

	public void setListImage(String listImage) {
		this.listImage = listImage;
	}

	public String getSpecDesc() {
		return specDesc;
	}

	public void setSpecDesc(String specDesc) {
		this.specDesc = specDesc;
	}

	/**
	 * Returns the raw long as stored; this class does no unit or time-zone conversion.
	 */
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

	public int getReturnStatus() {
		return returnStatus;
	}

	public void setReturnStatus(int returnStatus) {
		this.returnStatus = returnStatus;
	}

	public int getReturnType() {
		return returnType;
	}

	public void setReturnType(int returnType) {
		this.returnType = returnType;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	/**
	 * This class never compares returnQuantity with quantity; whatever value is set is stored and
	 * parcelled as is.
	 */
	public int getReturnQuantity() {
		return returnQuantity;
	}

	public void setReturnQuantity(int returnQuantity) {
		this.returnQuantity = returnQuantity;
	}

	public String getReturnReasonName() {
		return returnReasonName;
	}

	public void setReturnReasonName(String returnReasonName) {
		this.returnReasonName = returnReasonName;
	}

	public String getReturnDesc() {
		return returnDesc;
	}

	public void setReturnDesc(String returnDesc) {
		this.returnDesc = returnDesc;
	}

	/**
	 * Returns the joined attachment string as one value. This class defines no separator and does
	 * no splitting, so the caller must split it into separate items.
	 */
	public String getReturnAttachment() {
		return returnAttachment;
	}

	public void setReturnAttachment(String returnAttachment) {
		this.returnAttachment = returnAttachment;
	}

	public String getRefuseReturnReasonName() {
		return refuseReturnReasonName;
	}

	public void setRefuseReturnReasonName(String refuseReturnReasonName) {
		this.refuseReturnReasonName = refuseReturnReasonName;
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

	public String getBuyerMsg() {
		return buyerMsg;
	}

	public void setBuyerMsg(String buyerMsg) {
		this.buyerMsg = buyerMsg;
	}

	public String getBuyerAccount() {
		return buyerAccount;
	}

	public void setBuyerAccount(String buyerAccount) {
		this.buyerAccount = buyerAccount;
	}

	public String getBuyerNickname() {
		return buyerNickname;
	}

	public void setBuyerNickname(String buyerNickname) {
		this.buyerNickname = buyerNickname;
	}

	/**
	 * The seller-side address fields start here. Like the buyer-side ones, they are independent
	 * strings with no cross-field checks.
	 */
	public String getDeliveryAddress() {
		return deliveryAddress;
	}

	public void setDeliveryAddress(String deliveryAddress) {
		this.deliveryAddress = deliveryAddress;
	}

	public String getDeliveryNamePath() {
		return deliveryNamePath;
	}

	public void setDeliveryNamePath(String deliveryNamePath) {
		this.deliveryNamePath = deliveryNamePath;
	}

	public String getDeliveryPostcode() {
		return deliveryPostcode;
	}

	public void setDeliveryPostcode(String deliveryPostcode) {
		this.deliveryPostcode = deliveryPostcode;
	}

	public String getDeliveryConsignee() {
		return deliveryConsignee;
	}

	public void setDeliveryConsignee(String deliveryConsignee) {
		this.deliveryConsignee = deliveryConsignee;
	}

	public String getDeliveryTel() {
		return deliveryTel;
	}

	public void setDeliveryTel(String deliveryTel) {
		this.deliveryTel = deliveryTel;
	}

	public String getDeliveryMobile() {
		return deliveryMobile;
	}

	/**
	 * deliveryMobile is the last field in both parcel methods. A new field placed after it must be
	 * appended at the end of both the Parcel constructor and writeToParcel, so the two orders stay
	 * matched.
	 */
	public void setDeliveryMobile(String deliveryMobile) {
		this.deliveryMobile = deliveryMobile;
	}
}
