/*
 * A small popup window with a praise button and a comment button, sized 38 dp high and 190 dp
 * wide. Callers set the item position and an ItemSelectionListener, then show it next to an anchor
 * view. A click dismisses the popup and reports the stored position to the listener.
 */
package app.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.solsanix.chat.R;

import app.util2.AppContext;
import app.util2.CommonUtils;
import i.o.a.b.live.ItemSelectionListener;

public class PraiseCommentPopup extends PopupWindow implements View.OnClickListener{
     public PraiseCommentPopup(Context context) {
        mContext = context;

        View convertView = LayoutInflater.from(context)
                .inflate(R.layout.popup_window_praise_or_comment_view, null);
        setContentView(convertView);
        convertView.findViewById(R.id.layout_praise)
                .setOnClickListener(this);
        convertView.findViewById(R.id.layout_comment)
                .setOnClickListener(this);

        // Sizes are stored in pixels and reused by showAtAnchor to place the popup.
        height = CommonUtils.dpToPx(mContext, 38.0F);
        width = CommonUtils.dpToPx(mContext, 190.0F);
        setHeight(height);
        setWidth(width);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.PraiseOrCommentAnimationStyle);
        // update applies the size, focus and touch settings in case the window is already showing.
        update();
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public int width;
    public int height;

    public Context mContext;
    public int position;
    public ItemSelectionListener listener;

    /**
     * The stored position is passed back unchanged to the listener on click.
     */
    public PraiseCommentPopup setPosition(final int position) {
        this.position = position;
        return this;
    }

    @Override
    public void onClick(final View view) {
        // The popup dismisses before the listener runs, so a missing listener still closes it.
        dismiss();
        switch (view.getId()) {
            // Comment maps to onItemDeselected and praise maps to onItemSelected; any other id
            // only dismisses.
            case R.id.layout_comment:
                if (listener != null) {
                    listener.onItemDeselected(position);
                }
                break;

            case R.id.layout_praise:
                if (listener != null) {
                    listener.onItemSelected(position);
                }
                break;
        }
    }

    public PraiseCommentPopup setListener(final ItemSelectionListener listener) {
        this.listener = listener;
        return this;
    }

    public void showAtAnchor(final View anchor) {
        // A null anchor shows nothing.
        if (anchor == null) {
            return;
        }
        int[] outLocation = new int[2];
        // At density 1 with the anchor at x 500, y 300 and height 58: x = 500 - 190 - 10 = 300,
        // and y = 300 + (58 - 38) / 2 = 310.
        anchor.getLocationOnScreen(outLocation);
        // Place the popup to the left of the anchor, vertically centred on it
        showAtLocation(anchor, Gravity.NO_GRAVITY, outLocation[0] - width - CommonUtils.dpToPx(mContext, 10.0F), outLocation[1] + (anchor.getHeight() - height) / 2);
    }
}
