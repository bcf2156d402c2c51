/*
 * Confirms removal of a fan from a bottom sheet. Whichever sheet item is tapped, it removes the
 * user at the fragment's selected position and then closes the sheet.
 */
package app.chat.listener2;

import android.view.View;

import com.solsanix.chat.entity.FansOrConcernItemEntity;
import com.solsanix.chat.mvp.ui.fragment.FansListFragment;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

public class FansRemoveConfirmListener implements QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener {
    public final FansItemChildClickListener holder;

    public FansRemoveConfirmListener(FansItemChildClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(QMUIBottomSheet dialog, View view, int position, String tag) {
        FansListFragment fansFragment = holder.fragment;
        // The user is looked up by the stored selected position in the adapter's current data, so
        // the list must not have shifted since the sheet was opened.
        FansListFragment.removeFans(fansFragment, ((FansOrConcernItemEntity) FansListFragment.getFansAdapter(fansFragment).getData().get(FansListFragment.getSelectedPosition(holder.fragment))).getUserNo());
        dialog.dismiss();
    }
}
