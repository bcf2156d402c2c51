// Stand-in for ShareSDK's TitleLayout (cn.sharesdk.framework; Mob's own repository, not served): the
// title bar of the SDK's pages, a back button and a title.
package cn.sharesdk.framework;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleLayout extends LinearLayout {
    final ImageView btnBack;
    final TextView tvTitle;

    public TitleLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        btnBack = new ImageView(context);
        btnBack.setImageResource(android.R.drawable.ic_menu_revert);
        btnBack.setContentDescription("Back");
        tvTitle = new TextView(context);
        addView(btnBack);
        addView(tvTitle);
    }

    public ImageView getBtnBack() {
        return btnBack;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }
}
