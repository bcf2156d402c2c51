package app.comment.dialog;

import android.content.Context;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

/** A bottom sheet of choices (with a cancel button when asked), each tap going to the listener. */
public class ActionSheetDialog {

    public static QMUIBottomSheet.BottomListSheetBuilder show(Context context, boolean addCancel, String title, String[] items,
                                                              QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener listener) {
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(context);
        builder.setAddCancelBtn(addCancel);
        if (title != null) {
            builder.setTitle(title);
        }
        for (String item : items) {
            builder.addItem(item);
        }
        builder.setOnSheetItemClickListener(listener != null ? listener : (dialog, itemView, position, tag) -> dialog.dismiss());
        builder.build().show();
        return builder;
    }
}
