/*
 * Carries four strings that describe one shopping item: its platform, title, item number and item
 * URL, each with a getter and setter. CommonEntity keeps the current instance in
 * mAddComWithVideoMessage, and clearData leaves that instance in place.
 */
package com.nordelor.common.entity;

public class AddComWithVideoMessage {

    public String shoppingPlatform;
    public String shoppingTitle;
    public String itemNo;
    public String itemUrl;

    public String getItemNo() {
        return itemNo;
    }

    public void setItemNo(String itemNo) {
        this.itemNo = itemNo;
    }

    public String getItemUrl() {
        return itemUrl;
    }

    public void setItemUrl(String itemUrl) {
        this.itemUrl = itemUrl;
    }

    public String getShoppingPlatform() {
        return shoppingPlatform;
    }

    public void setShoppingPlatform(String shoppingPlatform) {
        this.shoppingPlatform = shoppingPlatform;
    }

    public String getShoppingTitle() {
        return shoppingTitle;
    }

    public void setShoppingTitle(String shoppingTitle) {
        this.shoppingTitle = shoppingTitle;
    }

}
