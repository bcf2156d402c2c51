/*
 * Records an old list position and an optional new one.
 */
package com.solsanix.chat.bean;

public class SessionTopMessage {

    public int oldPosition;//是上个Position
    /**
     * Boxed so it can be null. The two-int constructor autoboxes its argument, so only the
     * no-argument form or the setter can leave this null.
     */
    public Integer newPosition;//新的position，是null就是删除，不是null就是移动

    public SessionTopMessage() {
    }

    public SessionTopMessage(int oldPosition, int newPosition) {
        this.oldPosition = oldPosition;
        this.newPosition = newPosition;
    }

    public Integer getNewPosition() {
        return newPosition;
    }

    public int getOldPosition() {
        return oldPosition;
    }

    public void setNewPosition(Integer newPosition) {
        this.newPosition = newPosition;
    }

    public void setOldPosition(int oldPosition) {
        this.oldPosition = oldPosition;
    }
}
