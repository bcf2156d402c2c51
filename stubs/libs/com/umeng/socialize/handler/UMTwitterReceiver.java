// Stand-in for UMeng share's Twitter result receiver (com.umeng.umsdk:share-core, not served): it
// takes Twitter's share-result broadcasts; this app sets no UMeng share listener to hand them to.
package com.umeng.socialize.handler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class UMTwitterReceiver extends BroadcastReceiver {
    /**
     * Every broadcast is ignored here, where UMeng's receiver reports the Twitter share result.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
