/*
 * OkHttp interceptor that decrypts response bodies for the "/mobileBusiness.do" path and passes
 * every other response through unchanged. It proceeds with the request first and reads the whole
 * body. It then takes the transaction code from the first comma-separated part of the request's
 * "checkSession" header. Next it tries Triple DES decryption with the logged-in user's token, and
 * falls back to the fixed key literal when that does not succeed. The resulting text, decrypted or
 * not, is wrapped in a new body that keeps the original content type.
 */
package app.network;

import com.nordelor.common.entity.CommonEntity;

import app.util2.CommonUtils;
import app.util2.StringUtils;
import app.util2.TripleDesUtils;

import timber.log.Timber;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class DecryptInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        Boolean decryptSuccess = false;

        // “/mobileBusiness.do” 接口的响应需要解密，其他接口不处理
        if (StringUtils.isEqual(chain.request().url().url().getPath(), "/mobileBusiness.do")
                && response.body() != null && response.body().contentType() != null) {
            MediaType contentType = response.body().contentType();
            // string() consumes the original body, so it cannot be read again; the returned
            // response must carry a replacement body built from bodyString.
            String bodyString = response.body().string();

            Timber.d("【短连接返回】响应数据拦截前%s", bodyString);

            String code = null;
            try {
                // 取出txnCode
                code = TripleDesUtils.decryptBase64("E5AD97E7ACA6E4B8B2E8BDACE68DA2E4B8BA3136E8BF9BE588B6", chain.request().header("checkSession").split(",")[0]);
                Timber.d("[短连接返回]请求的txnCode = %s", code);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // 第一次尝试私有key解密:先判断code是否是正常code，是正常的就尝试使用私有key解密
            if (CommonEntity.getInstance().getUser() != null
                    && CommonEntity.getInstance().getUser().getToken() != null && CommonUtils.isNormalCode(code)) {
                try {
                    bodyString = TripleDesUtils.decryptChecked(CommonEntity.getInstance().getUser().getToken(), bodyString);
                    decryptSuccess = true;
                } catch (Exception e) {
                    Timber.d("【短连接返回】私有密钥解释错误");
                }
            }

            // 第二次尝试公有key解密：私有key未解密成功就使用公有key解密一次
            if (!decryptSuccess) {
                try {
                    bodyString = TripleDesUtils.decryptChecked("E5AD97E7ACA6E4B8B2E8BDACE68DA2E4B8BA3136E8BF9BE588B6", bodyString);
                    decryptSuccess = true;
                } catch (Exception e) {
                    Timber.d("【短连接返回】公有密钥解释错误");
                }
            }

            // 创建一个新的ResponseBody对象，包含解密后的JSON
            ResponseBody newBody = ResponseBody.create(contentType, bodyString);
            CommonUtils.logLongResponse(bodyString, code);
            Response newResponse = response.newBuilder().body(newBody).build();
            return newResponse;
        }

        return response;
    }

}
