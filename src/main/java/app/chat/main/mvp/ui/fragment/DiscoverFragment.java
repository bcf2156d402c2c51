package app.chat.main.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.activity.QrScanActivity;
import com.solsanix.chat.mvp.ui.activity.friend.FriendCircleActivity;
import com.solsanix.shop.activity.ShopHomeActivity;

import app.base.BaseFragment;

/** The Discover tab: the friends' moments, the QR scanner and the shop. */
public class DiscoverFragment extends BaseFragment {

    public static DiscoverFragment newInstance() {
        return new DiscoverFragment();
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_discover, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mView.findViewById(R.id.tv_discover_moments).setOnClickListener(v -> startActivity(new Intent(mContext, FriendCircleActivity.class)));
        mView.findViewById(R.id.tv_discover_scan).setOnClickListener(v -> startActivity(new Intent(mContext, QrScanActivity.class)));
        mView.findViewById(R.id.tv_discover_shop).setOnClickListener(v -> ShopHomeActivity.start(mContext, 0));
    }
}
