// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh): the classic pull-down header, a
// title telling the refresh state and a spinner while refreshing.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.internal.InternalClassics;

public class ClassicsHeader extends InternalClassics<ClassicsHeader> implements RefreshHeader {
    public ClassicsHeader(Context context) {
        super(context);
        show("Pull down to refresh", false);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case ReleaseToRefresh:
                show("Release to refresh", false);
                break;
            case Refreshing:
                show("Refreshing…", true);
                break;
            // Unlike the library's header, there is no failure text and no last-update time:
            // RefreshFinish always shows "Refresh complete".
            case RefreshFinish:
                show("Refresh complete", false);
                break;
            default:
                show("Pull down to refresh", false);
        }
    }
}
