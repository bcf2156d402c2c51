/*
 * Plain data holder of six page addresses as strings, with one field and one getter each and no
 * setter. Nothing here checks that a value is present or well formed, so a field that was never
 * assigned stays null and the caller must test for it before loading the page.
 */
package com.nordelor.common.entity;

/** The web pages the server names (010020): agreement, complaints, video rules, shop pages. */
public class WebSiteEntity {
    public String userKnowWebsite;
    public String complainWebsite;
    public String videoWebsite;
    public String shopFilterWebsite;
    public String wmallStoreWebsite;
    public String wmallDeliverWebsite;

    public String getUserKnowWebsite() {
        return userKnowWebsite;
    }

    public String getComplainWebsite() {
        return complainWebsite;
    }

    public String getVideoWebsite() {
        return videoWebsite;
    }

    public String getShopFilterWebsite() {
        return shopFilterWebsite;
    }

    public String getWmallStoreWebsite() {
        return wmallStoreWebsite;
    }

    public String getWmallDeliverWebsite() {
        return wmallDeliverWebsite;
    }
}
