package app.dialog;

import android.content.Context;

import i.M.a.h.i_2;
import i.M.a.k.a.f_2;

import java.util.List;

public class ListDialogHelper {

    public static void showListDialog(Context context, boolean cancelable, boolean isTitleShow, CharSequence title, List<String> items
            , boolean canceledOnTouchOutside, boolean isSelectedIndexValid, int selectedIndex, f_2.b_2.a_2 callback) {
        f_2.b_2 singleItemDialog = new f_2.b_2(context);
        singleItemDialog.c(cancelable).a(i_2.a(context)).a(title).a(isTitleShow).b(canceledOnTouchOutside).d(isSelectedIndexValid).a(callback);
        // The preselection is applied only when the flag is set; otherwise selectedIndex is
        // ignored.
        if (isSelectedIndexValid) {
            singleItemDialog.c(selectedIndex);
        }
        // Items appear in list order. An empty list still shows a dialog with no rows.
        for (String str : items) {
            singleItemDialog.b(str);
        }
        singleItemDialog.a().show();
    }

    public static void showListDialog(Context context, CharSequence title, List<String> items, f_2.b_2.a_2 callback) {
        // Cancelable, titled, closes on outside touch, and nothing preselected.
        showListDialog(context, true, true, title, items, true, false, 0, callback);
    }
}
