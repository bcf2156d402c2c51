/*
 * A tile model built with icon and name only; number starts at 0 and changes through setNumber.
 */
package com.solsanix.shop.entity;

/**
 * A tile of the shop hub: its icon, name, and the badge count shown on it.
 */
public class ShopFunctionEntity {

    public int icon;
    public String name;
    /**
     * The class puts no limit on this count, so zero or negative values pass through unchanged.
     */
    public int number;

    public ShopFunctionEntity(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
