/*
 * Builds simple platform AlertDialogs for the live screens.
 */
package com.solsanix.chat.mvp.ui.live.utils;

import android.content.Context;
import android.util.SparseArray;

import android.app.AlertDialog;

/** The live module's dialogs. */
public class DialogUitl {

    /** The text and tag of the entry chosen. */
    public interface StringArrayDialogCallback {
        void onItemClick(String text, int tag);
    }

    /** A list of texts, each with its tag (the array's keys). */
    public static void showStringArrayDialog(Context context, SparseArray<String> items, StringArrayDialogCallback callback) {
        // SparseArray keeps keys in ascending order, so entries show sorted by tag; for example
        // {2:"B", 1:"A"} lists A then B, and tapping B reports tag 2.
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = items.valueAt(i);
        }
        // which is the tapped row, the same index used for valueAt and keyAt.
        new AlertDialog.Builder(context)
                .setItems(texts, (dialog, which) -> callback.onItemClick(texts[which], items.keyAt(which)))
                .show();
    }
}
