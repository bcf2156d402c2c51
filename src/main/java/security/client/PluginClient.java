/*
 * Runs the securitybody plug-in through the shared core and passes back its string result, turning
 * any CoreException into a ClientException with the same code.
 */
package security.client;

import android.content.Context;

import java.util.HashMap;

import security.client.body.BodyPlugin;
import security.core.CoreException;
import security.core.SecurityCore;

/**
 * @说明：插件服务客户端
 */
public class PluginClient {

    public Context context;

    public PluginClient(Context context){
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }

    /**
     * When no core exists (null context, or provider version not 0), getInstance returns null and
     * the next call throws NullPointerException rather than ClientException.
     */
    public String invokeBody(HashMap<String, String> parameters, int opearion) throws ClientException {
        String result = null;
        try {
            BodyPlugin bodyPlugin =
                    SecurityCore.getInstance(context).createPlugin(BodyPlugin.class);
            result = bodyPlugin.invokeBody(parameters, opearion);
        } catch (CoreException e) {
            e.printStackTrace();
            throw new ClientException(e.getErrorCode());
        }
        return result;
    }

}
