package com.solsanix.chat.utils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.icu.text.Transliterator;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.nordelor.common.entity.BaseIndexPinyinBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The side index of a contacts list. setSourceData gives every row its pinyin and index letter
 * (A-Z, else "#") and sorts the list in place by them, rows that need no pinyin (pinned rows) first;
 * touching a letter shows it in the hint view and scrolls the list to the first row of that letter.
 * With setNeedRealIndex(true) only the letters present are shown, else A-Z and #.
 */
public class IndexBar extends View {
    private static final String[] ALL = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};
    private static Transliterator toLatin;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> letters = new ArrayList<>();
    private List<? extends BaseIndexPinyinBean> sourceData;
    private boolean needRealIndex;
    private TextView hintTextView;
    private LinearLayoutManager layoutManager;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        initLetters();
    }

    public IndexBar setHintTextView(TextView hintTextView) {
        this.hintTextView = hintTextView;
        return this;
    }

    public IndexBar setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        initLetters();
        return this;
    }

    public IndexBar setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    public IndexBar setSourceData(List<? extends BaseIndexPinyinBean> sourceData) {
        this.sourceData = sourceData;
        if (sourceData != null) {
            for (BaseIndexPinyinBean bean : sourceData) {
                if (!bean.isNeedToPinyin()) continue;
                String pinyin = toPinyin(bean.getTarget());
                bean.setBaseIndexPinyin(pinyin);
                String first = pinyin.isEmpty() ? "#" : pinyin.substring(0, 1);
                bean.setBaseIndexTag(first.matches("[A-Z]") ? first : "#");
            }
            Collections.sort(sourceData, (a, b) -> {
                if (!a.isNeedToPinyin() || !b.isNeedToPinyin()) {
                    return Boolean.compare(a.isNeedToPinyin(), b.isNeedToPinyin());
                }
                boolean aOther = "#".equals(a.getBaseIndexTag()), bOther = "#".equals(b.getBaseIndexTag());
                if (aOther != bOther) return aOther ? 1 : -1;
                return a.getBaseIndexPinyin().compareTo(b.getBaseIndexPinyin());
            });
        }
        initLetters();
        return this;
    }

    /** The text in upper-case Latin letters: Chinese characters as pinyin, other letters without accents. */
    static String toPinyin(String text) {
        if (text == null) return "";
        if (toLatin == null) toLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        return toLatin.transliterate(text).replace(" ", "").toUpperCase(Locale.ROOT);
    }

    private void initLetters() {
        letters = new ArrayList<>();
        if (needRealIndex && sourceData != null) {
            for (BaseIndexPinyinBean bean : sourceData) {
                String tag = bean.getBaseIndexTag();
                if (tag != null && !letters.contains(tag)) letters.add(tag);
            }
        } else {
            Collections.addAll(letters, ALL);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.isEmpty()) return;
        float cell = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / letters.size();
        for (int i = 0; i < letters.size(); i++) {
            canvas.drawText(letters.get(i), getWidth() / 2f, getPaddingTop() + cell * i + (cell + paint.getTextSize()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.isEmpty()) return super.onTouchEvent(event);
        float cell = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / letters.size();
        int index = Math.max(0, Math.min(letters.size() - 1, (int) ((event.getY() - getPaddingTop()) / cell)));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                String letter = letters.get(index);
                if (hintTextView != null) {
                    hintTextView.setVisibility(View.VISIBLE);
                    hintTextView.setText(letter);
                }
                int position = positionOf(letter);
                if (position >= 0 && layoutManager != null) layoutManager.scrollToPositionWithOffset(position, 0);
                return true;
            default:
                if (hintTextView != null) hintTextView.setVisibility(View.GONE);
                return true;
        }
    }

    /** The list position of the first row with this letter, or -1. */
    public int positionOf(String letter) {
        if (sourceData == null) return -1;
        for (int i = 0; i < sourceData.size(); i++) {
            if (letter.equals(sourceData.get(i).getBaseIndexTag())) return i;
        }
        return -1;
    }
}
