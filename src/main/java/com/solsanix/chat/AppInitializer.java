/*
 * Runs when androidx.startup first initializes this component: it plants logging, starts network
 * monitoring, then initializes push with the application object.
 */
package com.solsanix.chat;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import java.util.Collections;
import java.util.List;

import com.xuexiang.xpush.XPush;

import app.chat.sync.LoggerTree;
import app.network.NetworkMonitor;
import timber.log.Timber;

/**
 * Start-up work that may run only after the privacy terms are accepted; WelcomeActivity starts it
 * through androidx.startup.
 */
public class AppInitializer implements Initializer<Boolean> {

    @NonNull
    @Override
    public Boolean create(@NonNull Context context) {
        // Planting is skipped when any tree already exists, so a repeated call does not log every
        // line twice.
        if (Timber.treeCount() == 0) {
            Timber.plant(new LoggerTree());
        }
        NetworkMonitor.start(context);
        XPush.init((Application) context.getApplicationContext());
        return true;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        // There are no dependencies, so androidx.startup runs nothing else before create.
        return Collections.emptyList();
    }
}
