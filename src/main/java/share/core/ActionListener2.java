package share.core;

import java.util.HashMap;

/**
 * 授权、获取用户资料等操作的监听器
 */
public interface ActionListener2 {
	/** 当操作已取消时触发此事件 */
	public void onCancel(ShareApi platform, int code);
	
	/** 当操作完成时将触发此事件 */
	public void onComplete(ShareApi platform, int action, HashMap<String, Object> res);
	
	/** 当操作出错时触发此事件 */
	public void onError(ShareApi platform, int action, Throwable t);
}
