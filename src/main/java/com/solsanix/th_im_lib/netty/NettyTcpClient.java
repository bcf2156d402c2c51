/*
 * Keeps one Netty TCP connection to a chat server open for the whole process. init() stores the
 * address list and listener, builds the dispatcher, timeout and receive managers and a
 * single-thread reconnect executor, then asks for a reconnect. The reconnect task walks the
 * address list until a connect succeeds, and reports connecting, connected or failed through the
 * status callback. Outgoing messages become Gson JSON in UTF-8, framed in a Coder with their byte
 * length, and messages that need an answer go to the timeout manager first. Timings come from the
 * listener when positive, else from IMSConfig defaults; close() stops everything, and init() calls
 * it first.
 */
package com.solsanix.th_im_lib.netty;

import com.google.gson.Gson;
import com.solsanix.th_im_lib.IMSConfig;
import com.solsanix.th_im_lib.MsgDispatcher;
import com.solsanix.th_im_lib.MsgReceiveManager;
import com.solsanix.th_im_lib.MsgTimeoutTimerManager;
import com.solsanix.th_im_lib.bean.AppMessage;
import com.solsanix.th_im_lib.decode.Coder;
import com.solsanix.th_im_lib.interf.IMSClientInterface;
import com.solsanix.th_im_lib.listener.IMSConnectStatusCallback;
import com.solsanix.th_im_lib.listener.OnEventListener;

import java.nio.charset.StandardCharsets;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.timeout.IdleState;
import io.netty.handler.timeout.IdleStateEvent;
import io.netty.handler.timeout.IdleStateHandler;

import timber.log.Timber;

/**
 * 基于Netty的TCP长连接客户端 (one per process): connects to the first reachable "host:port" of its
 * list, sends the handshake, and after the handshake answer keeps a heartbeat going; it reconnects
 * on any loss until closed.
 */
public class NettyTcpClient implements IMSClientInterface {
    /**
     * Double-checked locking: volatile makes sure another thread never sees a half-built instance.
     */
    private static volatile NettyTcpClient instance;

    public Bootstrap bootstrap;
    public EventLoopGroup loopGroup;
    public Channel channel;
    public Vector<String> serverUrlList;
    public OnEventListener mOnEventListener;
    public IMSConnectStatusCallback mIMSConnectStatusCallback;
    public MsgDispatcher msgDispatcher;
    public MsgTimeoutTimerManager msgTimeoutTimerManager;
    public MsgReceiveManager msgReceiveManager;
    public ExecutorService reconnectExecutor;
    /**
     * Starts true, so resetConnect does nothing until init() clears it.
     */
    public volatile boolean isClosed = true;
    /**
     * Set under the resetConnect lock, and cleared by the reconnect task's finally block or by
     * close(), so only one reconnect task is queued at a time.
     */
    public volatile boolean isReconnecting = false;
    public int connectStatus = IMSConfig.CONNECT_STATE_FAILURE;
    /**
     * Milliseconds, as given to the IdleStateHandler.
     */
    public int heartbeatInterval = IMSConfig.DEFAULT_HEARTBEAT_INTERVAL_FOREGROUND;
    public int appStatus = IMSConfig.APP_STATUS_FOREGROUND;
    public String currentHostPort;
    public volatile long lastReceiveTime;
    /**
     * Cached by getHeartbeatMsg and getOffLineMsg; init() clears both so a new listener's messages
     * are used.
     */
    public AppMessage heartbeatMsg;
    public AppMessage offLineMsg;
    public final Gson gson = new Gson();

    private NettyTcpClient() {
    }

    public static NettyTcpClient getInstance() {
        if (instance == null) {
            synchronized (NettyTcpClient.class) {
                if (instance == null) {
                    instance = new NettyTcpClient();
                }
            }
        }
        return instance;
    }

    @Override
    public synchronized void init(Vector<String> serverUrlList, OnEventListener onEventListener, IMSConnectStatusCallback imsConnectStatusCallback) {
        // Shuts down any earlier channel, executor and event loop group before they are replaced,
        // so calling init twice leaves no old reconnect loop running.
        close();
        isClosed = false;
        this.serverUrlList = serverUrlList;
        this.mOnEventListener = onEventListener;
        this.mIMSConnectStatusCallback = imsConnectStatusCallback;
        heartbeatMsg = null;
        offLineMsg = null;
        msgDispatcher = new MsgDispatcher();
        msgDispatcher.setOnEventListener(onEventListener);
        msgTimeoutTimerManager = new MsgTimeoutTimerManager(this);
        msgReceiveManager = new MsgReceiveManager(this);
        reconnectExecutor = Executors.newSingleThreadExecutor();
        // true skips the base delay and the active-channel check.
        resetConnect(true);
    }

    @Override
    public void setAppStatus(int status) {
        this.appStatus = status;
        // The new interval reaches the pipeline only if a channel is active now; otherwise it
        // applies the next time addHeartbeatHandler runs.
        heartbeatInterval = status == IMSConfig.APP_STATUS_FOREGROUND ? getForegroundHeartbeatInterval() : getBackgroundHeartbeatInterval();
        addHeartbeatHandler();
    }

    @Override
    public void resetConnect() {
        // Dropping the channel first makes checkSocketStatus false, so the following reset is not
        // skipped.
        closeChannel();
        resetConnect(false);
    }

    /**
     * A reset asked by the client itself starts at once; one that follows a loss waits the base
     * delay first; a loss reported while the current channel is up was that of an older channel.
     * Only one reconnect runs at a time.
     */
    @Override
    public synchronized void resetConnect(boolean isFromClient) {
        // Skips when closed, already reconnecting or not initialised; a loss-triggered reset is
        // also skipped while a channel is active.
        if (isClosed || isReconnecting || reconnectExecutor == null || (!isFromClient && checkSocketStatus())) {
            return;
        }
        // Set inside the synchronized method before the task is queued, so a second caller already
        // sees it.
        isReconnecting = true;
        reconnectExecutor.execute(() -> {
            try {
                if (!isFromClient) {
                    Thread.sleep(IMSConfig.DEFAULT_RECONNECT_BASE_DELAY_TIME);
                }
                reconnect();
            } catch (InterruptedException ignored) {
                // closed while waiting
            } finally {
                isReconnecting = false;
            }
        });
    }

    private void reconnect() throws InterruptedException {
        // Loops until a connect succeeds or close() sets isClosed; each round first drops any
        // half-open channel.
        while (!isClosed) {
            onConnectStatusCallback(IMSConfig.CONNECT_STATE_CONNECTING);
            closeChannel();
            // With no network the servers are not tried; failure is reported and one interval is
            // waited.
            if (mOnEventListener != null && !mOnEventListener.isNetworkAvailable()) {
                onConnectStatusCallback(IMSConfig.CONNECT_STATE_FAILURE);
                Thread.sleep(getReconnectInterval());
                continue;
            }
            if (connectServer() == IMSConfig.CONNECT_STATE_SUCCESSFUL) {
                onConnectStatusCallback(IMSConfig.CONNECT_STATE_SUCCESSFUL);
                return;
            }
            onConnectStatusCallback(IMSConfig.CONNECT_STATE_FAILURE);
            Thread.sleep(getReconnectInterval());
        }
    }

    /** Tries every address up to the reconnect count, waiting longer after each failed try. */
    private int connectServer() throws InterruptedException {
        // An empty or missing list counts as a failed pass, so reconnect() waits one interval and
        // tries again.
        if (serverUrlList == null || serverUrlList.isEmpty()) {
            return IMSConfig.CONNECT_STATE_FAILURE;
        }
        // Iterates a copy, so a list swapped or changed by setServerUrlList does not disturb this
        // pass.
        for (String hostPort : new Vector<>(serverUrlList)) {
            // Each entry must be "host:port" with a numeric port; the port is trimmed before
            // parsing.
            String[] address = hostPort.split(":");
            for (int i = 1; i <= IMSConfig.DEFAULT_RECONNECT_COUNT && !isClosed; i++) {
                if (connect(address[0], Integer.parseInt(address[1].trim()))) {
                    currentHostPort = hostPort;
                    return IMSConfig.CONNECT_STATE_SUCCESSFUL;
                }
                // Linear backoff after each failed try: with an interval of 3000 ms and a count of
                // 3, one address costs waits of 3000, 6000 and 9000 ms before the next address.
                Thread.sleep((long) i * getReconnectInterval());
            }
        }
        return IMSConfig.CONNECT_STATE_FAILURE;
    }

    private boolean connect(String host, int port) {
        try {
            // Event loop group and bootstrap are built once and reused across connects, until
            // close() nulls them.
            if (loopGroup == null) {
                loopGroup = new NioEventLoopGroup(2);
                bootstrap = new Bootstrap().group(loopGroup).channel(NioSocketChannel.class)
                        .option(ChannelOption.SO_KEEPALIVE, true)
                        .option(ChannelOption.TCP_NODELAY, true)
                        .handler(new TCPChannelInitializerHandler(this));
            }
            // Reread on every try, so a changed listener timeout takes effect on the next connect.
            bootstrap.option(ChannelOption.CONNECT_TIMEOUT_MILLIS, getConnectTimeout());
            // sync() blocks the reconnect thread until the connect ends; a refusal or timeout
            // throws and is caught below.
            Channel ch = bootstrap.connect(host.trim(), port).sync().channel();
            channel = ch;
            // A fresh connection starts with the current time as its last receive time.
            lastReceiveTime = System.currentTimeMillis();
            Timber.d("连接成功 %s:%s", host, port);
            // Sent with report, so the handshake is tracked by the timeout manager; a null
            // handshake is dropped by sendMsg.
            sendMsg(getHandshakeMsg());
            return true;
        } catch (Exception e) {
            Timber.d("连接失败 %s:%s %s", host, port, e.getMessage());
            channel = null;
            return false;
        }
    }

    private void onConnectStatusCallback(int status) {
        // Stored even when no callback is set.
        this.connectStatus = status;
        if (mIMSConnectStatusCallback == null) {
            return;
        }
        switch (status) {
            case IMSConfig.CONNECT_STATE_CONNECTING:
                mIMSConnectStatusCallback.onConnecting();
                break;
            case IMSConfig.CONNECT_STATE_SUCCESSFUL:
                mIMSConnectStatusCallback.onConnected(currentHostPort);
                break;
            default:
                mIMSConnectStatusCallback.onConnectFailed();
                break;
        }
    }

    private void closeChannel() {
        // Reads and clears the field before closing, so sendMsg and checkSocketStatus on other
        // threads stop using the channel at once.
        Channel ch = channel;
        channel = null;
        if (ch != null) {
            ch.close();
        }
    }

    @Override
    public synchronized void close() {
        // Set first so resetConnect and the reconnect loop stop before the resources go.
        isClosed = true;
        closeChannel();
        if (reconnectExecutor != null) {
            reconnectExecutor.shutdownNow();
            reconnectExecutor = null;
        }
        if (loopGroup != null) {
            // No quiet period, at most one second to stop.
            loopGroup.shutdownGracefully(0, 1, TimeUnit.SECONDS);
            loopGroup = null;
            bootstrap = null;
        }
        if (msgTimeoutTimerManager != null) {
            msgTimeoutTimerManager.clear();
        }
        // Cleared here so a following init() can start a reconnect without waiting for the
        // interrupted task's finally block.
        isReconnecting = false;
        connectStatus = IMSConfig.CONNECT_STATE_FAILURE;
    }

    @Override
    public void sendMsg(AppMessage appMessage) {
        sendMsg(appMessage, true);
    }

    /** needReport: keep the message in the timeout manager until the server answers it. */
    @Override
    public void sendMsg(AppMessage appMessage, boolean needReport) {
        if (appMessage == null) {
            return;
        }
        // Tracked before the channel check, so a message sent while disconnected is still held by
        // the timeout manager.
        if (needReport && msgTimeoutTimerManager != null) {
            msgTimeoutTimerManager.add(appMessage);
        }
        // Local copy, because another thread may replace or clear the field.
        Channel ch = channel;
        if (ch == null || !ch.isActive()) {
            Timber.d("发送消息失败，长连接未连接 %s", appMessage.getSeq());
            return;
        }
        // The frame length is the UTF-8 byte count, not the character count: a string of two
        // Chinese characters gives 6 bytes.
        byte[] content = gson.toJson(appMessage).getBytes(StandardCharsets.UTF_8);
        ch.writeAndFlush(new Coder(content.length, content));
    }

    /**
     * Puts a writer-idle watch of the heartbeat interval in front of the pipeline, which sends the
     * heartbeat message each time nothing was written for that long.
     */
    public void addHeartbeatHandler() {
        Channel ch = channel;
        if (ch == null || !ch.isActive()) {
            return;
        }
        ChannelPipeline pipeline = ch.pipeline();
        // Old handlers are removed so repeated calls, such as app status changes, do not stack
        // heartbeats.
        if (pipeline.get(IdleStateHandler.class) != null) {
            pipeline.remove(IdleStateHandler.class);
        }
        if (pipeline.get("HeartbeatHandler") != null) {
            pipeline.remove("HeartbeatHandler");
        }
        pipeline.addFirst("HeartbeatHandler", new ChannelInboundHandlerAdapter() {
            @Override
            public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
                if (evt instanceof IdleStateEvent && ((IdleStateEvent) evt).state() == IdleState.WRITER_IDLE) {
                    // Heartbeats skip the timeout manager; their write also resets the writer-idle
                    // timer.
                    sendMsg(getHeartbeatMsg(), false);
                } else {
                    super.userEventTriggered(ctx, evt);
                }
            }
        });
        // Added last with addFirst, so it sits in front of HeartbeatHandler and its idle events
        // reach that handler next; reader and all-idle checks are off (0).
        pipeline.addFirst(IdleStateHandler.class.getSimpleName(), new IdleStateHandler(0, getHeartbeatInterval(), 0, TimeUnit.MILLISECONDS));
    }

    @Override
    public boolean checkSocketStatus() {
        Channel ch = channel;
        return ch != null && ch.isActive();
    }

    @Override
    public void setServerUrlList(Vector<String> serverUrlList) {
        // Used from the next pass of connectServer.
        this.serverUrlList = serverUrlList;
    }

    @Override
    public AppMessage getHeartbeatMsg() {
        // Asked again on each call while the listener returns null.
        if (heartbeatMsg == null && mOnEventListener != null) {
            heartbeatMsg = mOnEventListener.getHeartbeatMsg();
        }
        return heartbeatMsg;
    }

    @Override
    public AppMessage getHandshakeMsg() {
        // Not cached; the listener is asked on every connect.
        return mOnEventListener == null ? null : mOnEventListener.getHandshakeMsg();
    }

    @Override
    public AppMessage getOffLineMsg() {
        if (offLineMsg == null && mOnEventListener != null) {
            offLineMsg = mOnEventListener.getOffLineMsg();
        }
        return offLineMsg;
    }

    private int orDefault(int value, int def) {
        // Zero or negative falls back: a listener value of 0 gives the default, and 5000 gives
        // 5000.
        return value > 0 ? value : def;
    }

    @Override
    public int getConnectTimeout() {
        return orDefault(mOnEventListener == null ? 0 : mOnEventListener.getConnectTimeout(), IMSConfig.DEFAULT_CONNECT_TIMEOUT);
    }

    @Override
    public int getReconnectInterval() {
        return orDefault(mOnEventListener == null ? 0 : mOnEventListener.getReconnectInterval(), IMSConfig.DEFAULT_RECONNECT_INTERVAL);
    }

    @Override
    public int getForegroundHeartbeatInterval() {
        return orDefault(mOnEventListener == null ? 0 : mOnEventListener.getForegroundHeartbeatInterval(), IMSConfig.DEFAULT_HEARTBEAT_INTERVAL_FOREGROUND);
    }

    @Override
    public int getBackgroundHeartbeatInterval() {
        return orDefault(mOnEventListener == null ? 0 : mOnEventListener.getBackgroundHeartbeatInterval(), IMSConfig.DEFAULT_HEARTBEAT_INTERVAL_BACKGROUND);
    }

    public int getHeartbeatInterval() {
        return heartbeatInterval;
    }

    @Override
    public int getResendCount() {
        return orDefault(mOnEventListener == null ? 0 : mOnEventListener.getResendCount(), IMSConfig.DEFAULT_RESEND_COUNT);
    }

    @Override
    public int getResendInterval() {
        return orDefault(mOnEventListener == null ? 0 : mOnEventListener.getResendInterval(), IMSConfig.DEFAULT_RESEND_INTERVAL);
    }

    @Override
    public int getServerSentReportMsgType() {
        // Fixed fallbacks without a listener; unlike the timings, a listener value is returned as
        // it is.
        return mOnEventListener == null ? 3 : mOnEventListener.getServerSentReportMsgType();
    }

    @Override
    public int getClientReceivedReportMsgType() {
        return mOnEventListener == null ? 4 : mOnEventListener.getClientReceivedReportMsgType();
    }

    @Override
    public String getCurrentHostPort() {
        return currentHostPort;
    }

    @Override
    public void setCurrentHostPort(String currentHostPort) {
        this.currentHostPort = currentHostPort;
    }

    @Override
    public boolean isClosed() {
        return isClosed;
    }

    @Override
    public void setClosed(boolean closed) {
        // Changes only the flag; the channel and executor are left as they are.
        isClosed = closed;
    }

    @Override
    public MsgReceiveManager getMsgReceiveManager() {
        return msgReceiveManager;
    }

    @Override
    public MsgDispatcher getMsgDispatcher() {
        return msgDispatcher;
    }

    @Override
    public IMSConnectStatusCallback getImSConnectStatusCallback() {
        return mIMSConnectStatusCallback;
    }

    @Override
    public OnEventListener getOnEventListener() {
        return mOnEventListener;
    }

    @Override
    public MsgTimeoutTimerManager getMsgTimeoutTimerManager() {
        return msgTimeoutTimerManager;
    }

    @Override
    public void setLastReceiveTime(long time) {
        lastReceiveTime = time;
    }

    @Override
    public long getLastReceiveTime() {
        return lastReceiveTime;
    }
}
