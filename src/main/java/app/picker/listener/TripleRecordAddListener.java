/*
 * Turns a single-item add event into the picker's list callback: the added file info is wrapped in
 * a new one-element list and given to the picker's OnPickerListener.
 */
package app.picker.listener;

import com.solsanix.chat.mvp.ui.tcvideo.videochoose.TripleRecordVideoPicker;
import com.tencent.qcloud.ugckit.module.picker.data.ItemView;
import com.tencent.qcloud.ugckit.module.picker.data.TCVideoFileInfo;

import java.util.ArrayList;

public class TripleRecordAddListener implements ItemView.OnAddListener {
    public final TripleRecordVideoPicker picker;

    public TripleRecordAddListener(TripleRecordVideoPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onAdd(TCVideoFileInfo info) {
        // With no listener registered, the added item is dropped and nothing else happens.
        if (TripleRecordVideoPicker.getOnPickerListener(this.picker) != null) {
            ArrayList<TCVideoFileInfo> videoList = new ArrayList<>();
            videoList.add(info);
            TripleRecordVideoPicker.getOnPickerListener(this.picker).onPickedList(videoList);
        }
    }
}
