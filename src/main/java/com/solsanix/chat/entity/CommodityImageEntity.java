/*
 * A mutable pair of an image string and an int index, both public with getters and setters. index
 * stays 0 until setIndex is called, and nothing checks it against the list's size.
 */
package com.solsanix.chat.entity;

/**
 * One picture of an affiliate commodity in the edit screen, with its place in the commodity's
 * picture list.
 */
public class CommodityImageEntity {
    public String image;
    public int index;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
