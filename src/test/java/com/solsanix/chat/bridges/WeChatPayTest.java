/*
 * Follows a WeChat payment answer into the app. A PayResp is written to a bundle and sent through
 * the SDK's MMessageActV2 channel. The intent Robolectric records as started is then used to build
 * WXPayEntryActivity. The test registers itself on the default EventBus around that build, so it
 * hears what the screen posts before the screen finishes.
 */
package com.solsanix.chat.bridges;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.solsanix.chat.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WeChat's answer to a payment reaches the app through WXPayEntryActivity, which hands it on and closes. */
@RunWith(RobolectricTestRunner.class)
public class WeChatPayTest {
    final List<BaseResp> answers = new ArrayList<>();

    /**
     * EventBus by default delivers posts of a subclass to a subscriber of its supertype, so the
     * PayResp the screen passes on arrives here as a BaseResp.
     */
    @Subscribe
    public void onAnswer(BaseResp resp) {
        answers.add(resp);
    }

    @Test
    public void aCancelledPaymentReachesTheAppAndThePayScreenCloses() {
        Application app = RuntimeEnvironment.getApplication();
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        resp.prepayId = "wx-prepay-1";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        // WeChat answers through the SDK's own channel, to the package's .wxapi.WXPayEntryActivity
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        // send returns true once the intent is started; Robolectric only records that intent, so
        // the test takes it and builds the screen itself.
        assertTrue(MMessageActV2.send(app, args));
        Intent answer = shadowOf(app).getNextStartedActivity();

        // Registered after sending and before building, so only what the screen posts is heard;
        // unregistering in finally leaves the default bus holding no reference to this test.
        EventBus.getDefault().register(this);
        try {
            WXPayEntryActivity screen = Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get();
            assertEquals(1, answers.size());
            assertEquals(BaseResp.ErrCode.ERR_USER_CANCEL, answers.get(0).errCode);
            assertEquals("wx-prepay-1", ((PayResp) answers.get(0)).prepayId);
            assertTrue(screen.isFinishing());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
