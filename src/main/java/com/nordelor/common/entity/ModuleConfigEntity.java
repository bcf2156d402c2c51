/*
 * Holds one module's live-info configuration in a single field, with a plain getter and setter.
 */
package com.nordelor.common.entity;

public class ModuleConfigEntity {//模块类

    public LiveInfoConfigEntity liveInfo;//直播配置类


    public LiveInfoConfigEntity getLiveInfo() {
        return liveInfo;
    }

    public void setLiveInfo(LiveInfoConfigEntity liveInfo) {
        this.liveInfo = liveInfo;
    }
}
