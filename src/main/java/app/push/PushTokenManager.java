package app.push;

import android.app.Application;
import android.content.Context;

import i.Y.b.a.a_2;
import timber.log.Timber;

public class PushTokenManager implements a_2 {
    public static final int PLATFORM_ID = 1002;
    public static final String TOKEN_KEY = "";
    public Application application;
    public String token;

    public static String getToken(PushTokenManager manager) {
        return manager.token;
    }

    private void reportToken(final String value) {
        Timber.d("",value);
        i.Y.b.e.a_2.a("", value);
        i.Y.b.Timber.w(i.Y.b.Timber.d(), 2000, 0, value, null, null);
    }

    @Override
    public void d() {
        final String e = this.e();
        if (e != null && !"".equals(e)) {
            i.Y.b.e.a_2.a("");
            new Thread(new TokenDeleteTask(this)).start();
        }
    }

    @Override
    public String e() {
        return i.Y.b.e.a_2.b("");
    }

    @Override
    public int g() {
        return PushTokenManager.PLATFORM_ID;
    }

    @Override
    public void init(final Context context) {
        Timber.d("");
        if (context instanceof Application) {
            this.application = (Application)context;
        }
        else {
            this.application = (Application)context.getApplicationContext();
        }
        this.token = i.v.a.b.a_2.a(this.application).c("");
    }

    public static void handleToken(final PushTokenManager pushTokenManager, final String s) {
        pushTokenManager.reportToken(s);
    }

    @Override
    public void a() {
        new TokenFetchThread(this).start();
    }

    @Override
    public void a(String s) {

    }

    @Override
    public void a(String... values) {

    }

    @Override
    public void b(String s) {

    }

    @Override
    public void b(String... values) {

    }

    @Override
    public String b() {
        return "";
    }

    @Override
    public void c() {
    }
    @Override
    public void f() {
    }
}
