/*
 * Reports a voice message's state: whether it is playing, whether it is downloading and with what
 * progress, plus a position, local path, seq and session number. The three constructors set only
 * the play and download values. Everything else must be filled in through setters afterwards.
 */
package com.solsanix.chat.entity;

/**
 *  更新语音的状态
 */
public class UpdateVoiceStatusEntity {
    public boolean voicePlay;//是否正在播放
    public boolean  downLoad;//是否正在下载
    public int progress;//进度
    public int position;
    public String localPath;
    public String seq;
    public String sessionNo;
    /**
     * Leaves downLoad false and progress 0.
     */
    public UpdateVoiceStatusEntity( boolean voicePlay) {
        this.voicePlay = voicePlay;
    }

    /**
     * Leaves voicePlay false unless setVoicePlay is called later.
     */
    public UpdateVoiceStatusEntity( boolean downLoad,int progress) {
        this.downLoad = downLoad;
        this.progress = progress;
    }

    /**
     * Sets all three status values at once, for an update that describes playback and download
     * together.
     */
    public UpdateVoiceStatusEntity( boolean voicePlay, boolean downLoad,int progress) {
        this.voicePlay = voicePlay;
        this.downLoad = downLoad;
        this.progress = progress;
    }


    public String getLocalPath() {
        return localPath;
    }

    public int getPosition() {
        return position;
    }

    public int getProgress() {
        return progress;
    }

    public String getSeq() {
        return seq;
    }

    public String getSessionNo() {
        return sessionNo;
    }

    public boolean isDownLoad() {
        return downLoad;
    }

    public boolean isVoicePlay() {
        return voicePlay;
    }

    public void setDownLoad(boolean downLoad) {
        this.downLoad = downLoad;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setSeq(String seq) {
        this.seq = seq;
    }

    public void setSessionNo(String sessionNo) {
        this.sessionNo = sessionNo;
    }

    public void setVoicePlay(boolean voicePlay) {
        this.voicePlay = voicePlay;
    }
}
