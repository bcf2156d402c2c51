/*
 * Holds a fileUrl string and two ints, versionCompare and status, with plain accessors. Nothing
 * here decides what the int values mean, and ints that are never set stay 0.
 */
package com.solsanix.chat.entity;

public class CheckAppStatus {

    public String fileUrl;
    public int versionCompare;
    public int status;

    public String getFileUrl() {
        return fileUrl;
    }

    public int getStatus() {
        return status;
    }

    public int getVersionCompare() {
        return versionCompare;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setVersionCompare(int versionCompare) {
        this.versionCompare = versionCompare;
    }
}
