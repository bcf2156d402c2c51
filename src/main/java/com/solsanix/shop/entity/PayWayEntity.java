/*
 * A row model whose checked flag is its only mutable part; the constructor fixes icon, name and
 * type.
 */
package com.solsanix.shop.entity;

/**
 * A way to pay, as the order screen lists it: icon, name, whether chosen, and its payment type.
 */
public class PayWayEntity {

    public int iconSrc;
    public String name;
    public boolean checked;
    public int type;

    public PayWayEntity(int iconSrc, String name, boolean checked, int type) {
        this.iconSrc = iconSrc;
        this.name = name;
        this.checked = checked;
        this.type = type;
    }

    public int getIconSrc() {
        return iconSrc;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Checking one row does not clear the others, so a single-choice list must uncheck the rest
     * itself.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getType() {
        return type;
    }
}
