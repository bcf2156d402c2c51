/*
 * Mutable pair of a title string and an int named src, both set by the only constructor and
 * changeable afterward through setters or the public fields.
 */
package com.solsanix.chat.entity;

public class FunctionEntity {
    public String title;
    public int src;

    public FunctionEntity(String title, int src) {
        this.title = title;
        this.src = src;
    }

    public int getSrc() {
        return src;
    }

    public String getTitle() {
        return title;
    }

    public void setSrc(int src) {
        this.src = src;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
