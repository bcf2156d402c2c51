package app.util2;

import android.content.Context;

import com.solsanix.chat.MyApplication;

/** The application context and the measures that need only it. */
public class AppContext {

    public static Context get() {
        return MyApplication.getInstance();
    }

    public static Context getContext() {
        return get();
    }

    /** dp in pixels on this screen. */
    public static int dp2px(float dp) {
        return CommonUtils.dpToPx(get(), dp);
    }
}
