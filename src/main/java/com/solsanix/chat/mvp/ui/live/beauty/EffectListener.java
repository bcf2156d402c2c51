package com.solsanix.chat.mvp.ui.live.beauty;

/**
 * 美颜效果监听的标记接口，具体的美颜功能由子接口定义。
 */
public interface EffectListener {
}
