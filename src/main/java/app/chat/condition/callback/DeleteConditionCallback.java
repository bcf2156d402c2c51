/*
 * Runs after the server confirms a delete. It shows a toast, closes the loading dialog if one was
 * given, posts a delete message on the default EventBus, then finishes the details screen.
 */
package app.chat.condition.callback;

import com.solsanix.chat.R;
import com.solsanix.chat.bean.ConditionActionMessage;
import com.solsanix.chat.mvp.ui.activity.condition.ConditionDetailsActivity;

import app.dialog.LoadingDialog;
import app.network.ResponseObserver;
import app.util2.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class DeleteConditionCallback extends ResponseObserver {


    public final ConditionDetailsActivity activity;
    public final LoadingDialog loadingCallback;

    public DeleteConditionCallback(ConditionDetailsActivity activity, LoadingDialog loadingCallback) {


        super();
        this.activity = activity;
        this.loadingCallback = loadingCallback;
    }

    /**
     * 当请求访问后台成功时被调用。
     */
    @Override
    public void onHandleSuccess(Object o) {
        ToastUtils.show(activity.getString(R.string.delete_condition));
        // The loading dialog is optional, so a null one is skipped.
        if (loadingCallback != null)
            loadingCallback.closeLoad();
        // Subscribers receive the delete action, the moment held by the activity and this screen's
        // simple class name as the sender. The post happens before finish runs.
        EventBus.getDefault().post(new ConditionActionMessage(ConditionActionMessage.ConditionActionEnum.delete, ConditionDetailsActivity.getMoment(activity), ConditionDetailsActivity.class.getSimpleName()));
        activity.finish();
    }
}
