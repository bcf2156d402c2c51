package security.client;

import android.content.Context;

import security.core.CoreException;
import security.core.SecurityCore;

/**
 * @说明： 安全工具
 */
public class SecurityUtil {

    /**
     * 通过默认提供者获取结果码
     *
     * @param context 应用上下文
     * @return 结果码(0为正常)
     * @throws ClientException 相关异常
     */
    public static int getVersion(Context context) throws ClientException {
        try {
            // Asks the provider directly rather than a SecurityCore instance, so it works before
            // any instance exists. A result of 0 is what lets getInstance create one.
            return SecurityCore.getDefaultProvider().getVersion(context);
        } catch (CoreException e) {
            e.printStackTrace();
            throw new ClientException(e.getErrorCode());
        }
    }

    /**
     * 添加配置参数，键和值都为null时清空配置
     *
     * @param key   键
     * @param value 值
     * @return 添加结果
     * @throws ClientException 相关异常
     */
    public static boolean putConfig(String key, String value) throws ClientException {
        try {
            // Both null clears the config and both non-null stores the pair. Mixing them gives 118
            // and a JSON failure gives 119. No stack trace is printed here.
            return SecurityCore.putConfig(key, value);
        } catch (CoreException e) {
            throw new ClientException(e.getErrorCode());
        }
    }
}
