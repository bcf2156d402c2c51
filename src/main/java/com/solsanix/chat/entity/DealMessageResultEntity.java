/*
 * Holds three flags from a message handling result. killOut and setMuteAll are boxed Booleans
 * whose null default is a third state besides true and false. contextList is a plain boolean that
 * defaults to false, so it cannot be null.
 */
package com.solsanix.chat.entity;

public class DealMessageResultEntity {

  public Boolean killOut = null;

  public Boolean setMuteAll = null;

  public boolean contextList = false;

  public Boolean getKillOut() {
    return killOut;
  }

  public void setKillOut(Boolean killOut) {
    this.killOut = killOut;
  }

  public Boolean getSetMuteAll() {
    return setMuteAll;
  }

  public void setSetMuteAll(Boolean setMuteAll) {
    this.setMuteAll = setMuteAll;
  }

  public boolean isContextList() {
    return contextList;
  }

  public void setContextList(boolean contextList) {
    this.contextList = contextList;
  }
}
