/*
 * Builds the emoji pager once, in initData. EmojiTable.emojis is cut into pages of PAGE_SIZE, and
 * each page becomes a seven-column GridView whose taps go to the shared EmojiInputHelper listener.
 * The list of pages feeds a ViewPagerAdapter, and the IndicatorView gets one dot per page. A
 * ChatEmotionPageListener given this fragment follows page changes. mFragmentChatVp and
 * mFragmentChatGroup must already be set when initData runs.
 */
package com.solsanix.chat.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import com.solsanix.chat.R;
import com.solsanix.chat.utils.view.IndicatorView;

import java.util.ArrayList;
import java.util.List;

import app.base.BaseFragment;
import app.chat.input.EmojiInputHelper;
import app.chat.listener2.ChatEmotionPageListener;
import app.ui.adapter.ViewPagerAdapter;
import chat.ui.adapter.EmotionGridAdapter;
import cn.nekocode.emojix.emoji.Emojicon;
import emoji.symbols.EmojiTable;

/** The emoji page of a chat's input panel: pages of emoji grids (EmojiTable) with a dot per page; a tap types the emoji. */
public class ChatEmotionFragment extends BaseFragment {
    /**
     * Emojis per page. With seven columns, 20 emojis fill two full rows and six cells of a third.
     */
    public static final int PAGE_SIZE = 20;

    public ViewPager mFragmentChatVp;
    public IndicatorView mFragmentChatGroup;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_chat_emotion, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        List<View> pages = new ArrayList<>();
        // Example: 45 emojis give pages starting at 0, 20 and 40. The min caps the last page's end
        // at 45, so it holds only 5 emojis.
        for (int start = 0; start < EmojiTable.emojis.length; start += PAGE_SIZE) {
            List<String> emojis = new ArrayList<>();
            for (int i = start; i < Math.min(start + PAGE_SIZE, EmojiTable.emojis.length); i++) {
                Emojicon emojicon = EmojiTable.emojis[i];
                emojis.add(emojicon.getEmoji());
            }
            GridView grid = new GridView(mContext);
            grid.setNumColumns(7);
            grid.setAdapter(new EmotionGridAdapter(mContext, emojis));
            // Every grid gets a listener from the same EmojiInputHelper instance, so a tap on any
            // page goes through one input path.
            grid.setOnItemClickListener(EmojiInputHelper.getInstance(mContext).createItemClickListener());
            pages.add(grid);
        }
        mFragmentChatVp.setAdapter(new ViewPagerAdapter(pages));
        // The dot count equals the number of pages built, so an empty EmojiTable gives no pages
        // and no dots.
        mFragmentChatGroup.initDots(pages.size());
        mFragmentChatVp.addOnPageChangeListener(new ChatEmotionPageListener(this));
    }
}
