/*
 * Looks up an id among the SdkRegistry entries and returns 1 on a name match, or -1 when there is
 * no match or anything throws, including a null id; it never returns 0.
 */
package app.cyvevia;

import app.core.registry.SdkEntry;
import app.core.registry.SdkRegistry;

/** 探测SDK是否存在的探针器 */
public class SdkProbe {
	public static int isSdkPresent(String id) {
		try {
			for (SdkEntry sdk : SdkRegistry.getEntries()) {
				if (id.equals(sdk.getName())) {
					return 1;
				}
			}
		} catch (Throwable t) {
		}
		return -1;
	}
}
