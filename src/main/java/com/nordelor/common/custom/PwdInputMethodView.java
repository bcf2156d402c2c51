/*
 * Builds twelve buttons from KEYS into a three-column grid of four rows of equal-width keys; every
 * key except the empty one sends its KEYS string to the single OnKeyInputListener.
 */
package com.nordelor.common.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.GridLayout;

import app.dialog.PwdHideClickListener;

/** A numeric keypad: digits, a key that hides the pad, and delete (sent as "-1"). */
public class PwdInputMethodView extends GridLayout {

    public interface OnKeyInputListener {
        void onKeyInput(String key);
    }

    /**
     * The empty entry becomes the hide key and sends nothing; the order here is the on-screen
     * order, left to right, top to bottom.
     */
    public static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "-1"};
    public OnKeyInputListener inputListener;

    public PwdInputMethodView(Context context) {
        this(context, null);
    }

    public PwdInputMethodView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setColumnCount(3);
        for (String key : KEYS) {
            Button button = new Button(context);
            LayoutParams params = new LayoutParams(spec(UNDEFINED, 1f), spec(UNDEFINED, 1f));
            // Width 0 with weight 1 in the column spec shares the row width equally among the
            // three columns.
            params.width = 0;
            button.setLayoutParams(params);
            if (key.isEmpty()) {
                button.setText("\u2193");
                button.setOnClickListener(new PwdHideClickListener(this));
            } else {
                button.setText("-1".equals(key) ? "\u232b" : key);
                // The listener is read at click time, so it may be set after the buttons exist.
                button.setOnClickListener(v -> {
                    if (inputListener != null) {
                        inputListener.onKeyInput(key);
                    }
                });
            }
            addView(button);
        }
    }

    public void setInputListener(OnKeyInputListener inputListener) {
        this.inputListener = inputListener;
    }
}
