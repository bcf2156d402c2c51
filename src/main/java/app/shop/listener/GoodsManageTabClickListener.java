package app.shop.listener;

import android.view.View;

import com.solsanix.shop.activity.GoodsManageActivity;
import com.solsanix.shop.fragment.GoodsListFragment;
import com.google.android.material.tabs.TabLayout;

public class GoodsManageTabClickListener implements View.OnClickListener{


    public final GoodsManageActivity activity;

    public GoodsManageTabClickListener(GoodsManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int selectedTabPosition = activity.mTlTab.getSelectedTabPosition();
        // The fragment list index must match the tab position.
        GoodsListFragment fragment = (GoodsListFragment) GoodsManageActivity.getGoodsFragments(activity).get(selectedTabPosition);
        TabLayout.Tab tab = activity.mTlTab.getTabAt(selectedTabPosition);
        // A null tag counts as off, so the first click turns edit mode on. Each later click flips
        // the stored value.
        boolean edit = tab.getTag() == null ? true :!(boolean) tab.getTag();
        tab.setTag(edit);
        fragment.setEditMode(edit);
        GoodsManageActivity.setManageMode(activity, edit);
    }
}
