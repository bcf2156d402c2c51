/*
 * AppCompatEditText that calls an optional listener when Back is released, checked in onKeyPreIme
 * before the input method sees the key. The key event still goes on to the default handling.
 */
package com.solsanix.chat.utils.view.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class TextEditTextView extends AppCompatEditText {
    public TextEditTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    public TextEditTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public TextEditTextView(Context context) {
        super(context);
    }


    public interface OnKeyBoardHideListener {
        void onKeyBoardHide();
    }

    public OnKeyBoardHideListener keyBoardHideListener;

    public void setOnKeyBoardHideListener(OnKeyBoardHideListener listener) {
        this.keyBoardHideListener = listener;
    }


    //监听返回
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only ACTION_UP is matched, so one Back press calls the listener once instead of on both
        // down and up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (keyBoardHideListener != null) {
                keyBoardHideListener.onKeyBoardHide();
            }
        }
        // The super result is returned unchanged, so the key is not consumed here.
        return super.onKeyPreIme(keyCode, event);
    }
}
