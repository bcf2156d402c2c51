package com.solsanix.chat.event;

/**
 * One callback serves every event type; eventType decides how the other arguments are read.
 */
public interface I_CEventListener
{
	/**
	 * @param eventType
	 *            事件类型,见 Events
	 * @param eventFrom
	 *            事件来源
	 * @param eventSymbol
	 *            关联信息1
	 * @param eventData
	 *            关联信息2
	 */
	public void onCEvent(String eventType, int eventFrom, int eventSymbol, Object eventData);
}
