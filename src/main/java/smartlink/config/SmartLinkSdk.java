/*
 * One shared instance keeps the app's Application, read from AppContext.getContext() and cast when
 * the class is first initialised.
 */
package smartlink.config;

import android.app.Application;

import app.util2.AppContext;

/** The smart-link SDK of this app process, on the app's Application. */
public class SmartLinkSdk {
    public static final SmartLinkSdk INSTANCE = new SmartLinkSdk();

    public final Application application = (Application) AppContext.getContext();

    public static SmartLinkSdk getInstance() {
        return INSTANCE;
    }
}
