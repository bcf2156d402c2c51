/*
 * Bundles what a session-list update needs: whether it is an active refresh, a position, an item
 * count, a badge total and the session itself. It only holds values through plain getters and
 * setters, and toString prints every field for logging.
 */
package com.solsanix.chat.entity;

import com.nordelor.common.dao.room.entity.SessionEntity;

public class RefreshOrAddSessionEntity {
    public boolean refresh;//是否是主动刷新列表会话信息而发送的广播

    public int postion;
    public int  countItem;
    public int  badgeNumber;//需要更新的总红点数
    /**
     * Held by reference, so later changes to the same session object show up here too.
     */
    public SessionEntity  mSessionEntity;

    public int getBadgeNumber() {
        return badgeNumber;
    }

    public int getCountItem() {
        return countItem;
    }

    public int getPostion() {
        return postion;
    }

    public SessionEntity getSessionEntity() {
        return mSessionEntity;
    }

    public boolean isRefresh() {
        return refresh;
    }

    public void setBadgeNumber(int badgeNumber) {
        this.badgeNumber = badgeNumber;
    }

    public void setCountItem(int countItem) {
        this.countItem = countItem;
    }

    public void setPostion(int postion) {
        this.postion = postion;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public void setSessionEntity(SessionEntity sessionEntity) {
        mSessionEntity = sessionEntity;
    }

    /**
     * Concatenation prints "null" for the session when none was set.
     */
    @Override
    public String toString() {
        return "RefreshOrAddSessionEntity{" +
                "refresh=" + refresh +
                ", postion=" + postion +
                ", countItem=" + countItem +
                ", badgeNumber=" + badgeNumber +
                ", mSessionEntity=" + mSessionEntity +
                '}';
    }
}
