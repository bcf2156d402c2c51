// Stand-in for UMeng share (com.umeng.umsdk:share-core, not served) ShareAction: the share board
// with the app's own buttons. open() lists the buttons in a dialog; a tap hands the button to the
// board listener; close() dismisses it. Written from the app's callers.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;

import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {
    private final Activity activity;
    private final List<SnsPlatform> buttons = new ArrayList<>();
    private ShareBoardlistener listener;
    private AlertDialog dialog;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        SnsPlatform platform = new SnsPlatform();
        platform.mShowWord = showWord;
        platform.mKeyword = keyword;
        platform.mIcon = icon;
        platform.mGrayIcon = grayIcon;
        buttons.add(platform);
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        this.listener = listener;
        return this;
    }

    public void open() {
        String[] words = new String[buttons.size()];
        for (int i = 0; i < words.length; i++) words[i] = buttons.get(i).mShowWord;
        // Only the shown words are listed in a plain dialog here; the icon names are kept but
        // never drawn, unlike UMeng's board, which shows each button's icon.
        dialog = new AlertDialog.Builder(activity)
                .setItems(words, (d, which) -> {
                    if (listener != null) listener.onclick(buttons.get(which), null);
                })
                .show();
    }

    public void close() {
        if (dialog != null) dialog.dismiss();
    }
}
