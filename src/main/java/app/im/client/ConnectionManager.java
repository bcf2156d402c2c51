package app.im.client;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nordelor.common.dao.room.entity.User;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.enums.NettyConnectStatusEnum;
import com.solsanix.chat.MyApplication;
import com.solsanix.th_im_lib.IMSClientFactory;
import com.solsanix.th_im_lib.bean.AppMessage;
import com.solsanix.th_im_lib.interf.IMSClientInterface;
import com.solsanix.th_im_lib.listener.IMSConnectStatusCallback;

import java.util.Vector;

import app.constants.AppConstants;
import app.util2.SpUtil;

import timber.log.Timber;

/**
 * Opens and keeps the IM long connection of the signed-in user (CommonEntity's user and token) to
 * the host list saved under sp_service_list_key, or AppConstants.serverHostList when none is saved,
 * and records its state in CommonEntity.nettyStatus.
 */
public class ConnectionManager implements IMSConnectStatusCallback {
    private static final ConnectionManager INSTANCE = new ConnectionManager();

    public ConnectionEventListener mEventListener;

    public static ConnectionManager getInstance() {
        return INSTANCE;
    }

    public IMSClientInterface getConnection() {
        return IMSClientFactory.getIMSClient();
    }

    public boolean isConnected() {
        return mEventListener != null && getConnection().checkSocketStatus();
    }

    /**
     * Connects when no connection of the signed-in user is open or on its way; an open one is left
     * as it is.
     */
    public synchronized void checkConnection() {
        User user = CommonEntity.getInstance().getUser();
        if (user == null || user.getToken() == null) {
            Timber.d("未登录，不建立长连接");
            return;
        }
        if (mEventListener != null && !getConnection().isClosed()
                && user.getUserNo() != null && user.getUserNo().equals(mEventListener.getUserId())
                && user.getToken().equals(mEventListener.getToken())) {
            if (!isConnected()) {
                getConnection().resetConnect(true);
            }
            return;
        }
        mEventListener = new ConnectionEventListener(user.getUserNo(), user.getToken(), CommonEntity.getInstance().getDeviceSn());
        getConnection().init(getHostList(), mEventListener, this);
    }

    public void sendMessage(AppMessage message) {
        getConnection().sendMsg(message);
    }

    /** A new host list (JSON [{host, port}]) takes effect with a reconnect. */
    public void resetAddress(String json) {
        Vector<String> hosts = parseHosts(json);
        if (hosts.isEmpty() || mEventListener == null) {
            return;
        }
        getConnection().setServerUrlList(hosts);
        getConnection().resetConnect();
    }

    /** Forgets the connection after it was closed (log out), so the next checkConnection opens a new one. */
    public synchronized void release() {
        mEventListener = null;
        CommonEntity.getInstance().setNettyStatus(NettyConnectStatusEnum.not_connect.ordinal());
    }

    public Vector<String> getHostList() {
        String json = SpUtil.getString(MyApplication.getInstance(), AppConstants.spServiceListKey, null);
        Vector<String> hosts = parseHosts(json);
        return hosts.isEmpty() ? parseHosts(AppConstants.serverHostList) : hosts;
    }

    public static Vector<String> parseHosts(String json) {
        Vector<String> hosts = new Vector<>();
        if (json == null || json.isEmpty()) {
            return hosts;
        }
        try {
            JsonArray array = JsonParser.parseString(json).getAsJsonArray();
            for (JsonElement element : array) {
                JsonObject host = element.getAsJsonObject();
                hosts.add(host.get("host").getAsString() + ":" + host.get("port").getAsInt());
            }
        } catch (RuntimeException e) {
            Timber.w("长连接地址无法解析：%s", json);
        }
        return hosts;
    }

    @Override
    public void onConnecting() {
        CommonEntity.getInstance().setNettyStatus(NettyConnectStatusEnum.connecting.ordinal());
    }

    @Override
    public void onConnectFailed() {
        CommonEntity.getInstance().setNettyStatus(NettyConnectStatusEnum.connect_failed.ordinal());
    }

    @Override
    public void onConnected(String connectedHostPort) {
        Timber.i("长连接已连接 %s", connectedHostPort);
        CommonEntity.getInstance().setNettyStatus(NettyConnectStatusEnum.connect_success.ordinal());
    }

    @Override
    public void onRefreshConnectIp() {
    }

    @Override
    public void onConnectedSign() {
        CommonEntity.getInstance().setNettyStatus(NettyConnectStatusEnum.connect_sign_success.ordinal());
    }
}
