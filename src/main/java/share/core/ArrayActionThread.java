/*
 * Removes accounts off the calling thread: once started, it runs ensureInit on the engine, then
 * passes the stored names to the platform's removeAccounts, and logs any Throwable that either
 * step throws.
 */
package share.core;

import share.core.log.SdkLog;

/** 在子线程中执行分享平台的removeAccounts方法 */
public class ArrayActionThread extends Thread {

	public final ShareCore engine;

	public final String[] names;

	public ArrayActionThread(ShareCore engine, String[] names) {
		this.engine = engine;
		this.names = names;
	}

	@Override
	public void run() {
		try {
			ShareCore.ensureInit(engine);
			ShareCore.getApi(engine).removeAccounts(names);
		} catch (Throwable t) {
			SdkLog.getInstance().logError(t);
		}
	}
}
