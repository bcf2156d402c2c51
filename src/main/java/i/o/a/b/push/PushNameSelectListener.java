/*
 * Handles a pick from the push channel bottom sheet. It always closes the sheet. When the picked
 * label differs from the current channel's label, it finds the map key whose value is that label,
 * saves the key through LogoutHelper.setPushChannel and shows the label on the push name row.
 */
package i.o.a.b.push;

import android.view.View;

import com.solsanix.chat.mvp.ui.PushActivity;

import app.chat.module.session.LogoutHelper;
import app.util2.StringUtils;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.util.Collection;

public class PushNameSelectListener implements QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener {
    public final PushActivity activity;

    public PushNameSelectListener(PushActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(QMUIBottomSheet dialog, View view, int index, String item) {
        dialog.dismiss();
        // With no current push entity, any pick is applied. Picking the label the current channel
        // already maps to does nothing beyond closing the sheet.
        if (PushActivity.getPushEntity2(activity) == null || !StringUtils.isEqual(item, PushActivity.getPushChannels(activity).get(PushActivity.getPushEntity2(activity).getPushName()))) {
            Collection<String> valueOf = PushActivity.getPushChannels(activity).keySet();
            // The loop stops at the first key whose label matches, so if two keys share a label
            // only the first one the iteration meets is saved. If no key matches, nothing is
            // saved.
            for (String entry : valueOf) {
                if (StringUtils.isEqual(PushActivity.getPushChannels(activity).get(entry), item)) {
                    LogoutHelper.setPushChannel(entry);
                    activity.mStvPushName.setRightString(item);
                    break;
                }
            }
        }
    }
}
