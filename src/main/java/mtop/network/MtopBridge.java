package mtop.network;

import app.config.Environment2;

/**
 * MtopBridge是供Mtop使用的接口。
 * 
 */
public interface MtopBridge extends NetworkService {

    /**
     * 分发请求
     * 
     * @param env
     */
    public void dispatch(Environment2 env);

    /**
     * 设置tag
     * 
     * @param tag
     */
    public void setTag(String tag);

    /**
     * 获取状态
     */
    public int getStatus();

    /**
     * 取消请求
     */
    public void cancel();

    /**
     * 释放所有的资源
     */
    public void release();
}
