package com.solsanix.th_im_lib;

/**
 * 端对端配置参数
 */

public class IMSConfig {
  //是否打印包头日志
  public static final boolean LOG_HEADER = true;
  //应用程序状态码：后台
  public static final int APP_STATUS_BACKGROUND = -1;
  //应用程序状态码：前台
  public static final int APP_STATUS_FOREGROUND = 0;
  //应用程序状态key
  public static final String KEY_APP_STATUS = "key_app_status";
  //默认重连基础延迟时间
  public static final int DEFAULT_RECONNECT_BASE_DELAY_TIME = 3000;
  //默认重试发送次数(默认2次)
  public static final int DEFAULT_RESEND_COUNT = 2;
  //默认重试发送间隔(默认3秒)
  public static final int DEFAULT_RESEND_INTERVAL = 3000;
  //默认重连次数(默认3次)
  public static final int DEFAULT_RECONNECT_COUNT = 3;
  //默认重连间隔(默认3秒)
  public static final int DEFAULT_RECONNECT_INTERVAL = 3000;
  //默认连接超时时间(默认10秒)
  public static final int DEFAULT_CONNECT_TIMEOUT = 10 * 1000;
  //默认心跳发送间隔(默认为1分钟，60秒)
  public static final int DEFAULT_HEARTBEAT_INTERVAL_FOREGROUND = 60 * 1000;
  //后台心跳间隔
  public static final int DEFAULT_HEARTBEAT_INTERVAL_BACKGROUND = 60 * 1000;
  //默认是否上报消息发送状态到服务端(发送成功时)
  public static final boolean DEFAULT_REPORT_SERVER_SEND_MSG_SUCCESSFUL = true;
  //默认是否上报消息发送状态到服务端(发送失败时)
  public static final boolean DEFAULT_REPORT_SERVER_SEND_MSG_FAILURE = false;
  //离线消息默认缓存队列大小
  public static final int DEFAULT_OFF_LINE_SIZE = 200;
  //连接状态-成功
  public static final int CONNECT_STATE_SUCCESSFUL = 1;
  //连接状态-失败
  public static final int CONNECT_STATE_FAILURE = -1;
  //连接状态-连接中(正在重连)
  public static final int CONNECT_STATE_CONNECTING = 0;
  //接收超时时间
  public static final int DEFAULT_RECEICE_TIME = 30 * 1000 * 6;
  //展示时间间隔(5分钟,即5分钟内的消息不显示时间)
  public static final int DEFAULT_SHOW_TIME_INTERVAL = 5 * 60 * 1000;
  //展示加载更多时,一次加载的长度
  public static final int DEFAULT_LOAD_MORE_SIZE = 100;
  //默认提前获取记录条数量
  public static final int DEFAULT_ADVANCEE_NUMBER = 10;
  //会话初始的文本内容
  public static final String DEFAULT_INIT_CHAT_ = "这个会话,端对端已经加密";
}
