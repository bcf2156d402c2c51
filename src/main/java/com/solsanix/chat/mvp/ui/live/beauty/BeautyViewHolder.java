package com.solsanix.chat.mvp.ui.live.beauty;

/**
 * 美颜和滤镜面板
 * 面板操作通过 {@link BeautyViewHolder#setEffectListener(EffectListener)} 设置的 {@link EffectListener} 分发，
 * 面板的显示状态变化通过 {@link VisibleListener} 回调。
 */
public interface BeautyViewHolder {

    void show();

    void hide();

    boolean isShowed();

    void release();

    void setEffectListener(EffectListener listener);

    void setVisibleListener(VisibleListener listener);

    interface VisibleListener {

        void onVisibleChanged(boolean isVisible);

    }
}
