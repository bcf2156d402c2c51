/*
 * Splits the full face list into pages of FACE_COUNT faces, each a seven-column grid RecyclerView,
 * and serves those views to a ViewPager. All pages are built in the constructor and kept in
 * mViewList, and instantiateItem and destroyItem only attach and detach them, so a page keeps its
 * state while off screen. Each page ends with a "<" delete entry, giving 21 cells, three full rows
 * of seven.
 */
package com.solsanix.chat.mvp.ui.live.im;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.annotation.Nullable;

import com.solsanix.chat.R;
import com.solsanix.chat.mvp.ui.live.interfaces.OnFaceClickListener;
import com.solsanix.chat.mvp.ui.live.utils.FaceUtil;

import java.util.ArrayList;
import java.util.List;

public class ImChatFacePagerAdapter extends PagerAdapter {

    public static final int FACE_COUNT = 20;

    public List<View> mViewList;

    public ImChatFacePagerAdapter(Context context,  final OnFaceClickListener onFaceClickListener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        mViewList = new ArrayList<>();
        // Padding is appended directly to the list returned here.
        List<String> faceList = FaceUtil.getFaceList();
        int size = faceList.size();
        // Ceiling division: 45 faces give 2 with remainder 5, so 3 pages and 3*20-45 = 15 empty
        // strings, 60 entries; an empty list gives no pages.
        int pageSize = size / FACE_COUNT;
        if (size % FACE_COUNT > 0) {
            pageSize++;
            int addSize = pageSize * FACE_COUNT - size;
            for (int i = 0; i < addSize; i++) {
                faceList.add("");
            }
        }
        int pos = 0;
        List<String> strings;
        for (int j = 0; j < pageSize; j++) {
            RecyclerView recyclerView = (RecyclerView) inflater.inflate(R.layout.view_chat_face_page,
                    null, false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 7, RecyclerView.VERTICAL, false));
            int next = pos + FACE_COUNT;
            strings = new ArrayList<>();
            // pos carries across pages, so page j holds entries j*20 to j*20+19.
            for (; pos < next; pos++) {
                strings.add(faceList.get(pos));
            }
            strings.add("<");//插入删除按钮
            recyclerView.setAdapter(new ImChatFaceAdapter(strings, inflater,onFaceClickListener));
            mViewList.add(recyclerView);
        }
    }

    @Override
    public void destroyItem(@Nullable ViewGroup container, int position, @Nullable Object object) {
        // Only detaches the view; it stays cached in mViewList for reuse.
        container.removeView(mViewList.get(position));
    }

    @Override
    public int getCount() {
        return mViewList.size();
    }

    @Override
    public Object instantiateItem(@Nullable ViewGroup container, int position) {
        View view = mViewList.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@Nullable View view, @Nullable Object object) {
        // Holds because instantiateItem returns the page view itself as the key.
        return view == object;
    }
}
