/*
 * Holds one payment record, as the nested PaymentBean, next to a list of order ids; neither class
 * implements Parcelable, unlike OrderParentEntity, so neither can go into a Bundle as it stands.
 */
package com.solsanix.shop.entity;

import java.util.List;

public class OrderResultEntity {

    public PaymentBean payment;
    /**
     * Boxed Integers: an element can be null, so unboxing one into an int without a check can
     * throw a NullPointerException.
     */
    public List<Integer> orderIds;

    public PaymentBean getPayment() {
        return payment;
    }

    public List<Integer> getOrderIds() {
        return orderIds;
    }

    public void setPayment(PaymentBean payment) {
        this.payment = payment;
    }

    public void setOrderIds(List<Integer> orderIds) {
        this.orderIds = orderIds;
    }

    /**
     * Static nested, so Gson and callers can create it without an outer OrderResultEntity;
     * paymentAmount stays a String, like the amounts in OrderParentEntity, and needs parsing
     * before any arithmetic.
     */
    public static class PaymentBean {

        public int bizType;
        public int buyerId;
        public int id;
        public String paymentAmount;
        public String paymentSn;
        public int paymentStatus;

        public int getBizType() {
            return bizType;
        }

        public int getBuyerId() {
            return buyerId;
        }

        public int getId() {
            return id;
        }

        public String getPaymentAmount() {
            return paymentAmount;
        }

        public String getPaymentSn() {
            return paymentSn;
        }

        public int getPaymentStatus() {
            return paymentStatus;
        }

        public void setBizType(int bizType) {
            this.bizType = bizType;
        }

        public void setBuyerId(int buyerId) {
            this.buyerId = buyerId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPaymentAmount(String paymentAmount) {
            this.paymentAmount = paymentAmount;
        }

        public void setPaymentSn(String paymentSn) {
            this.paymentSn = paymentSn;
        }

        public void setPaymentStatus(int paymentStatus) {
            this.paymentStatus = paymentStatus;
        }
    }
}
