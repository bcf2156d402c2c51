/*
 * Runs one platform event on its own thread: after ensureInit, the platform's handleEvent decides
 * whether the event also reaches ShareCore.handleEvent, which happens only when it returns true,
 * and any Throwable is logged and ends the thread.
 */
package share.core;

import share.core.log.SdkLog;

/** 在子线程中执行分享平台的handleEvent方法，返回true时再交给ShareCore处理 */
public class DoActionThread extends Thread {

	public final ShareCore engine;

	public final int actionId;

	public final Object payload;

	public DoActionThread(ShareCore engine, int actionId, Object payload) {
		this.engine = engine;
		this.actionId = actionId;
		this.payload = payload;
	}

	@Override
	public void run() {
		try {
			ShareCore.ensureInit(engine);
			if (ShareCore.getApi(engine).handleEvent(actionId, payload)) {
				engine.handleEvent(actionId, payload);
			}
		} catch (Throwable t) {
			SdkLog.getInstance().logError(t);
		}
	}
}
