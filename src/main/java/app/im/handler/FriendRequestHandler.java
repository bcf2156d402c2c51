/*
 * Keeps incoming friend requests in a JSON list stored in shared preferences under
 * "sp_friend_play". It tells the UI through an EventBus PlainMessage only when the request's seq
 * is not already in that list. Each call drops entries older than one day before saving, so the
 * stored list holds only recent requests.
 */
package app.im.handler;

import com.solsanix.chat.MyApplication;
import com.solsanix.th_im_lib.bean.AppMessage;
import com.google.gson.Gson;

import app.im.message.PlainMessage;
import app.util2.SpUtil;
import app.util2.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class FriendRequestHandler extends MessageHandler {

    /**
     * Returns false only when a stored entry has the same seq; parse or storage errors are logged
     * and leave the result true.
     */
    private boolean recordIfNew(AppMessage message) {
        boolean next = true;
        try {
            String sp_friend_play = SpUtil.getString(MyApplication.getInstance(), "sp_friend_play", null);
            List<AppMessage> temp = null;

            if (sp_friend_play != null) {
                temp = new Gson().fromJson(sp_friend_play, new AppMessageListToken(this).getType());
                //  防止重复收到同一个申请
                if (temp != null) {
                    next = true;
                    for (int i = 0; i < temp.size(); i++) {
                        AppMessage tempMsg = temp.get(i);
                        //  收到重复seq的消息
                        if (StringUtils.isEqual(message.getSeq(), tempMsg.getSeq())) {
                            next = false;
                            Timber.d("好友申请重复收到：%s", tempMsg);
                            break;
                        }
                    }

                    // This is 86,400,000 ms; an entry sent 25 hours ago (90,000,000 ms) exceeds it
                    // and is removed.
                    long oneDayMs = 24 * 3600 * 1000;
                    long now = System.currentTimeMillis();
                    for (int i = 0; i < temp.size(); i++) {
                        AppMessage tempMsg = temp.get(i);
                        // 超出一天的消息进行删除
                        if (now - tempMsg.getSendDate() > oneDayMs) {
                            temp.remove(i);
                            // Stepping back one index rechecks the element that shifted into the
                            // removed slot.
                            i--;
                        }
                    }
                }
            }

            // When nothing is stored yet, or the stored value parsed to null, a fresh list is
            // started.
            if (temp == null) {
                temp = new ArrayList<>();
            }
            temp.add(message);
            SpUtil.putString(MyApplication.getInstance(), "sp_friend_play", new Gson().toJson(temp));
        } catch (Exception e) {
            Timber.w(e);
            Timber.d("好友申请去重报错");
        }
        return next;
    }

    @Override
    public void handle(AppMessage message) {
        Timber.d("收到好友申请 %s", message.getFromNo());
        //  通知UI层好友增加了一条申请
        if (recordIfNew(message)) {
            EventBus.getDefault().post(new PlainMessage());
        }
    }
}
