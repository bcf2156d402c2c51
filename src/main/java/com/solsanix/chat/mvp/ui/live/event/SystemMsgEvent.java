package com.solsanix.chat.mvp.ui.live.event;

/**
 * 系统公告
 */

public class SystemMsgEvent {
}
