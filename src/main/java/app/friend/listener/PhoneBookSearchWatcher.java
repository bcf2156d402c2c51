/*
 * Filters the phone book list as the search text changes. A null or empty query restores the full
 * list; otherwise a fresh filtered list is built from entries whose nickname, phone or name
 * contains the query. The adapter is then refreshed with it, and both lists live on
 * PhoneBookFriendActivity.
 */
package app.friend.listener;

import android.text.Editable;

import com.solsanix.chat.entity.PhoneBookEntity;
import com.solsanix.chat.mvp.ui.activity.friend.PhoneBookFriendActivity;

import app.view.SimpleTextWatcher;
import app.util2.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 文字改变监听类
 * */
public class PhoneBookSearchWatcher extends SimpleTextWatcher {

    public final PhoneBookFriendActivity activity;

    public PhoneBookSearchWatcher(PhoneBookFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        super.afterTextChanged(s);
        // 筛选数据源
        if (s == null || StringUtils.isEmpty(s)) {
            // Clearing the query shows every entry again, and the early return skips the matching
            // loop.
            PhoneBookFriendActivity.setFilteredList(activity, PhoneBookFriendActivity.getPhoneBookList(activity));
            PhoneBookFriendActivity.refreshAdapter(activity, PhoneBookFriendActivity.getFilteredList(activity));
            return;
        }

        // A new list is created for every non-empty query, so results from earlier keystrokes
        // never build up.
        PhoneBookFriendActivity.setFilteredList(activity, new ArrayList<>());

        for (PhoneBookEntity entity : (List<PhoneBookEntity>) PhoneBookFriendActivity.getPhoneBookList(activity)) {
            // String.contains is a case-sensitive substring test, and the else-if chain adds each
            // entry at most once. For example, query "13" adds an entry with phone "13800" even
            // when its nickname lacks it.
            if (StringUtils.isNotEmpty((Object) entity.getNickName()) && entity.getNickName().contains(s)) {
                // 匹配昵称
                PhoneBookFriendActivity.getFilteredList(activity).add(entity);
            }
            else if (StringUtils.isNotEmpty((Object) entity.getPhone()) && entity.getPhone().contains(s)) {
                // 匹配手机号
                PhoneBookFriendActivity.getFilteredList(activity).add(entity);
            }
            else if (StringUtils.isNotEmpty((Object) entity.getName()) && entity.getName().contains(s)) {
                // 匹配名字
                PhoneBookFriendActivity.getFilteredList(activity).add(entity);
            }
        }

        PhoneBookFriendActivity.refreshAdapter(activity, PhoneBookFriendActivity.getFilteredList(activity));
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        super.onTextChanged(s, start, before, count);
    }
}
