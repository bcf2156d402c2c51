// Stand-in for ShareSDK's TitleLayout (cn.sharesdk.framework; Mob's own repository, not served): the
// title bar of the SDK's pages, a back button and a title.
package cn.sharesdk.framework;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleLayout extends LinearLayout {
    final ImageView btnBack;

    public TitleLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        btnBack = new ImageView(context);
        btnBack.setImageResource(android.R.drawable.ic_menu_revert);
        btnBack.setContentDescription("Back");
        addView(btnBack);
        addView(new TextView(context));
    }

    public ImageView getBtnBack() {
        return btnBack;
    }
}
