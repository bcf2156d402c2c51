// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): the classic pull-up footer, a
// title telling the load state (or that there is no more data) and a spinner while loading.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

/**
 * Unlike the library's footer, which draws an arrow beside the title while pulling, this stub
 * shows only a title and a spinner.
 */
public class ClassicsFooter extends InternalClassics<ClassicsFooter> implements RefreshFooter {
    private boolean mNoMoreData;

    public ClassicsFooter(Context context) {
        super(context);
        show("Pull up to load more", false);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        show(noMoreData ? "No more data" : "Pull up to load more", false);
        return true;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (mNoMoreData) return;
        switch (newState) {
            case ReleaseToLoad:
                show("Release to load more", false);
                break;
            case Loading:
                show("Loading…", true);
                break;
            // The library's footer sets its finish text in onFinish and shows a failure text when
            // loading failed; this stub always says "Load complete" on LoadFinish.
            case LoadFinish:
                show("Load complete", false);
                break;
            default:
                show("Pull up to load more", false);
        }
    }
}
