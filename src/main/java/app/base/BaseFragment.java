/*
 * Base for fragments that adds lazy data loading, lifecycle-listener fan-out, back-press routing,
 * a loading dialog and EventBus cleanup. onAttach creates the listener list and registers a
 * BackPressedHandler. onCreateView builds and binds the view, marks it prepared, runs initData and
 * then tries lazyLoad. Visibility changes from setUserVisibleHint or onHiddenChanged flip
 * isFragmentVisible and retry lazyLoad, so initLazyData runs once per created view, or again after
 * setForceLoad(true). onDestroyView tears down the binding, the listeners and the EventBus
 * registration, and clears isPrepared.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nordelor.common.base.BaseActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;

import app.dialog.LoadingDialog;
import app.core.common.callback.LifeCycleListener;
import app.view.LoadingView;
import app.util2.ClickThrottle;
import app.util2.LocationHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends RxFragment implements LoadingView {
    public    Context               mContext;
    public    Activity              mActivity;
    public    View                  mView;
    public    LoadingDialog         mLoadingDialog;
    public    Unbinder              mUnbinder;
    /**
     * Null until onAttach and again after onDestroyView; while it is null, the add methods drop
     * listeners silently.
     */
    public    List<LifeCycleListener> mLifeCycleListenerArrayList = null;

    //当前fragments对用户可见状态
    public boolean isFragmentVisible;
    //标记是否是第一次加载（如果是懒加载中，会多次加载数据）
    public boolean isFirstLoad     = true;
    // 标志位，View已经初始化完成
    public boolean isPrepared;
    // 是否需要强制加载数据（当需要强制刷新时，调用setForceLoad）
    public boolean forceLoad = false;

    public void addAllLifeCycleListener(List<LifeCycleListener> life) {
        if (mLifeCycleListenerArrayList != null && life != null) {
            mLifeCycleListenerArrayList.addAll(life);
        }
    }


    public void addLifeCycleListener(LifeCycleListener life) {
        // A null listener is skipped here, but addAllLifeCycleListener does not filter null
        // elements inside the list it is given.
        if (mLifeCycleListenerArrayList != null && life != null) {
            mLifeCycleListenerArrayList.add(life);
        }
    }

    /**
     * 防止快速点击 - 阻挡点击
     *
     * @return canClick
     */
    public boolean canClick() {
        return ClickThrottle.isClickAllowed();
    }

    @Override
    public void closeLoad() {
        if (mLoadingDialog != null) {
            mLoadingDialog.closeLoad();
        }
    }

    public void getLocation(boolean showTips) {
        LocationHelper.getInstance().requestLocationPermission(this, showTips);
    }

    /**
     * 是否第一次加载
     *
     * @return 是否第一次加载
     */
    public boolean isFirstLoad() {
        return isFirstLoad;
    }

    public boolean isFragmentVisible() {
        return isFragmentVisible;
    }

    public boolean isPrepared() {
        return isPrepared;
    }

    /**
     * 加载数据(由于ViewPager预加载机制，该方法具体处理流程需要根据具体业务需求而定)
     */
    public void lazyLoad() {
        // Returns early until the view exists and the fragment is visible, so a prepared but
        // off-screen page loads nothing yet.
        if (!isPrepared() || !isFragmentVisible()) {
            return;
        }
        // 当setForceLoad(true)时，强制加载数据
        if (forceLoad) {
            // 重置标记
            forceLoad = false;
            // A forced load also clears isFirstLoad. If force is set before the first showing,
            // that showing loads once, and later showings load nothing unless force is set again.
            isFirstLoad = false;
            initLazyData();
        } else {
            if (isFirstLoad()) {
                isFirstLoad = false;
                initLazyData();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 901, the location request runs again with showTips false to recheck the
        // permission.
        if (requestCode == 901) {
            // 再次判断权限情况
            getLocation(false);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
        mContext = context;

        // Only a BaseActivity host gets the back handler; under any other host, onBackPressed is
        // not reached through this path.
        if (mContext instanceof BaseActivity) {
            ((BaseActivity) mContext).mAMBackPressedDispatcher.addCallback(this, new BackPressedHandler(this));
        }

        mLifeCycleListenerArrayList = new ArrayList<LifeCycleListener>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Resetting this lets a view re-created after onDestroyView get its own initLazyData call.
        isFirstLoad = true;
        mView = initView(inflater, container, savedInstanceState);
        mUnbinder = ButterKnife.bind(this, mView);
        // Set before initData and lazyLoad so lazyLoad can proceed if the fragment is already
        // visible; listeners receive onCreate only after both have run.
        isPrepared = true;
        initData(savedInstanceState);

        lazyLoad();
        if (this.mLifeCycleListenerArrayList != null) {
            for (LifeCycleListener lifeCycleListener :
                    this.mLifeCycleListenerArrayList) {
                lifeCycleListener.onCreate();
            }
        }
        return mView;
    }

    /**
     * Teardown runs in this order: unbind the views, send onDestroy to each listener, null the
     * list so later adds are ignored, unregister from EventBus, and clear isPrepared so lazyLoad
     * stays idle until the next onCreateView. mUnbinder is assigned only in onCreateView.
     */
    @Override
    public void onDestroyView() {
        //ButterKnife解绑
        mUnbinder.unbind();

        //回收生命周期事件
        if (mLifeCycleListenerArrayList != null) {
            for (LifeCycleListener lifeCycleListener :
                    mLifeCycleListenerArrayList) {
                lifeCycleListener.onDestroy();
            }
            mLifeCycleListenerArrayList.clear();
            mLifeCycleListenerArrayList = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        isPrepared = false;
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide transactions arrive here, and becoming visible goes through onVisible to
        // lazyLoad.
        if (!hidden) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    public void onInvisible() {
        isFragmentVisible = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.mLifeCycleListenerArrayList != null) {
            for (LifeCycleListener lifeCycleListener :
                    this.mLifeCycleListenerArrayList) {
                lifeCycleListener.onPause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.mLifeCycleListenerArrayList != null) {
            for (LifeCycleListener lifeCycleListener :
                    this.mLifeCycleListenerArrayList) {
                lifeCycleListener.onResume();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (this.mLifeCycleListenerArrayList != null) {
            for (LifeCycleListener lifeCycleListener :
                    this.mLifeCycleListenerArrayList) {
                lifeCycleListener.onStart();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (this.mLifeCycleListenerArrayList != null) {
            for (LifeCycleListener lifeCycleListener :
                    this.mLifeCycleListenerArrayList) {
                lifeCycleListener.onStop();
            }
        }
    }

    /**
     * Returns false by default; BackPressedHandler hands this value to the back-press dispatcher.
     */
    public boolean onBackPressed() {
        return false;
    }

    public void onVisible() {
        isFragmentVisible = true;
        lazyLoad();
    }

    public void registerEventBus() {
        // The check keeps a repeat call from registering twice; onDestroyView unregisters behind
        // the same check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public void removeLifeCycleListener(LifeCycleListener life) {
        if (mLifeCycleListenerArrayList != null) {
            mLifeCycleListenerArrayList.remove(life);
        }
    }

    /**
     * Takes effect at the next lazyLoad, which then runs initLazyData even after the first load
     * and clears the flag.
     */
    public void setForceLoad(boolean force) {
        forceLoad = force;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the stored hint back instead of using the argument; the result drives onVisible or
        // onInvisible, the route that ViewPager paging takes.
        if (getUserVisibleHint()) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    @Override
    public void startLoad() {
        // Built on first use from mContext, so the fragment must be attached; later calls reuse
        // the same dialog.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(mContext);
        }
        mLoadingDialog.startLoad();
    }

    /**
     * Called from onCreateView after binding and before the first lazyLoad attempt.
     */
    public abstract void initData(Bundle savedInstanceState);

    /**
     * 显示时加载数据(需要这个方法的时候再重写，不需要的时候不用管)
     * 例如：ViewPager中
     */
    public void initLazyData() {
    }

    public void initVariables(Bundle savedInstanceState) {

    }

    /**
     * The returned view becomes mView and is bound by ButterKnife straight away.
     */
    public abstract View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
}
