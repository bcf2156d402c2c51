/*
 * Pairs an OrderButtonType with an int given at construction. Both are public fields, so a
 * receiver can still change them.
 */
package com.solsanix.shop.entity;

import app.convert.OrderButtonType;

/**
 * EventBus event: an action was done on an order (the order id, or the list position it was done
 * at).
 */
public class OrderChangeEntity {

    public OrderButtonType orderActionEnum;
    public int orderId;

    public OrderChangeEntity(OrderButtonType orderActionEnum, int orderId) {
        this.orderActionEnum = orderActionEnum;
        this.orderId = orderId;
    }

    public OrderButtonType getOrderActionEnum() {
        return orderActionEnum;
    }

    public int getOrderId() {
        return orderId;
    }
}
