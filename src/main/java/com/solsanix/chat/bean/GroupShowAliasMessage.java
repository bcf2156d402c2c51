/*
 * Pairs a session number with an alias visibility flag, set by the constructor and changeable
 * through setters.
 */
package com.solsanix.chat.bean;

public class GroupShowAliasMessage {
    public String sessionNo;
    public boolean showAlias;


    public GroupShowAliasMessage(String sessionNo, boolean showAlias) {
        this.sessionNo = sessionNo;
        this.showAlias = showAlias;
    }

    public String getSessionNo() {
        return sessionNo;
    }

    public boolean isShowAlias() {
        return showAlias;
    }

    public void setSessionNo(String sessionNo) {
        this.sessionNo = sessionNo;
    }

    public void setShowAlias(boolean showAlias) {
        this.showAlias = showAlias;
    }

    /**
     * For session s1 with alias shown, this yields GroupShowAliasMessage{sessionNo='s1',
     * showAlias=true}; a null session prints as 'null' in quotes.
     */
    @Override
    public String toString() {
        return "GroupShowAliasMessage{" +
                "sessionNo='" + sessionNo + '\'' +
                ", showAlias=" + showAlias +
                '}';
    }
}
