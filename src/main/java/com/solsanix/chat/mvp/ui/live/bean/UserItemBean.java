/*
 * Holds a menu entry's id, name, thumb and href as bare public fields.
 */
package com.solsanix.chat.mvp.ui.live.bean;

/** One entry of the live profile's menu. */
public class UserItemBean {
    public int id;
    public String name;
    public String thumb;
    public String href;
}
