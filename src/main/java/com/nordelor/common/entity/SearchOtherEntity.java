/*
 * A generic search row that implements SearchTypeEntity. It carries texts and a head image, with
 * itemType choosing the layout and searchType the category. The constructors set content and
 * itemType, and optionally searchType.
 */
package com.nordelor.common.entity;

public class SearchOtherEntity implements SearchTypeEntity {
    public String headPicImg;
    public String content;
    public String bottomContent;
    public int itemType;
    /**
     * Stays 0 unless set through the three-argument constructor or setSearchType.
     */
    public int searchType=0;

    public String getBottomContent() {
        return bottomContent;
    }

    public String getContent() {
        return content;
    }

    public String getHeadPicImg() {
        return headPicImg;
    }

    @Override
    public int getSearchType() {
        return searchType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public void setBottomContent(String bottomContent) {
        this.bottomContent = bottomContent;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setContent(String content) {
        this.content = content;

    }

    public void setHeadPicImg(String headPicImg) {
        this.headPicImg = headPicImg;
    }

    /**
     * Leaves searchType at its default of 0.
     */
    public SearchOtherEntity(String content,int itemType) {
        this.content = content;
        this.itemType=itemType;
    }

    public SearchOtherEntity() {
    }

    public SearchOtherEntity(String content,int itemType,int searchType) {
        this.content = content;
        this.itemType=itemType;
        this.searchType=searchType;
    }
}
