/*
 * Shows a swipeable full-screen gallery. initData reads a list of file entities and a starting
 * index from the intent and builds one image fragment per entity. The fragments go into a pager
 * opened at that index, with a current-over-total counter. A page-change listener built with this
 * activity is attached, and the static accessors expose the index, counter and fragment list
 * outside the class.
 */
package com.solsanix.chat.mvp.ui.activity.chat;

import android.os.Bundle;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.entity.FileEntity;
import com.solsanix.chat.R;

import app.chat.listener.FullImagePageChangeListener;
import app.chat.listener2.ImagePageFragment;
import app.base.BaseFragment;
import app.dialog.FragmentTabAdapter;

import java.util.ArrayList;
import java.util.List;

public class FullImageActivity extends BaseActivity {

    public ViewPager imagesPager;
    public ArrayList<FileEntity> fileEntities;
    /**
     * Zero-based pager index; it stays 0 when the intent omits clickedIndex.
     */
    public int startIndex = 0;
    public TextView currentText;
    public TextView totalText;
    public List<BaseFragment> fragments;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_full_image;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("images")) {
                fileEntities = bundle.getParcelableArrayList("images");
            }
            if (bundle.containsKey("clickedIndex")) {
                startIndex = bundle.getInt("clickedIndex", 0);
            }
        }

        // A missing extras bundle or images key becomes an empty list, so setupPager can still
        // count and loop over it.
        if (fileEntities == null) {
            fileEntities = new ArrayList<>();
        }

        // bindViews must run first because setupPager writes to the pager and to both text views.
        bindViews();
        setupPager();
    }

    public void bindViews() {

        imagesPager = findViewById(R.id.images_vp);

        currentText = findViewById(R.id.imageView_current_tv);
        totalText = findViewById(R.id.imageView_total_tv);
    }

    private void setupPager() {
        // The total is written once, prefixed with a slash, so it reads as the second half of the
        // counter.
        totalText.setText("/" + fileEntities.size());
        fragments = new ArrayList<>();
        for (int i = 0; i < fileEntities.size(); i++) {
            ImagePageFragment fragment = new ImagePageFragment();
            fragment.setEntity(fileEntities.get(i));
            fragments.add(fragment);
        }
        imagesPager.setAdapter(new FragmentTabAdapter(getSupportFragmentManager(), fragments));
        imagesPager.addOnPageChangeListener(new FullImagePageChangeListener(this));
        imagesPager.setCurrentItem(startIndex);
        // The counter is one-based: with clickedIndex 2 and five images, the screen shows 3 next
        // to /5.
        currentText.setText("" + (startIndex + 1));
    }

    public static int getStartIndex(FullImageActivity activity) {
        return activity.startIndex;
    }

    public static void setStartIndex(FullImageActivity activity, int index) {
        activity.startIndex = index;
    }

    public static TextView getCurrentText(FullImageActivity activity) {
        return activity.currentText;
    }

    public static List<BaseFragment> getFragments(FullImageActivity activity) {
        return activity.fragments;
    }
}
