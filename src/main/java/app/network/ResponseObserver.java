/*
 * Base RxJava observer that turns each ResponseBody into a BaseEntity, hands successes to the
 * subclass's onHandleSuccess, and routes every failure to one dispatcher. onNext parses the body
 * with Gson, as a plain BaseEntity or as the configured class or list, and checks retCode against
 * the two success codes. onError maps transport exceptions to an entity with code "-2".
 * onHandlerExcessive then posts a login-failed event, shows an exit dialog, or lets the subclass
 * claim the error. The fluent setters should be called before subscribing, because onSubscribe
 * reads mCompositeDisposable.
 */
package app.network;

import android.app.Activity;
import android.text.TextUtils;

import com.solsanix.chat.MyApplication;
import com.nordelor.common.R;
import com.nordelor.common.entity.BaseEntity;
import com.nordelor.common.entity.LoginFailedMessage;
import com.google.gson.Gson;

import app.constants.ResultCode;
import app.dialog.ExitDialogHelper;
import app.util2.ActivityStack;
import app.util2.CommonUtils;
import app.util2.StringUtils;

import timber.log.Timber;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.HttpException;

public abstract class ResponseObserver implements Observer<ResponseBody> {
    /**
     * Optional container owned by the screen. onSubscribe adds the subscription to it, and
     * onComplete drops this reference.
     */
    public CompositeDisposable mCompositeDisposable;
    public Disposable mDisposable;

    /**
     * Target type for parsing; null means the body is parsed as a plain BaseEntity.
     */
    public Class mClass;
    public boolean isIgnoreError = false;
    public Boolean mIsList = false;
    /**
     * When false, onHandleSuccess receives the raw JSON string instead of the parsed entity.
     */
    public Boolean mJsonDecode = true;
    /**
     * Tag inserted into log lines only; it has no effect on handling.
     */
    public String textCode = "";

    /**
     * Builds a synthetic entity so that transport and parse failures go through the same
     * dispatcher as server error codes.
     */
    private BaseEntity packErroEntity(String code, String msg) {
        BaseEntity base = new BaseEntity();
        base.setRetCode(code);
        base.setRetMsg(msg);
        return base;
    }

    @Override
    public void onError(Throwable e) {
        // Every branch below ends in onHandlerExcessive with code "-2". Which dialog follows
        // depends on which ResultCode carries that code, or else on onHandleError.
        Timber.e("【短连接返回】" + "onError:" + this.textCode + e.getMessage());
        BaseEntity baseEntity;
        if (e instanceof SocketTimeoutException) {
            // The log text comes from the top activity's resources while the entity message comes
            // from the application's, so this log line needs a non-null top activity.
            Timber.e("【短连接返回】" + "onErroronError: SocketTimeoutException----" + this.textCode + ActivityStack.getInstance().getTopActivity().getString(R.string.io_error_socket_time_out_exception));
            baseEntity = packErroEntity("-2", MyApplication.getInstance().getString(R.string.io_error_socket_time_out_exception));
        } else if (e instanceof ConnectException) {
            Timber.e("【短连接返回】" + "onError: ConnectException-----" + this.textCode + ActivityStack.getInstance().getTopActivity().getString(R.string.io_error_connect_exception));
            baseEntity = packErroEntity("-2", MyApplication.getInstance().getString(R.string.io_error_connect_exception));
        } else if (e instanceof UnknownHostException) {
            Timber.e("【短连接返回】" + "onError: UnknownHostException-----" + this.textCode + ActivityStack.getInstance().getTopActivity().getString(R.string.io_error_unkown_host_exception));
            baseEntity = packErroEntity("-2", MyApplication.getInstance().getString(R.string.io_error_unkown_host_exception));
        } else if (e instanceof HttpException) {
            // 获取错误的响应体
            String errorResponse = null;
            try {
                // For HTTP error statuses, the server's error body becomes the user-facing message
                // when it is non-empty. A null response or error body throws and lands in the
                // catch, which uses the generic message.
                errorResponse = ((HttpException) e).response().errorBody().string();
                baseEntity = packErroEntity("-2", StringUtils.isEmpty(errorResponse) ? MyApplication.getInstance().getString(R.string.io_error_connect_failed_please_try_again) : errorResponse);
            } catch (Exception e1) {
                e1.printStackTrace();
                baseEntity = packErroEntity("-2", MyApplication.getInstance().getString(R.string.io_error_connect_failed_please_try_again));
            }
        } else {
            Timber.e("【短连接返回】" + "onError:----" + this.textCode + e.getMessage());
            baseEntity = packErroEntity("-2", ActivityStack.getInstance().getTopActivity().getString(R.string.io_error_connect_failed_please_try_again));
        }
        onHandlerExcessive(baseEntity);
    }

    /**
     * 设置界面持有的订阅容器，订阅时加入其中
     */
    public ResponseObserver addCompositeDisposable(CompositeDisposable compositeDisposable) {
        // A null argument is ignored, so a previously set container stays in place.
        if (compositeDisposable != null) {
            mCompositeDisposable = compositeDisposable;
        }
        return this;
    }

    public Disposable getDisposable() {
        return mDisposable;
    }

    @Override
    public void onComplete() {
        // Only completion clears the reference; onError leaves it set. Nothing here removes the
        // subscription from the container.
        mCompositeDisposable = null;
    }

    /**
     * The checks run in a fixed order. First the ignore flag returns early. Then the kick-out code
     * posts a LoginFailedMessage on EventBus. Then io_error shows a dialog with RetryCallback, and
     * io_network_error shows one with no callback. Any other code is offered to onHandleError, and
     * the generic dialog with FallbackCallback appears only when that returns false.
     */
    public void onHandlerExcessive(BaseEntity baseEntity) {
        if (isIgnoreError) {
            Timber.e("【短连接返回】" + "忽略网络请求处理");
            return;
        }
        if (ResultCode.io_Login_out_kick.getCode().equals(baseEntity.getRetCode())) {
            LoginFailedMessage model = new LoginFailedMessage();
            model.setErrorMessage(baseEntity.getRetMsg());
            EventBus.getDefault().post(model);
        } else if (ResultCode.io_error.getCode().equals(baseEntity.getRetCode())) {
            ExitDialogHelper.getInstance().showExitDialog(ActivityStack.getInstance().getTopActivity(), new RetryCallback(this), baseEntity.getRetMsg(), ResultCode.io_error.ordinal());
        } else if (ResultCode.io_network_error.getCode().equals(baseEntity.getRetCode())) {
            ExitDialogHelper.getInstance().showExitDialog(ActivityStack.getInstance().getTopActivity(), null, baseEntity.getRetMsg(), ResultCode.io_network_error.ordinal());
        } else if (!onHandleError(baseEntity)) {
            ExitDialogHelper.getInstance().showExitDialog(ActivityStack.getInstance().getTopActivity(), new FallbackCallback(this), baseEntity.getRetMsg(), ResultCode.io_error_other.ordinal());
        }
    }

    /**
     * Subclasses override this and return true when they have handled the error themselves, which
     * suppresses the generic dialog.
     */
    public boolean onHandleError(BaseEntity baseEntity) {
        return false;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Stored so that a caller can dispose this one request through getDisposable.
        mDisposable = d;
        if (mCompositeDisposable != null) {
            mCompositeDisposable.add(d);
        }
    }

    /**
     * isList selects list parsing in onNext, but only when cls is non-null.
     */
    public ResponseObserver setClass(Class cls, boolean isList) {
        mClass = cls;
        mIsList = isList;
        return this;
    }

    /**
     * Ignores the activity and returns this unchanged; dialogs and messages here always use the
     * top activity from ActivityStack.
     */
    public ResponseObserver setContext(Activity context) {
        return this;
    }

    /**
     * 忽略错误处理
     */
    public ResponseObserver setIgnoreError(boolean isIgnoreError) {
        this.isIgnoreError = isIgnoreError;
        return this;
    }

    public ResponseObserver setJsonDecode(Boolean jsonDecode) {
        mJsonDecode = jsonDecode;
        return this;
    }

    /**
     * 设置日志中显示的请求标识
     */
    public ResponseObserver setTextCode(String textCode) {
        this.textCode = textCode;
        return this;
    }

    @Override
    public void onNext(ResponseBody responseBody) {
        String json = null;
        try {
            // string() reads and consumes the body, so it can run only once per response.
            json = responseBody.string();
            if (TextUtils.isEmpty(json)) {
                onHandlerExcessive(packErroEntity("-1", ActivityStack.getInstance().getTopActivity().getString(R.string.io_error_please_wait_try)));
            } else {
                Object result;
                BaseEntity base;
                if (mClass == null) {
                    base = new Gson().fromJson(json, BaseEntity.class);
                    result = base;
                } else if (mIsList) {
                    base = CommonUtils.fromJsonToEntityListCopy(json, mClass);
                    result = base;
                } else {
                    base = CommonUtils.fromJsonToEntityCopy(json, mClass);
                    result = base;
                }
                // For example, a retCode equal to SUCCESS_000000's code calls onHandleSuccess with
                // the parsed entity, or with the raw json when mJsonDecode is false. Any other
                // code, including a null one, goes to onHandlerExcessive.
                if (ResultCode.SUCCESS_000000.getCode().equals(base.getRetCode()) || ResultCode.SUCCESS_IMAGE_.getCode().equals(base.getRetCode())) {
                    onHandleSuccess(!mJsonDecode ? json : result);
                } else {
                    onHandlerExcessive(base);
                }
            }
        } catch (Exception e) {
            Timber.e(e);
            onHandlerExcessive(packErroEntity("-1", json == null ? ActivityStack.getInstance().getTopActivity().getString(R.string.io_error_please_wait_try) : json));
        }
    }

    /**
     * Receives either the parsed entity or the raw JSON string, depending on mJsonDecode.
     */
    public abstract void onHandleSuccess(Object result);

}
