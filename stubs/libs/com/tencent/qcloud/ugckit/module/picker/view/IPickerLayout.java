// Stand-in for UGCKit's IPickerLayout (Tencent UGCKit demo module, never published): the picker's
// callback with the videos the user picked.
package com.tencent.qcloud.ugckit.module.picker.view;

import com.tencent.qcloud.ugckit.module.picker.data.TCVideoFileInfo;

import java.util.ArrayList;

public interface IPickerLayout {

    interface OnPickerListener {
        void onPickedList(ArrayList<TCVideoFileInfo> videoList);
    }
}
