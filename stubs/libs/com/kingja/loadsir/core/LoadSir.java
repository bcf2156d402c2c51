// Stand-in for LoadSir (com.kingja.loadsir): wraps a view (or an activity's content) so that its
// loading, empty and error states can be shown in its place. Written from the app's callers.
package com.kingja.loadsir.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;

public class LoadSir {
    private static volatile LoadSir loadSir;

    private LoadSir() {
    }

    public static LoadSir getDefault() {
        if (loadSir == null) {
            synchronized (LoadSir.class) {
                if (loadSir == null) loadSir = new LoadSir();
            }
        }
        return loadSir;
    }

    /** target: an Activity (its content view) or a View that has a parent. */
    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        View oldContent;
        if (target instanceof Activity) {
            ViewGroup content = ((Activity) target).findViewById(android.R.id.content);
            oldContent = content.getChildAt(0);
        } else if (target instanceof View) {
            oldContent = (View) target;
        } else {
            throw new IllegalArgumentException("The target must be within Activity, Fragment, View.");
        }
        ViewGroup parent = (ViewGroup) oldContent.getParent();
        if (parent == null) throw new IllegalArgumentException("The target view must have a parent.");
        int index = parent.indexOfChild(oldContent);
        ViewGroup.LayoutParams params = oldContent.getLayoutParams();
        parent.removeView(oldContent);
        // With no builder or default callback, the wrapped view starts in its loaded state; the
        // real LoadSir first shows its default state if one is set.
        LoadLayout loadLayout = new LoadLayout(oldContent.getContext(), oldContent, onReloadListener);
        parent.addView(loadLayout, index, params);
        return new LoadService(loadLayout);
    }
}
