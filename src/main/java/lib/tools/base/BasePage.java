package lib.tools.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;

/**
 * A screen that is an object rather than an Activity: show() starts the one host activity, Shell,
 * which hands itself to the page and passes its lifecycle on (onCreate, onActivityResult,
 * onNewIntent, onDestroy); finish() closes the host.
 */
public class BasePage {
    /** Pages shown and not yet picked up by their host, by the id their intent carries. */
    public static final HashMap<String, BasePage> waiting = new HashMap<>();
    public Activity activity;

    public void show(Context context, Intent intent) {
        String id = getClass().getName() + "@" + System.identityHashCode(this);
        synchronized (waiting) {
            waiting.put(id, this);
        }
        Intent host = intent == null ? new Intent() : new Intent(intent);
        host.setClass(context, Shell.class);
        host.putExtra("page", id);
        if (!(context instanceof Activity)) {
            host.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(host);
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public void onCreate() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onDestroy() {
    }

    public void finish() {
        if (activity != null) {
            activity.finish();
        }
    }

    /** The activity that hosts a page. */
    public static class Shell extends Activity {
        public BasePage page;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            synchronized (waiting) {
                page = waiting.remove(getIntent().getStringExtra("page"));
            }
            if (page == null) page = (BasePage) getLastNonConfigurationInstance();
            if (page == null) {
                finish();
                return;
            }
            page.setActivity(this);
            page.onCreate();
        }

        /** A host recreated for a configuration change takes the page on. */
        @Override
        public Object onRetainNonConfigurationInstance() {
            return page;
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (page != null) page.onActivityResult(requestCode, resultCode, data);
        }

        @Override
        protected void onNewIntent(Intent intent) {
            super.onNewIntent(intent);
            if (page != null) page.onNewIntent(intent);
        }

        @Override
        protected void onDestroy() {
            if (page != null) page.onDestroy();
            super.onDestroy();
        }
    }
}
