/*
 * Fetches configuration over HTTP, parses the response as JSON and accepts its URL list only when
 * the response's sign field passes local verification. Accepted URLs go to the service reached
 * through the handler and, if non-empty, are also stored; any exception is logged and run returns
 * normally.
 */
package app.config.sync;

import app.net.HttpClient2;
import android.util.Log;
import app.config.storage.ConfigStore;
import app.json.JsonObject2;
import app.json.JsonParser2;
import app.json.UrlList;
import app.config.sync.request.ConfigRequest;

/**
 * 根据请求，发出http网络请求，获取返回的数据，即urls以及sign
 */
public class ConfigFetchTask implements Runnable{

    /**
     * Handler whose configService field receives the verified URLs.
     */
    public final ConfigService.ServiceHandler reference;

    public final ConfigRequest request;

    public ConfigFetchTask(ConfigService.ServiceHandler reference, ConfigRequest request) {
        this.reference = reference;
        this.request = request;
    }

    @Override
    public void run() {

        //网络请求
        try {
            String response = HttpClient2.getWithParams(request.getUrl(),null);

            UrlList urls = null;

           //解析返回数据
            JsonObject2 tempJsonObject = (JsonObject2) JsonParser2.parse(response);

            //server sign
            String sign = String.valueOf(tempJsonObject.get("sign"));

            //本地校验签名
            boolean isValidSign = SignVerifier.verify(sign,response);

            if (isValidSign){

                //获取url
                urls = (UrlList) tempJsonObject.get("urls");

                // Called even when urls is null or empty; only the storage step below is skipped
                // in those cases.
                ConfigService.updateUrls(reference.configService,urls);

                if(urls != null && urls.size() > 0){

                    //存储
                    ConfigStore.getInstance().put("pattern_urls",urls,true);

                }

            }else{
                Log.w(TAG,"\u6570\u636e\u88ab\u7be1\u6539");
            }

        }catch (Exception e){
            // Covers network and parse failures and a ClassCastException from either cast; nothing
            // is updated or stored.
            Log.e(TAG,"\u89e3\u6790\u5f02\u5e38:  msg=" + e.getMessage());
        }
    }
    private static final String TAG = "DorriroConfigService";
}
