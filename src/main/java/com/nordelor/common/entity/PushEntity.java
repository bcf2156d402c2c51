/*
 * A mutable holder for a push channel name, a client id and a boolean status. It can be filled
 * through the three-argument constructor or through setters.
 */
package com.nordelor.common.entity;

public class PushEntity {
    public String pushName;
    public String clientId;
    public boolean status;

    public PushEntity() {
    }

    public PushEntity(String pushName, String clientId,boolean status) {
        this.pushName = pushName;
        this.clientId = clientId;
        this.status = status;
    }


    public String getClientId() {
        return clientId;
    }

    public String getPushName() {
        return pushName;
    }

    public boolean isStatus() {
        return status;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setPushName(String pushName) {
        this.pushName = pushName;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * The pushName value is printed under the label typeCode, so search logs for that label rather
     * than the field name.
     */
    @Override
    public String toString() {
        return "PushEntity{" +
                "typeCode='" + pushName + '\'' +
                ", clientId='" + clientId + '\'' +
                ", status=" + status +
                '}';
    }
}
