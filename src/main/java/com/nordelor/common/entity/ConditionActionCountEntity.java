/*
 * Pairs an int action type with an int count, each a public field with its own getter and setter.
 */
package com.nordelor.common.entity;

public class ConditionActionCountEntity {


    public int actionType;

    public int countNum;

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public int getCountNum() {
        return countNum;
    }

    public void setCountNum(int countNum) {
        this.countNum = countNum;
    }



}
