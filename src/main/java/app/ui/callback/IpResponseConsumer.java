/*
 * Reads the address service's response body and stores its "cip" value on the login screen.
 */
package app.ui.callback;

import com.solsanix.chat.mvp.ui.activity.LoginActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.functions.Consumer;
import okhttp3.ResponseBody;

/** Reads the device's public address ("cip") from the address service's answer. */
public class IpResponseConsumer implements Consumer<ResponseBody> {
    /**
     * Group 1 is the quoted text after "cip"; whitespace is allowed around the colon, and the
     * value cannot contain a quote.
     */
    public static final Pattern CIP = Pattern.compile("\"cip\"\\s*:\\s*\"([^\"]+)\"");
    public final LoginActivity activity;

    public IpResponseConsumer(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(ResponseBody body) throws Exception {
        // string() reads the whole body and closes it, so the body can be read only once.
        Matcher m = CIP.matcher(body.string());
        // Only the first match is used. With no match, activity.ip keeps its previous value.
        if (m.find()) {
            activity.ip = m.group(1);
        }
    }
}
