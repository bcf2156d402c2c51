/*
 * Pairs one order, held as OrderParentEntity, with a separate list of OrderDetailsEntity lines
 * that sits beside the order rather than inside its orderDetails field.
 */
package com.solsanix.shop.entity;

import java.util.List;

public class OrderParentTwoEntity {

    public List<OrderDetailsEntity> details;
    public OrderParentEntity orderVo;

    public List<OrderDetailsEntity> getDetails() {
        return details;
    }

    public OrderParentEntity getOrderVo() {
        return orderVo;
    }

    public void setDetails(List<OrderDetailsEntity> details) {
        this.details = details;
    }

    public void setOrderVo(OrderParentEntity orderVo) {
        this.orderVo = orderVo;
    }
}
