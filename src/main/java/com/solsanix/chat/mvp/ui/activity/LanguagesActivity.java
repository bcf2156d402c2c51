/*
 * Lets the user pick one of three fixed languages, with the current one preselected. Row taps only
 * move the selection held in selectedIndex. The toolbar's complete button is handled by
 * LanguageClickListener. Through the static accessors, that listener and LanguageSelectCallback
 * reach selectedIndex, the context and updateLanguage, which sends the chosen code to the server.
 */
package com.solsanix.chat.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.base.BaseActivity;
import com.nordelor.common.entity.CommonEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.entity.LanguageEntity;
import com.solsanix.chat.mvp.ui.adapter.LanguageAdapter;

import app.chat.sync.LocaleManager;
import app.dialog.LoadingDialog;
import app.network.ApiClient;
import app.ui.callback.LanguageClickListener;
import app.ui.callback.LanguageSelectCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import app.util2.StringUtils;

public class LanguagesActivity extends BaseActivity {

    @BindView(R.id.rv_content)
    public RecyclerView mRvContent;

    public List<LanguageEntity> languages;
    public LanguageAdapter adapter;
    /**
     * Stays 0, the first entry, when the current language matches none of the three.
     */
    public int selectedIndex = 0;

    // Accessors used by the listener and callback classes
    public static int getSelectedIndex(LanguagesActivity activity) {
        return activity.selectedIndex;
    }

    public static Context getContext(LanguagesActivity activity) {
        // getHostContext and getOwnerContext below return this same mContext.
        return activity.mContext;
    }

    public static Context getHostContext(LanguagesActivity activity) {
        return activity.mContext;
    }

    public static Context getOwnerContext(LanguagesActivity activity) {
        return activity.mContext;
    }

    public static void updateLanguage(LanguagesActivity activity, String czh) {
        activity.updateLanguage(czh);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_language;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        mCustomToolBar.setRightText(getString(R.string.complete), new LanguageClickListener(this));

        languages = new ArrayList<>();
        languages.add(new LanguageEntity("中文", "CHS", Locale.CHINESE));
        languages.add(new LanguageEntity("ENGLISH", "EN", Locale.ENGLISH));
        languages.add(new LanguageEntity("中文（繁體）", "CHT", Locale.TRADITIONAL_CHINESE));
        // The first entry whose getValue equals LocaleManager's current language wins; a match on
        // the second entry makes selectedIndex 1, and the adapter starts with that row marked.
        for (int i = 0; i < languages.size(); i++) {
            if (StringUtils.isEqual(LocaleManager.getLanguage(this), languages.get(i).getValue())) {
                selectedIndex = i;
                break;
            }
        }
        adapter = new LanguageAdapter(languages, selectedIndex);
        mRvContent.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(mRvContent);
        adapter.setOnItemClickListener(itemClickListener);
    }

    /**
     * The lambda parameter named adapter hides the field, so the field is reached through
     * this.adapter.
     */
    public BaseQuickAdapter.OnItemClickListener itemClickListener = (adapter, view, position) -> {
        selectedIndex = position;
        this.adapter.setSelectedPosition(selectedIndex);
        // Redraws every row, so the old mark clears as well as the new one appearing.
        this.adapter.notifyDataSetChanged();
    };

    /**
     * Posts the language under code "010306" with a fresh LoadingDialog on each call;
     * LanguageSelectCallback gets the same value to act on once the server responds.
     */
    private void updateLanguage(String czh) {
        Map<String, Object> params = ApiClient.getInstance().createRequestMap();
        params.put("newlanguage", czh);
        ApiClient.getInstance().request(params, "010306",
                CommonEntity.getInstance().getUser().getToken(),
                new LoadingDialog(this))
                .compose(bindToLifecycle())
                .subscribe(new LanguageSelectCallback(this, czh));
    }
}
