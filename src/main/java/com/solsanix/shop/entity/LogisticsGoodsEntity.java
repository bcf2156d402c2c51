/*
 * Holds a trace's time and station as raw strings, with no parsing or ordering of its own.
 */
package com.solsanix.shop.entity;

/**
 * One trace of a parcel: when (a date string) and where it was accepted.
 */
public class LogisticsGoodsEntity {

    public String acceptTime;
    public String acceptStation;

    public String getAcceptTime() {
        return acceptTime;
    }

    public String getAcceptStation() {
        return acceptStation;
    }
}
