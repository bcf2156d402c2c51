/*
 * Adds to the empty EffectListener marker four callbacks: integer levels for whitening, skin
 * smoothing and rosiness, plus the selected FilterBean filter.
 */
package com.solsanix.chat.mvp.ui.live.beauty;

import com.tencent.liteav.demo.beauty.bean.FilterBean;

public interface DefaultEffectListener extends EffectListener {

    /**
     * 更新美白程度
     */
    void onMeiBaiChanged(int value);

    /**
     * 更新磨皮程度
     */
    void onMoPiChanged(int value);

    /**
     * 更新红润程度
     */
    void onHongRunChanged(int value);

    /**
     * 滤镜效果变化
     *
     * @param filter {@link FilterBean}
     */
    void onFilterChanged(FilterBean filter);
}
