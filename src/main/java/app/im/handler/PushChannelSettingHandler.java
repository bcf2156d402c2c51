/*
 * Handles the server's answer to a push-channel setting request. On success, it marks the
 * PushEntity held in CommonEntity as active, saves it, and posts the same object on EventBus. On
 * failure, it only logs.
 */
package app.im.handler;

import com.solsanix.chat.MyApplication;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.PushEntity;
import com.solsanix.th_im_lib.bean.AppMessage;
import com.google.gson.Gson;

import app.util2.SpUtil;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class PushChannelSettingHandler extends MessageHandler {


    @Override
    public void handle(AppMessage message) {
        Timber.i("[推送通道设置消息]");
        Boolean status = message.getOk();
        //判断设置推送通道是否成功
        if (status) {
            // If no PushEntity is held, a successful reply changes nothing and posts no event.
            PushEntity pushEntity = CommonEntity.getInstance().getPushEntity();
            if (pushEntity != null) {
                pushEntity.setStatus(true);
                Timber.i("推送通道设置成功:%s", pushEntity);
                // The entity is stored as Gson JSON under the key "push" via SpUtil.
                SpUtil.putString(MyApplication.getInstance(), "push", new Gson().toJson(pushEntity));
                EventBus.getDefault().post(pushEntity);
            }

        } else {
            Timber.i("推送通道设置失败");
        }
    }
}
