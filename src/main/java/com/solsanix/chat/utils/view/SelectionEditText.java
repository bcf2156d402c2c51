/*
 * Extends the AppCompat edit text so that other code can observe caret and selection changes,
 * passing each new start and end index to one optional listener.
 */
package com.solsanix.chat.utils.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import timber.log.Timber;

public class SelectionEditText extends AppCompatEditText {

    public SelectionEditText(Context context) {
        super(context);
    }

    public SelectionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * Null until setOnSelectionChangeListener is called; only one listener is held at a time.
     */
    public OnSelectionChangeListener selectionListener;
    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        Timber.d("onSelectionChanged selStart "+selStart+" selEnd "+selEnd);
        // Without a listener, selection changes are only logged.
        if (selectionListener != null)
            selectionListener.onSelectionChange(selStart, selEnd);
    }

    public interface OnSelectionChangeListener{
        void onSelectionChange(int selStart, int selEnd);
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setOnSelectionChangeListener(OnSelectionChangeListener listener) {
        selectionListener = listener;
    }
}
