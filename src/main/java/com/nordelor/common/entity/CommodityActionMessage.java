/*
 * Holds a single int action code with its getter and setter.
 */
package com.nordelor.common.entity;

public class CommodityActionMessage {

    public int action;

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

}
