/*
 * Builds and shows a QMUI bottom sheet list of strings, and reports the tapped item through the
 * given listener.
 */
package app.dialog;

import android.content.Context;

import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import java.util.List;

public class ListDialogHelper {

    public static void showListDialog(Context context, boolean cancelable, boolean isTitleShow, CharSequence title, List<String> items
            , boolean canceledOnTouchOutside, boolean isSelectedIndexValid, int selectedIndex, QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener callback) {
        QMUIBottomSheet.BottomListSheetBuilder singleItemDialog = new QMUIBottomSheet.BottomListSheetBuilder(context);
        // Each flag feeds the setter it is passed to: cancelable adds a cancel button, isTitleShow
        // sets centered gravity, canceledOnTouchOutside turns on dragging, and
        // isSelectedIndexValid turns on the check mark.
        singleItemDialog.setAddCancelBtn(cancelable).setSkinManager(QMUISkinManager.defaultInstance(context)).setTitle(title).setGravityCenter(isTitleShow).setAllowDrag(canceledOnTouchOutside).setNeedRightMark(isSelectedIndexValid).setOnSheetItemClickListener(callback);
        // selectedIndex is ignored unless isSelectedIndexValid is true.
        if (isSelectedIndexValid) {
            singleItemDialog.setCheckedIndex(selectedIndex);
        }
        // Items appear in list order; an empty list gives a sheet with no items.
        for (String str : items) {
            singleItemDialog.addItem(str);
        }
        singleItemDialog.build().show();
    }

    /**
     * Short form: cancel button added, centered, draggable, and nothing shown as checked.
     */
    public static void showListDialog(Context context, CharSequence title, List<String> items, QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener callback) {
        showListDialog(context, true, true, title, items, true, false, 0, callback);
    }
}
