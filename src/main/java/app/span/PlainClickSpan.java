/*
 * Clickable span that draws its label in a fixed link colour without an underline, with a grey
 * background while it is marked selected.
 */
package app.span;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.solsanix.chat.bean.ContentTextClickSpanMessage;
import com.solsanix.im.R;

public class PlainClickSpan extends ClickableSpan {
    public boolean selected;
    public Context context;
    public String label;
    public String userNo;

    public PlainClickSpan(Context context, String label, String userNo) {
        this.context = context;
        this.label = label;
        this.userNo = userNo;
    }

    /**
     * Only stores the flag. The background changes the next time the text is drawn.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void onClick(View widget) {
        new ContentTextClickSpanMessage();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // A zero background when not selected leaves the text unhighlighted.
        ds.bgColor = selected ? ContextCompat.getColor(context, R.color.base_B5B5B5) : 0;  //设置文字背景颜色
        ds.setColor(ContextCompat.getColor(context, R.color.base_697A9F));
        ds.setUnderlineText(false);
    }
}
