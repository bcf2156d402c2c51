/*
 * Continues the startup chain once module config arrives. A null entity, missing data, missing
 * live info or a zero uid stops it; otherwise user info is fetched with a UserBeanCallback that
 * holds this callback.
 */
package app.api.handler;

import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.ModuleConfigEntity;
import com.solsanix.chat.mvp.ui.live.http.HttpUtil;

import app.callback.DataCallback;

/**
 * 获取配置信息
 */
public final class ModuleInfoCallback extends DataCallback<BaseEntity<ModuleConfigEntity>> {
    @Override
    public void callback(BaseEntity<ModuleConfigEntity> moduleConfigEntityBaseEntity) {
        // The same uid test LiveLoginCallback uses before storing login info, so user info is
        // fetched only after that login was stored.
        if (moduleConfigEntityBaseEntity == null || moduleConfigEntityBaseEntity.getData() == null
                || moduleConfigEntityBaseEntity.getData().getLiveInfo() == null
                || moduleConfigEntityBaseEntity.getData().getLiveInfo().getUid() == 0) {
            return;
        }
        //用户配置成功后再请求用户信息
        HttpUtil.getBaseInfo(new UserBeanCallback(this));
    }
}
