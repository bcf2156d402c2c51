/*
 * Turns each listener callback into an Android Message and passes it to ThreadUtils.sendMessage
 * together with the callback set for that event. Cancel, complete and error each have their own
 * message code and callback, set by separate setters that can be called in any order. An event
 * whose callback is still null is dropped without a message being built, and a message code left
 * unset stays 0.
 */
package share.core;

import android.os.Handler;
import android.os.Message;

import app.core.base.util.ThreadUtils;

import java.util.HashMap;

/**
 * ActionListener2的一个代理类，将回调事件以Message的形式交给设置的Handler.Callback处理
 */
public class HandlerListener implements ActionListener2 {
	public Handler.Callback cancelCallback;
	public Handler.Callback completeCallback;
	public Handler.Callback errorCallback;
	public int cancelWhat;
	public int completeWhat;
	public int errorWhat;
	
	public HandlerListener() {}

	/**
	 * @param cancelWhat 取消事件的消息代码
	 * @param cancelCallback 设置取消事件的消息回调
	 */
	public void setCancelHandler(int cancelWhat, Handler.Callback cancelCallback) {
		this.cancelWhat = cancelWhat;
		this.cancelCallback = cancelCallback;
	}

	/**
	 * @param completeWhat 完成事件的消息代码
	 * @param completeCallback 设置完成事件的消息回调
	 */
	public void setCompleteHandler(int completeWhat, Handler.Callback completeCallback) {
		this.completeWhat = completeWhat;
		this.completeCallback = completeCallback;
	}

	/**
	 * @param errorWhat 错误事件的消息代码
	 * @param errorCallback 设置错误事件的消息回调
	 */
	public void setErrorHandler(int errorWhat, Handler.Callback errorCallback) {
		this.errorWhat = errorWhat;
		this.errorCallback = errorCallback;
	}
	
	@Override
	public void onCancel(ShareApi platform, int action) {
		if (cancelCallback != null) {
			Message msg = new Message();
			msg.what = cancelWhat;
			// obj is an Object array with the platform first and the action boxed as an Integer
			// second; complete adds the result map and error adds the Throwable as a third
			// element, so receivers must cast by position.
			msg.obj = new Object[] {platform, action};
			ThreadUtils.sendMessage(msg, cancelCallback);
		}
	}
	
	@Override
	public void onComplete(ShareApi platform, int action, HashMap<String, Object> res) {
		if (completeCallback != null) {
			Message msg = new Message();
			msg.what = completeWhat;
			msg.obj = new Object[] {platform, action, res};
			ThreadUtils.sendMessage(msg, completeCallback);
		}
	}

	@Override
	public void onError(ShareApi platform, int action, Throwable t) {
		if (errorCallback != null) {
			Message msg = new Message();
			msg.what = errorWhat;
			msg.obj = new Object[] {platform, action, t};
			ThreadUtils.sendMessage(msg, errorCallback);
		}
	}
}
