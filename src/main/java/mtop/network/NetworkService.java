package mtop.network;

/**
 * 网络服务
 * 
 */
public interface NetworkService {

    /**
     * dataCallback 数据回调接口，回调的结果为{@link MtopResponse}
     * 
     */
    public interface DataCallback {
        /**
         * 成功回调
         * 
         * @param id
         * @param response
         */
        public void onSuccess(int id, MtopResponse response);

        /**
         * 错误回调
         * 
         * @param id
         * @param response
         */
        public void onError(int id, MtopResponse response);
    }

    /**
     * resultCallback 数据回调接口，回调的结果为{@link NetworkResponse}
     * 
     */
    public interface ResultCallback {

        /**
         * 成功回调
         * 
         * @param id
         * @param response
         */
        public void onSuccess(int id, NetworkResponse response);

        /**
         * 错误回调
         * 
         * @param id
         * @param response
         */
        public void onError(int id, NetworkResponse response);

    }

    /**
     * 同步执行request，返回的结果为{@link NetworkResponse}
     * 
     * @param request
     * @return NetworkResponse
     */
    public NetworkResponse execute(NetworkRequest request);

    /**
     * 异步执行request,通过callback回调的结果为{@link MtopResponse}
     * 
     * @param dataCallback
     * @param request
     * @return boolean
     */
    public boolean executeWithDataCallback(DataCallback dataCallback, NetworkRequest request);

    /**
     * 异步执行request,通过callback回调的结果为{@link NetworkResponse}
     * 
     * @param resultCallback
     * @param request
     * @return boolean
     */
    public boolean executeWithResultCallback(ResultCallback resultCallback, NetworkRequest request);

}
