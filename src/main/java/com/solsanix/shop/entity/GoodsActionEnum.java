/*
 * Three action kinds, add, put and pull, carried by GoodsActionEntity.
 */
package com.solsanix.shop.entity;

public enum  GoodsActionEnum {
    add,
    put,
    pull;

    GoodsActionEnum() {
    }
}
