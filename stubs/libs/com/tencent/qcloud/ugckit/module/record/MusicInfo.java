// Stand-in for UGCKit's MusicInfo (Tencent UGCKit demo module, as this app extended it with the
// server's bgmNo): the background music chosen for a recording.
package com.tencent.qcloud.ugckit.module.record;

public class MusicInfo {
    public String bgmNo;
    public String name;
    public String path;
}
