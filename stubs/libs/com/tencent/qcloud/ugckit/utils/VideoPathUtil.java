// Stand-in for UGCKit's VideoPathUtil (Tencent UGCKit demo module, never published): a new file path
// for an edited video in the app's video folder.
package com.tencent.qcloud.ugckit.utils;

import java.io.File;

public class VideoPathUtil {

    public static String generateVideoPath() {
        File dir = new File(ToastUtil.app().getExternalFilesDir(null), "TXUGC");
        dir.mkdirs();
        return new File(dir, "TXVideo_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
    }
}
