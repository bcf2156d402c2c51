/*
 * A search history row for a multi-type list. The persisted fields describe a session and either
 * one matching message or a count of matches. setShowContent builds the highlighted top and bottom
 * lines from those fields, while itemType defaults to the two-line layout. showLine is display
 * state that setShowLine and isShowLine toggle.
 */
package com.nordelor.common.entity;

import android.text.SpannableString;

import androidx.room.Ignore;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solsanix.chat.MyApplication;
import com.nordelor.common.R;
import com.nordelor.common.enums.SearchTypeEnum;

import app.util2.CommonUtils;
import app.util2.span.SpannableUtils;

public class SearchHistoryEntity implements MultiItemEntity {
    public int id;
    public String sessionNo;
    public int count;
    public String headpicImg;
    public long msgId;
    public String content;
    public String sessionName;
    public int objectType;
    public long sendDate;

    @Ignore
    public boolean showLine=true;
    @Ignore
    public SpannableString spContent;
    @Ignore
    public SpannableString spBottomContent;

    /**
     * Defaults to double_content because setShowContent always fills both lines. setItemType can
     * override it.
     */
    @Ignore
    public int itemType= SearchTypeEnum.double_content.ordinal();

    public void setId(int id) {
        this.id = id;
    }

    public void setSessionName(String sessionName) {
        this.sessionName = sessionName;
    }

    public String getSessionNo() {
        return sessionNo;
    }

    public int getCount() {
        return count;
    }

    public String getContent() {
        return content;
    }

    public String getHeadpicImg() {
        return headpicImg;
    }

    public long getMsgId() {
        return msgId;
    }

    public String getSessionName() {
        return sessionName;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHeadpicImg(String headpicImg) {
        this.headpicImg = headpicImg;
    }

    public long getSendDate() {
        return sendDate;
    }

    public int getId() {
        return id;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public void setObjectType(int objectType) {
        this.objectType = objectType;
    }

    public void setSendDate(long sendDate) {
        this.sendDate = sendDate;
    }

    public void setSessionNo(String sessionNo) {
        this.sessionNo = sessionNo;
    }

    public int getObjectType() {
        return objectType;
    }

    /**
     * The session name is highlighted on the top line in both branches. With count 3, the bottom
     * line reads "3" plus the R.string.xiangguan_ text, unhighlighted. A count of 0 or 1
     * highlights the query inside the message content instead.
     */
    public void setShowContent(String search) {
        if (this.count > 1) { //显示几项相关
            spContent = SpannableUtils.highlight(search, sessionName);
            String s = count + MyApplication.getInstance().getString(R.string.xiangguan_);
            spBottomContent = new SpannableString(s);
        }else{
            spContent = SpannableUtils.highlight(search, sessionName);
            // CommonUtils.identityText is given the content, and bottomContent itself is what gets
            // highlighted.
            String bottomContent=content;
            CommonUtils.identityText(bottomContent);
            spBottomContent =SpannableUtils.highlight(search, bottomContent);
        }
    }

    public SpannableString getSpContent() {
        return spContent;
    }

    public SpannableString getSpBottomContent() {
        return spBottomContent;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }

    public boolean isShowLine() {
        return showLine;
    }
}
