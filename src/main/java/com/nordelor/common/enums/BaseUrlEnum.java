/*
 * Each constant pairs a host prefix for requests with the label shown in the switch; PATH_OTHER's
 * host is empty, so the real address must come from elsewhere before it is used.
 */
package com.nordelor.common.enums;

/**
 * The API hosts the login screen offers (its hidden server switch); PATH_OTHER stands for a host
 * read from a QR code. The host in use is kept in the spUrl preference.
 */
public enum BaseUrlEnum {
    PATH_real("http://api.app.example/", "Production server"),
    PATH_OTHER("", "Other server (scan QR code)");

    public final String netHost;
    public final String title;

    BaseUrlEnum(String netHost, String title) {
        this.netHost = netHost;
        this.title = title;
    }

    public String getNetHost() {
        return netHost;
    }

    public String getTitle() {
        return title;
    }
}
