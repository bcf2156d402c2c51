/*
 * Holds the typed digits in pwdList and draws one square per digit of pwdLength, with a dot in
 * each filled square. Keys come from the keypad through the listener made in setInputMethodView.
 * notifyInputChanged reads pwdList as it stands, so whatever edits the list must call it
 * afterwards for the listeners to hear. The static getters return the live list itself, not a
 * copy.
 */
package com.nordelor.common.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.dialog.PayPwdKeyListener;

/**
 * A row of boxes for a numeric password, one dot per digit typed on its PwdInputMethodView; the
 * whole password goes to the PasswordListener once every box is filled.
 */
public class PayPwdView extends View {

    /** Each change of the typed digits. */
    public interface InputListener {
        void onInput(String input);
    }

    /** The password, once all its digits are typed. */
    public interface PasswordListener {
        void onPasswordComplete(String password);
    }

    public final List<String> pwdList = new ArrayList<>();
    /**
     * The number of boxes and the size that counts as complete; onMeasure and onDraw both divide
     * by it.
     */
    public int pwdLength = 6;
    public InputListener inputListener;
    public PasswordListener passwordListener;
    public final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PayPwdView(Context context) {
        this(context, null);
    }

    public PayPwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(2);
        boxPaint.setColor(Color.GRAY);
        dotPaint.setColor(Color.BLACK);
    }

    public static List<String> getPwdList(PayPwdView view) {
        return view.pwdList;
    }

    public static int getPwdLength(PayPwdView view) {
        return view.pwdLength;
    }

    public void setInputMethodView(PwdInputMethodView inputMethodView) {
        // Each call makes a new PayPwdKeyListener, replacing the keypad's previous listener.
        inputMethodView.setInputListener(new PayPwdKeyListener(this));
    }

    public void setInputListener(InputListener inputListener) {
        this.inputListener = inputListener;
    }

    public void setPasswordListener(PasswordListener passwordListener) {
        this.passwordListener = passwordListener;
    }

    public String getPassword() {
        StringBuilder sb = new StringBuilder();
        // Digits are joined in the order they sit in the list.
        for (String s : pwdList) {
            sb.append(s);
        }
        return sb.toString();
    }

    /** Tells the listeners about a new digit, and hands on the password when it is complete. */
    public void notifyInputChanged() {
        String password = getPassword();
        if (inputListener != null) {
            inputListener.onInput(password);
        }
        // Fires on every call while the list is exactly full, so a repeated notify without a
        // change repeats the completion; a list longer than pwdLength never fires it.
        if (pwdList.size() == pwdLength && passwordListener != null) {
            passwordListener.onPasswordComplete(password);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Boxes are square: width 600 with six digits gives height 100, and the minimum of 1 keeps
        // a very narrow view from measuring zero high.
        setMeasuredDimension(width, Math.max(1, width / pwdLength));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float box = (float) getWidth() / pwdLength;
        for (int i = 0; i < pwdLength; i++) {
            canvas.drawRect(i * box + 2, 2, (i + 1) * box - 2, getHeight() - 2, boxPaint);
            if (i < pwdList.size()) {
                // With box 100 the dot for index 2 sits at x 250 with radius 12.5; rectangles are
                // inset 2px on each side so neighbouring strokes do not overlap.
                canvas.drawCircle(i * box + box / 2, getHeight() / 2f, box / 8, dotPaint);
            }
        }
    }
}
