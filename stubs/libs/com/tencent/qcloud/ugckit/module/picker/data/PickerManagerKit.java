// Stand-in for UGCKit's PickerManagerKit (Tencent UGCKit demo module, never published): lists the
// device's videos from the media store, newest first.
package com.tencent.qcloud.ugckit.module.picker.data;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;

public class PickerManagerKit {
    private final Context context;

    private PickerManagerKit(Context context) {
        this.context = context.getApplicationContext();
    }

    public static PickerManagerKit getInstance(Context context) {
        return new PickerManagerKit(context);
    }

    public ArrayList<TCVideoFileInfo> getAllVideo() {
        ArrayList<TCVideoFileInfo> videos = new ArrayList<>();
        String[] columns = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION};
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns,
                null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                TCVideoFileInfo info = new TCVideoFileInfo();
                info.setFilePath(cursor.getString(0));
                info.setFileName(cursor.getString(1));
                info.setDuration(cursor.getLong(2));
                videos.add(info);
            }
        }
        return videos;
    }
}
