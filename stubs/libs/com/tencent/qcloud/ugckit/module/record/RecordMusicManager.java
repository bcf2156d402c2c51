// Stand-in for UGCKit's RecordMusicManager (Tencent UGCKit demo module, never published): remembers
// the background music chosen for the video being recorded.
package com.tencent.qcloud.ugckit.module.record;

public class RecordMusicManager {
    private static final RecordMusicManager instance = new RecordMusicManager();
    private MusicInfo musicInfo;

    public static RecordMusicManager getInstance() {
        return instance;
    }

    public boolean isChooseMusic() {
        return musicInfo != null;
    }

    public MusicInfo getMusicInfo() {
        return musicInfo;
    }

    public void setMusicInfo(MusicInfo musicInfo) {
        this.musicInfo = musicInfo;
    }
}
