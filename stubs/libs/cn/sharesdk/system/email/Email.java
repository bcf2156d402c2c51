// Stand-in for ShareSDK's Email platform (a platform plug-in of ShareSDK, Mob's own repository, not
// served). Sharing hands title, text and address to the device's mail app with an ACTION_SEND
// intent and reports done (action 9) to the platform's listener; e-mail needs no authorisation, so
// authorising reports done at once (action 1). The platform's other actions are not offered.
package cn.sharesdk.system.email;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

import app.util2.AppContext;
import share.core.ActionListener2;
import share.core.ShareApi;
import share.core.statistics.event.ShareEvent;

public class Email extends ShareApi {
    public static final String NAME = "Email";

    @Override
    public String getName() { return NAME; }

    @Override
    public int getId() { return 18; }

    @Override
    public int getVersion() { return 1; }

    @Override
    public boolean isInstalled() {
        Intent send = new Intent(Intent.ACTION_SEND).setType("message/rfc822");
        return send.resolveActivity(AppContext.getContext().getPackageManager()) != null;
    }

    /** E-mail needs no sign-in: every action may run. */
    @Override
    public boolean handleEvent(int action, Object params) { return true; }

    @Override
    public void removeAccounts(String[] permissions) {
        ActionListener2 l = getListener();
        if (l != null) l.onComplete(this, ACTION_AUTHORIZE, new HashMap<String, Object>());
    }

    @Override
    public void invokeAuth(ShareParams sps) {
        ActionListener2 l = getListener();
        Context context = AppContext.getContext();
        Intent send = new Intent(Intent.ACTION_SEND).setType("message/rfc822")
                .putExtra(Intent.EXTRA_SUBJECT, sps.getString("title"))
                .putExtra(Intent.EXTRA_TEXT, sps.getString("text"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (sps.getString("address") != null) {
            send.putExtra(Intent.EXTRA_EMAIL, new String[]{sps.getString("address")});
        }
        try {
            context.startActivity(send);
        } catch (ActivityNotFoundException e) {
            if (l != null) l.onError(this, ACTION_SEND_MESSAGE, e);
            return;
        }
        if (l != null) {
            HashMap<String, Object> res = new HashMap<>();
            res.put("ShareParams", sps);
            l.onComplete(this, ACTION_SEND_MESSAGE, res);
        }
    }

    @Override
    public ShareEvent.ShareContent startAuthorize(ShareParams params, HashMap<String, Object> extras) {
        ShareEvent.ShareContent content = new ShareEvent.ShareContent();
        content.text = params.getString("text");
        return content;
    }

    @Override
    public void setHost(String host) {}

    @Override
    public void dropUser(String user) {}

    @Override
    public void release() {}

    @Override
    public void updateData(int count, int page, String account) {}

    @Override
    public void pushData(int count, int page, String account) {}

    @Override
    public HashMap<String, Object> fetchData(int count, int page, String account) { return null; }

    @Override
    public HashMap<String, Object> queryData(int count, int page, String account) { return null; }

    @Override
    public HashMap<String, Object> loadData(int count, int page, String account) { return null; }

    @Override
    public HashMap<String, Object> configure(int action, HashMap<String, Object> res) { return res; }

    @Override
    public void markPending(String account) {}

    @Override
    public void sendRequest(String url, String method, int action, HashMap<String, Object> values, HashMap<String, String> headers) {}
}
