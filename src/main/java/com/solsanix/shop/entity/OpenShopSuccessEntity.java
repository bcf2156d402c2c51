package com.solsanix.shop.entity;

/**
 * EventBus event: a shop has just been opened.
 */
public class OpenShopSuccessEntity {
}
