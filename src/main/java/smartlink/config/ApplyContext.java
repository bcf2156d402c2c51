/*
 * Holds the Application for code that applies a smart-link configuration; the reference is final.
 */
package smartlink.config;

import android.app.Application;

/** Where a smart-link configuration is applied: the app's Application. */
public class ApplyContext {
    public final Application application;

    public ApplyContext(Application application) {
        this.application = application;
    }
}
