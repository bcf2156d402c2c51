/*
 * Shows a diamond screen. initView inflates the layout, and the matching view binding fills
 * mTvMyDiamond and sends taps on the four top-up rows to onClick; initData does nothing.
 */
package com.solsanix.chat.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.base.BaseFragment;
import com.solsanix.chat.R;

public class MyDiamondFragment extends BaseFragment {


    @BindView(R.id.tv_my_diamond)
    public TextView mTvMyDiamond;

    /**
     * The arguments Bundle is empty, but setting it means getArguments returns a Bundle rather
     * than null.
     */
    public static MyDiamondFragment newInstance() {
        Bundle args = new Bundle();

        MyDiamondFragment fragment = new MyDiamondFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater,
                         ViewGroup container,
                         Bundle savedInstanceState) {

        // attachToRoot is false, so the fragment manager, not the inflater, adds the view to
        // container.
        return inflater.inflate(R.layout.fragment_my_diamond, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @OnClick({R.id.rl_top_up_1, R.id.rl_top_up_2, R.id.rl_top_up_3, R.id.rl_top_up_4})
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }
}
