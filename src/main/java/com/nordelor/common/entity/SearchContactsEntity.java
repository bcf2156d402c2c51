/*
 * A contact row for a multi-type search list. Room stores the identity fields, while the @Ignore
 * fields hold display state built by setShowContent. After setShowContent runs, getItemType picks
 * a one-line or two-line layout, and the two spans carry the query highlighted in the alias and
 * nickname.
 */
package com.nordelor.common.entity;

import android.text.SpannableString;

import androidx.room.Ignore;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.nordelor.common.enums.SearchTypeEnum;

import app.util2.StringUtils;
import app.util2.span.SpannableUtils;

public class SearchContactsEntity implements MultiItemEntity {
    public String headpicImg;
    public String nickName;
    public String alias;
    public String sessionNo;
    @Ignore
    public SpannableString spContent;
    @Ignore
    public SpannableString spBottomContent;
    @Ignore
    public boolean showLink = true;

    @Ignore
    public int itemType;

    public String getAlias() {
        return alias;
    }

    public String getHeadpicImg() {
        return headpicImg;
    }

    public String getNickName() {
        return nickName;
    }

    public String getSessionNo() {
        return sessionNo;
    }

    public SpannableString getSpContent() {
        return spContent;
    }

    public SpannableString getSpBottomContent() {
        return spBottomContent;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setHeadpicImg(String headpicImg) {
        this.headpicImg = headpicImg;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setSessionNo(String sessionNo) {
        this.sessionNo = sessionNo;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setShowLink(boolean showLink) {
        this.showLink = showLink;
    }

    public boolean isShowLink() {
        return showLink;
    }


    /**
     * With a non-empty alias, the alias goes on top and the nickname underneath, and the item type
     * is double_content. Otherwise only spContent is set, from the nickname, and spBottomContent
     * keeps whatever it held before.
     */
    public void setShowContent(String search) {
        if (StringUtils.isNotEmpty((Object) alias)) {
            setItemType(SearchTypeEnum.double_content.ordinal());
            spContent = SpannableUtils.highlight(search, alias);
            spBottomContent = SpannableUtils.highlight(search, nickName);
        }else{
            spContent = SpannableUtils.highlight(search, nickName);
            setItemType(SearchTypeEnum.single_content.ordinal());
        }
    }

    /**
     * Checks only for null, so an empty alias is returned as it is rather than falling back to the
     * nickname.
     */
    public String getShowName(){
        if(this.alias==null){
            return nickName;
        }else{
            return alias;
        }
    }


}
