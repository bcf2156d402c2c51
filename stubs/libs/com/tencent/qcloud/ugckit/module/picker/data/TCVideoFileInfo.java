// Stand-in for UGCKit's TCVideoFileInfo (Tencent UGCKit demo module, never published): one video
// file of the device's media store, as the video picker lists it.
package com.tencent.qcloud.ugckit.module.picker.data;

public class TCVideoFileInfo {
    private String filePath;
    private String fileName;
    private long duration;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
