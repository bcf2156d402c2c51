/*
 * Asks the core's status plug-in whether the security state is active, mapping failures to
 * ClientException codes.
 */
package security.client;

import android.content.Context;

import security.core.CoreException;
import security.core.SecurityCore;
import security.core.status.Status;

/**
 * @说明：安全状态服务客户端
 */
public class StatusClient {

    public Context context;

    /**
     * 构造实例，必须指定有效的Context上下文
     */
    public StatusClient(Context context) {
        if (context!=null){
            this.context = context.getApplicationContext();
        }
    }

    /**
     * 判断安全状态是否为活跃状态
     *
     * @return true为活跃状态
     * @throws ClientException 相关异常
     */
    public boolean isActive() throws ClientException {
        try {
            Status status =SecurityCore.getInstance(context).getStatus();
            if(status==null){
                // getStatus only logs 1598 when the plug-in is missing, so throwing it here turns
                // that into a ClientException with the same code.
                throw new CoreException(1598);
            }
            return status.isActive();
        } catch (CoreException e) {
            throw new ClientException(e.getErrorCode());
        }
    }
}
