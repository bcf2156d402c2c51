/*
 * Passes each received message on to the one event listener set through setOnEventListener.
 */
package com.solsanix.th_im_lib;

import com.solsanix.th_im_lib.bean.AppMessage;
import com.solsanix.th_im_lib.listener.OnEventListener;

/**
 * 消息调度器
 */

public class MsgDispatcher {

  //事件监听器
  public OnEventListener mOnEventListener;

  /**
   * 消息接收
   */
  public void receivedMsg(AppMessage msg) {
    // Messages received while no listener is set are dropped, not queued.
    if (mOnEventListener == null) {
      return;
    }
    mOnEventListener.dispatchMsg(msg);
  }

  /**
   * 设置事件监听器
   */
  public void setOnEventListener(OnEventListener onEventListener) {
    this.mOnEventListener = onEventListener;
  }
}
