/*
 * Runs each screen's start-up in a fixed order: layout, binding, status bar, data, then listeners.
 * Every lifecycle callback pushes its ActivityEvent into lifecycleSubject, which backs the Rx
 * binding methods, and relays the same step to the registered LifeCycleListeners. onDestroy tears
 * down the loading dialog, listeners, EventBus and ButterKnife before the superclass. The back key
 * goes to the back-press dispatcher first.
 */
package com.nordelor.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.nordelor.common.custom.CustomToolBar;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import java.util.ArrayList;
import java.util.List;

import app.core.common.callback.LifeCycleListener;
import app.core.common.util.backpress.AMBackPressedOwner;
import app.dialog.LoadingDialog;
import app.locale.LocaleHelper;
import app.util2.ClickThrottle;
import app.util2.LocationHelper;
import app.view.LoadingView;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's screens: sets the layout that initView returns, binds it with ButterKnife,
 * then calls initData; ties Rx subscriptions to the screen's lifecycle (bindToLifecycle); shows a
 * loading dialog as a LoadingView; relays the lifecycle to registered listeners and the back key
 * to the fragments' callbacks.
 */
public abstract class BaseActivity extends AppCompatActivity implements LifecycleProvider<ActivityEvent>, LoadingView {
    public Context mContext;
    public Activity mActivity;
    public LoadingDialog mLoadingDialog;
    public Unbinder mUnbinder;
    /** The layout's title bar (id toolbar), or null when it has none. */
    public CustomToolBar mCustomToolBar;
    /**
     * Its d() is true when a registered callback has handled the back key.
     */
    public final AMBackPressedOwner mAMBackPressedDispatcher = new AMBackPressedOwner();
    /**
     * Every relay iterates a copy, so a listener may remove itself during its own callback.
     */
    public final List<LifeCycleListener> mLifeCycleListenerArrayList = new ArrayList<>();
    /**
     * A BehaviorSubject replays the latest event to new subscribers, so a subscription made after
     * onResume still knows the screen is resumed.
     */
    public final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    public abstract int initView(Bundle savedInstanceState);

    public abstract void initData(Bundle savedInstanceState);

    /** The status bar colour a screen asks for (a colour resource), 0 for the theme's. */
    public int getStatusColor() {
        return 0;
    }

    /** Status bar set-up; screens that draw their own bar override it with an empty body. */
    public void initStatusBarUtil() {
    }

    /** Check made each time a screen comes to the front; screens that need none override it. */
    public void checkConnectTime() {
    }

    /** Screens show the language chosen in the app. */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleHelper.wrap(newBase));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        mContext = this;
        mActivity = this;
        // A layout id of 0 skips setContentView, the toolbar lookup and binding, leaving
        // mCustomToolBar and mUnbinder null.
        int layoutId = initView(savedInstanceState);
        if (layoutId != 0) {
            setContentView(layoutId);
            View toolbar = findViewById(com.nordelor.common.R.id.toolbar);
            mCustomToolBar = toolbar instanceof CustomToolBar ? (CustomToolBar) toolbar : null;
            // Binding comes after setContentView, when the views it looks up exist.
            mUnbinder = ButterKnife.bind(this);
        }
        initStatusBarUtil();
        // initData runs after the status bar set-up, and listeners it adds still receive onCreate
        // below.
        initData(savedInstanceState);
        for (LifeCycleListener listener : new ArrayList<>(mLifeCycleListenerArrayList)) {
            listener.onCreate();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // onRestart reaches the listeners but pushes no event into lifecycleSubject.
        for (LifeCycleListener listener : new ArrayList<>(mLifeCycleListenerArrayList)) {
            listener.onReStart();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
        for (LifeCycleListener listener : new ArrayList<>(mLifeCycleListenerArrayList)) {
            listener.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
        // checkConnectTime runs on every resume, before the listeners hear of it.
        checkConnectTime();
        for (LifeCycleListener listener : new ArrayList<>(mLifeCycleListenerArrayList)) {
            listener.onResume();
        }
    }

    @Override
    public void onPause() {
        // PAUSE is pushed before super.onPause, so subscriptions bound with bindToLifecycle during
        // onResume end before the pause itself.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
        for (LifeCycleListener listener : new ArrayList<>(mLifeCycleListenerArrayList)) {
            listener.onPause();
        }
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
        for (LifeCycleListener listener : new ArrayList<>(mLifeCycleListenerArrayList)) {
            listener.onStop();
        }
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        // The loading dialog is closed before the window goes away.
        closeLoad();
        for (LifeCycleListener listener : new ArrayList<>(mLifeCycleListenerArrayList)) {
            listener.onDestroy();
        }
        // After the last relay the list is emptied, so no listener stays attached to the destroyed
        // screen.
        mLifeCycleListenerArrayList.clear();
        // Unregisters only when registerEventBus registered it, so screens that never did are
        // unaffected.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The screen closes only when no back-press callback has taken the key.
        if (!mAMBackPressedDispatcher.d()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // back from the location settings: check the permission again, without the tips
        if (requestCode == 901) {
            getLocation(false);
        }
    }

    public void getLocation(boolean showTips) {
        LocationHelper.getInstance().requestLocationPermission(this, showTips);
    }

    public void addLifeCycleListener(LifeCycleListener listener) {
        // Null and already present listeners are ignored, so each listener hears every event once.
        if (listener != null && !mLifeCycleListenerArrayList.contains(listener)) {
            mLifeCycleListenerArrayList.add(listener);
        }
    }

    public void removeLifeCycleListener(LifeCycleListener listener) {
        mLifeCycleListenerArrayList.remove(listener);
    }

    public void registerEventBus() {
        // EventBus throws when the same subscriber registers twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /** Blocks quick repeated clicks. */
    public boolean canClick() {
        return ClickThrottle.isClickAllowed();
    }

    @Override
    public void startLoad() {
        if (mLoadingDialog == null) {
            // Created on first use and reused after that; closeLoad does nothing before then.
            mLoadingDialog = new LoadingDialog(this);
        }
        mLoadingDialog.startLoad();
    }

    @Override
    public void closeLoad() {
        if (mLoadingDialog != null) {
            mLoadingDialog.closeLoad();
        }
    }

    @NonNull
    @Override
    @CheckResult
    public Observable<ActivityEvent> lifecycle() {
        // hide() lets callers observe the events without being able to push their own.
        return lifecycleSubject.hide();
    }

    @NonNull
    @Override
    @CheckResult
    public <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        // Ends the bound stream when the given event arrives.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @NonNull
    @Override
    @CheckResult
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        // Ends on the event that matches the one current at subscription: CREATE to DESTROY, START
        // to STOP, RESUME to PAUSE, PAUSE to STOP, STOP to DESTROY.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }
}
