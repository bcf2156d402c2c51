/*
 * Shop home screen with four GoodsGridFragment tabs in a ViewPager under a TabLayout. Each
 * fragment is created with its own index and the shopType taken from the launching intent. The
 * fourth, price, tab gets a custom view with an icon. Its icon and the sortReversed flag are
 * exposed through static helpers to listener classes outside this activity. start is the way in,
 * since it writes the shopType extra that initData reads.
 */
package com.solsanix.shop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.solsanix.chat.MyApplication;
import com.nordelor.common.base.BaseActivity;
import com.solsanix.shop.R;
import com.solsanix.shop.fragment.GoodsGridFragment;
import com.google.android.material.tabs.TabLayout;
import com.kaelli.niceratingbar.NiceRatingBar;

import app.base.BaseFragment;
import app.dialog.FragmentTabAdapter;
import app.shop.listener.ShopHomeGoodsTitleListener;
import app.shop.listener.ShopHomeTabSelectedListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 购物首页
 */
public class ShopHomeActivity extends BaseActivity {
    /**
     * These four views are assigned by ShopHomeActivity_ViewBinding, which also attaches the back
     * click.
     */
    @BindView(R.id.tv_back)
    public TextView mTvBack;
    @BindView(R.id.nrb_good)
    public NiceRatingBar mNrbGood;
    @BindView(R.id.tl_tab)
    public TabLayout mTlTab;
    @BindView(R.id.vp_content)
    public ViewPager mVpContent;
    /**
     * The pager adapter gets both the fragment list and tabTitles, so their orders must match.
     */
    public FragmentTabAdapter pagerAdapter;
    public List<BaseFragment> fragments;
    /**
     * Keeps a direct reference to the fourth fragment, which is also in fragments.
     */
    public GoodsGridFragment priceFragment;
    /**
     * Starts false. It is read and set only through the static helpers below.
     */
    public boolean sortReversed = false;

    /**
     * Null until createPriceTab runs in initData.
     */
    public ImageView priceTabIcon;

    /**
     * Built when the activity object is constructed, from MyApplication's strings. Index 3 is the
     * price title that getTabAt(3) relies on.
     */
    public String[] tabTitles = {MyApplication.getInstance().getString(R.string.multiple)
            , MyApplication.getInstance().getString(R.string.heat)
            , MyApplication.getInstance().getString(R.string.new_shop)
            , MyApplication.getInstance().getString(R.string.shop_price)};

    /**
     * Stays 0 when the intent has no constant_key_data extra.
     */
    public int shopType = 0;

    public static boolean isSortReversed(ShopHomeActivity activity) {
        return activity.sortReversed;
    }

    public static ImageView getPriceTabIcon(ShopHomeActivity activity) {
        return activity.priceTabIcon;
    }

    /**
     * Returns the value it stored, so a caller can set and use it in one expression.
     */
    public static boolean setSortReversed(ShopHomeActivity activity, boolean sortReversed) {
        activity.sortReversed = sortReversed;
        return sortReversed;
    }

    @Override
    public int getStatusColor() {
        return R.color.gray_66;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.shop_activity_shop_home;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The key must match the one start writes.
        shopType = getIntent().getIntExtra("constant_key_data", 0);

        fragments = new ArrayList<>();
        // Only the first fragment gets a select listener, and it is given this activity.
        fragments.add(GoodsGridFragment.newInstance(1, shopType).setSelectListener(new ShopHomeGoodsTitleListener(this)));
        fragments.add(GoodsGridFragment.newInstance(2, shopType));
        fragments.add(GoodsGridFragment.newInstance(3, shopType));
        priceFragment = GoodsGridFragment.newInstance(4, shopType);
        fragments.add(priceFragment);

        // Each fragment is paired with the tab title at the same index.
        pagerAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragments, tabTitles);
        mVpContent.setAdapter(pagerAdapter);
        // setupWithViewPager creates the tabs from the adapter, so the tabs exist only after this
        // line and getTabAt(3) below must follow it.
        mTlTab.setupWithViewPager(mVpContent);
        // Replaces the fourth tab's view with the inflated price layout, which also fills
        // priceTabIcon, and tags the tab with the price string.
        mTlTab.getTabAt(3).setCustomView(createPriceTab()).setTag(getString(R.string.shop_price));
        mTlTab.addOnTabSelectedListener(new ShopHomeTabSelectedListener(this));
        // Setting the limit to the page count keeps all four fragments alive when switching tabs.
        mVpContent.setOffscreenPageLimit(fragments.size());
    }

    private View createPriceTab() {
        // Inflated with no parent, so the root's layout attributes are not applied and the tab
        // gives the view its own layout.
        View view = LayoutInflater.from(this).inflate(R.layout.shop_v_shop_tab_price, null);
        priceTabIcon = view.findViewById(R.id.iv_tab_price);
        return view;
    }

    @OnClick({R.id.tv_back})
    public void onClick() {
        onBackPressed();
    }

    /**
     * Puts shopType under the key initData reads, then starts the activity from the given context.
     */
    public static void start(Context context, int shopType) {
        Intent intent = new Intent(context, ShopHomeActivity.class);
        intent.putExtra("constant_key_data", shopType);
        context.startActivity(intent);
    }
}
