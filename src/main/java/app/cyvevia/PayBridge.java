/*
 * Wraps the optional com.mob.paysdk payment SDK behind availability checks. Request objects hold a
 * PayOrder or TicketOrder only when the SDK is registered, and pay2 unwraps the order, picks the
 * channel API and hands it a PayListener. Availability is probed once through SdkProbe and cached
 * in availability, so every getter and setter falls back to an empty value or a no-op when the SDK
 * is absent. The outcome of a payment arrives later through PayCallback2 via PayListener, not
 * through pay2's return value.
 */
package app.cyvevia;

import com.mob.paysdk.Order;
import com.mob.paysdk.PayOrder;
import com.mob.paysdk.TicketOrder;

import app.core.base.model.MphTaskListener;

public class PayBridge extends SdkProbe implements MphTaskListener {
	/** 支付SDK不可用异常 */
	public static class PayUnavailableException extends Error {}

	/** 订单类型的请求对象 */
	public static class OrderPayRequest extends PayRequest implements MphTaskListener {
		/**
		 * Stays null when the SDK is unavailable; every accessor below checks availability before
		 * dereferencing it.
		 */
		public PayOrder order;

		public OrderPayRequest() {
			if (isPayAvailable()) {
				order = new PayOrder();
			}
		}

		/**
		 * Returns the raw PayOrder, which is null when the request was built without the SDK.
		 */
		public static PayOrder unwrapOrder(OrderPayRequest orderPayRequest) {
			return orderPayRequest.order;
		}

		public String getDescription() {
			if (isPayAvailable()) {
				return order.getDescription();
			} else {
				return "";
			}
		}

		public String getTicketId() {
			if (isPayAvailable()) {
				return order.getTicketId();
			} else {
				return "";
			}
		}
		public void setOrderNo(String orderNo) {
			if (isPayAvailable()) {
				order.setOrderNo(orderNo);
			}
		}
		public String getSubject() {
			if (isPayAvailable()) {
				return order.getSubject();
			} else {
				return "";
			}
		}
		public String getOrderNo() {
			if (isPayAvailable()) {
				return order.getOrderNo();
			} else {
				return "";
			}
		}
		/**
		 * Returns 0 when the SDK is unavailable, in the same way the string getters return an
		 * empty string.
		 */
		public int getAmount() {
			if (isPayAvailable()) {
				return order.getAmount();
			} else {
				return 0;
			}
		}
		public String getMetadata() {
			if (isPayAvailable()) {
				return order.getMetadata();
			} else {
				return "";
			}
		}
		public String getBody() {
			if (isPayAvailable()) {
				return order.getBody();
			} else {
				return "";
			}
		}
		public void setSubject(String subject) {
			if (isPayAvailable()) {
				order.setSubject(subject);
			}
		}
		/**
		 * Like every setter here, drops the value silently when the SDK is unavailable, so a later
		 * get returns the fallback.
		 */
		public void setAmount(int amount) {
			if (isPayAvailable()) {
				order.setAmount(amount);
			}
		}
		public void setBody(String body) {
			if (isPayAvailable()) {
				order.setBody(body);
			}
		}
		public void setDescription(String description) {
			if (isPayAvailable()) {
				order.setDescription(description);
			}
		}
		public void setMetadata(String metadata) {
			if (isPayAvailable()) {
				order.setMetadata(metadata);
			}
		}
	}

	/** 票据类型的请求对象 */
	public static class TicketPayRequest extends PayRequest implements MphTaskListener {
		/**
		 * Null unless the SDK was available at construction, as with OrderPayRequest.order.
		 */
		public TicketOrder order;

		public TicketPayRequest() {
			if (isPayAvailable()) {
				order = new TicketOrder();
			}
		}

		public static TicketOrder unwrapOrder(TicketPayRequest orderPayRequest) {
			return orderPayRequest.order;
		}

		public String getTicketId() {
			if (isPayAvailable()) {
				return order.getTicketId();
			} else {
				return "";
			}
		}

		public void setTicketId(String ticketId) {
			if (isPayAvailable()){
				order.setTicketId(ticketId);
			}
		}
	}

	/** 支付SDK的请求抽象类，所有的请求必须基于该类型定义 */
	public static abstract class PayRequest {
	}

	/** 支付回调类型接口 */
	public interface PayCallback2 {
		void onPayFinished(PayBridge.PayRequest request, int channel, int res);
		boolean onInterceptPay(PayBridge.PayRequest request, int channel, String platform);
	}

	/** 支付渠道不可达异常 */
	public static class UnknownChannelException extends Exception {}
	/** 支付请求数据类型不可识别异常 */
	public static class UnknownRequestException extends Exception {}

	/** 获取支付SDK是否可用状态 */
	public static boolean isPayAvailable() {
		return checkPayAvailable();
	}

	/**
	 * Cached probe result: 0 means not yet probed, 1 present and -1 absent; once it is set, the
	 * registry is not probed again unless the field is reset.
	 */
	public static int availability;

	/**
	 * Synchronized so that concurrent first calls probe the registry only once.
	 */
	public synchronized static boolean checkPayAvailable() {
		if (availability == 0) {
			availability = isSdkPresent("PAYSDK");
		}
		return availability == 1;
	}
	/** 进行支付过程 */
	public static int pay2(PayRequest request, int channel, PayCallback2 cb)
			throws PayUnavailableException, UnknownRequestException, UnknownChannelException {
		// PayUnavailableException extends Error, so callers are not forced to catch it even though
		// it is declared here.
		if (!checkPayAvailable()) {
			throw new PayUnavailableException();
		}

		Order r;
		// Only the two concrete request types are accepted; any other PayRequest subclass, or
		// null, fails with UnknownRequestException.
		if (request instanceof OrderPayRequest) {
			r = OrderPayRequest.unwrapOrder((OrderPayRequest)request);
		} else if (request instanceof TicketPayRequest){
			r = TicketPayRequest.unwrapOrder((TicketPayRequest)request);
		} else{
			throw new UnknownRequestException();
		}

		Class channelClz;
		// Channel 50 selects AliPayAPI and 22 selects WXPayAPI; any other value throws before the
		// SDK is called.
		if (50 == channel) {
			channelClz = com.mob.paysdk.AliPayAPI.class;
		} else if (22 == channel) {
			channelClz = com.mob.paysdk.WXPayAPI.class;
		} else {
			throw new UnknownChannelException();
		}
		com.mob.paysdk.MobPayAPI api = com.mob.paysdk.PaySDK.createMobPayAPI(channelClz);
		// The PayListener carries the original request and channel, so the callback can tell which
		// payment finished.
		api.pay(r, new PayListener(cb, request, channel));

		// This is 0 whenever the payment reaches the SDK; failures before that point are thrown,
		// and the payment result comes later through the callback.
		return 0;
	}
}
