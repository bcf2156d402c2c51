/*
 * A group-chat row for a multi-type search list. It pairs Room-stored identity fields with @Ignore
 * display fields. setShowContent always highlights the query in the group name on the top line. It
 * then chooses whether a second line names a member field containing the query, and sets itemType
 * to match for the list adapter.
 */
package com.nordelor.common.entity;

import android.text.SpannableString;

import androidx.room.Ignore;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solsanix.chat.MyApplication;
import com.nordelor.common.R;
import com.nordelor.common.enums.SearchTypeEnum;

import app.util2.StringUtils;
import app.util2.span.SpannableUtils;

public class SearchGroupEntity implements MultiItemEntity {
    public String headpicImg;
    public String nickName;
    public String sessionName;//群名
    public String sessionNo;
    public String groupNickName;
    public String userNo;
    public String alias;
    @Ignore
    public SpannableString spContent;
    @Ignore
    public SpannableString spBottomContent;
    @Ignore
    public boolean showLink = true;

    @Ignore
    public int itemType;
    @Ignore
    public String title;

    public String getAlias() {
        return alias;
    }

    public String getGroupNickName() {
        return groupNickName;
    }

    public String getSessionName() {
        return sessionName;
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

    public void setGroupNickName(String groupNickName) {
        this.groupNickName = groupNickName;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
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

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getUserNo() {
        return userNo;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }


    public void setShowLink(boolean showLink) {
        this.showLink = showLink;
    }

    public boolean isShowLink() {
        return showLink;
    }


    /**
     * Checks groupNickName, then alias, then nickName, and the first one containing the query,
     * case-sensitive, wins. For example, with groupNickName null and alias "Ali", the search "li"
     * builds the bottom line as the R.string.include text plus "Ali", highlights it and returns as
     * double_content.
     */
    public void setShowContent(String search) {
        spContent = SpannableUtils.highlight(search, sessionName);
        // A prefix read from the application's string resources, placed before whichever field
        // matched.
        String content = MyApplication.getInstance().getString(R.string.include);
        if (StringUtils.isNotEmpty((Object) groupNickName)&&groupNickName.contains(search)) {

            String c = content + groupNickName ;
            itemType = SearchTypeEnum.double_content.ordinal();
            spBottomContent = SpannableUtils.highlight(search, c);
            return;
        }
        if (StringUtils.isNotEmpty((Object) alias)&&alias.contains(search)) {
            String c = content + alias ;
            itemType = SearchTypeEnum.double_content.ordinal();
            spBottomContent = SpannableUtils.highlight(search, c);
            return;
        }
        if (StringUtils.isNotEmpty((Object) nickName)&&nickName.contains(search)) {

            String c = content + this.nickName ;
            itemType = SearchTypeEnum.double_content.ordinal();
            spBottomContent = SpannableUtils.highlight(search, c);
            return;
        }
        // Reached only when none of the three fields contains the query; spBottomContent is left
        // unchanged.
        itemType = SearchTypeEnum.single_content.ordinal();
    }

}
