/*
 * Holds the application in a static field set by init; the cast makes init throw
 * ClassCastException for any Application that is not MyApplication.
 */
package app.util2;

import android.app.Application;

import com.solsanix.chat.MyApplication;

import java.util.Observable;

public class AppHolder extends Observable {
    public static MyApplication application;

    public static void init(Application application) {
        AppHolder.application = (MyApplication) application;
    }
}
