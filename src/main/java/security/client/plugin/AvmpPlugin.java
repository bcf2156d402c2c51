package security.client.plugin;

import plugin.loader.PluginInfo;

import security.client.ClientException;

/**
 * @说明：avmp加固插件
 */
@PluginInfo(pluginName = "avmp")
public interface AvmpPlugin {
    /**
     * 初始化加固
     *
     * @return 是否初始化成功
     * @throws ClientException
     */
    boolean initialize() throws ClientException;

    /**
     * 判断加固接口是否可用
     *
     * @return true可用
     * @throws ClientException
     */
    boolean isAvailable() throws ClientException;

    /**
     * 解密/加密
     *
     * @param operation 操作
     * @param data      操作数据
     * @return 处理结果
     * @throws ClientException
     */
    byte[] process(int operation, byte[] data) throws ClientException;

    /**
     * Fields in an interface are implicitly public static final. 0 marks success and 1 failure.
     */
    public static final int CODE_SUCCESS = 0;

    public static final int CODE_FAILURE = 1;
}
