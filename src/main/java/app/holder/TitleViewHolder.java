package app.holder;

import android.view.View;
import android.widget.TextView;

import b.b.H;
import b.b.I;

import com.solsanix.shop.R;

public class TitleViewHolder extends i.n.a.a.a.a.b_2 {

    @H
    public final TextView titleView;

    public TitleViewHolder(@H View itemView) {
        super(itemView);

        // Binds to the tv_titile view; this id must match the item layout exactly as written.
        titleView = itemView.findViewById(R.id.tv_titile);
    }

    public void setTitle(@I String title) {
        titleView.setText(title);
        titleView.requestLayout();
    }
}
