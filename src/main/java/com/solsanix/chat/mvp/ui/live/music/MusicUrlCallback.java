/*
 * Abstract HttpCallback that carries one LiveMusicBean alongside its request, stored and read back
 * through the getter and setter.
 */
package com.solsanix.chat.mvp.ui.live.music;

import com.solsanix.chat.mvp.ui.live.http.HttpCallback;

public abstract class MusicUrlCallback extends HttpCallback {

    public LiveMusicBean mLiveMusicBean;

    public LiveMusicBean getLiveMusicBean() {
        return mLiveMusicBean;
    }

    public void setLiveMusicBean(LiveMusicBean liveMusicBean) {
        mLiveMusicBean = liveMusicBean;
    }
}
