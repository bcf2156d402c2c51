/*
 * Brings up a signed-in session against a local IM stub before each test. The stored server list
 * points at the stub's port, the connection is started and awaited until it is signed in, and
 * AppInitializer then runs on the application. The first test feeds a new FCM token to the
 * messaging service and waits for PushActivity to show success. It then finds the token both in
 * CommonEntity and in the channel the stub recorded for the user. The second test starts
 * WorkManager through the startup provider and waits for the work tagged with MyWorker's class
 * name to succeed, while @After closes and releases the connection so each test connects afresh.
 */
package com.solsanix.chat.bridges;

import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.PushEntity;
import com.nordelor.common.enums.NettyConnectStatusEnum;
import com.solsanix.chat.AppInitializer;
import com.solsanix.chat.R;
import com.solsanix.chat.TestServers;
import com.solsanix.chat.mvp.ui.PushActivity;
import com.solsanix.chat.push.fcm.FCMMessagingService;
import com.solsanix.chat.push.fcm.MyWorker;
import com.google.firebase.messaging.RemoteMessage;

import androidx.startup.InitializationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.constants.AppConstants;
import app.im.client.ConnectionManager;
import app.util2.SpUtil;
import stub.Servers;

import static org.junit.Assert.assertEquals;

/** A push channel's new token goes through XPush to the app's receiver and is reported to the IM server (cmd 7); a data message goes to its worker. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Before
    public void signInAndConnect() throws Exception {
        TestServers.signIn();
        // The list holds a single server on the loopback address at the IM stub's port, so the
        // client connects to the stub.
        SpUtil.putString(RuntimeEnvironment.getApplication(), AppConstants.spServiceListKey,
                "[{\"host\":\"127.0.0.1\",\"port\":" + Servers.startIm().port() + "}]");
        // Clearing the push entity means that the one found after the token arrives must have been
        // set during this test.
        CommonEntity.getInstance().setPushEntity(null);
        ConnectionManager.getInstance().checkConnection();
        // Compared against the enum's ordinal, because the status is read back as a number.
        TestServers.waitFor(() -> CommonEntity.getInstance().getNettyStatus() == NettyConnectStatusEnum.connect_sign_success.ordinal());
        new AppInitializer().create(RuntimeEnvironment.getApplication());
    }

    @After
    public void close() {
        ConnectionManager.getInstance().getConnection().close();
        ConnectionManager.getInstance().release();
    }

    @Test
    public void aNewFcmTokenIsReportedAsThePushChannel() throws Exception {
        PushActivity screen = Robolectric.buildActivity(PushActivity.class).setup().get();
        // nanoTime makes the token unique, so a channel left over from an earlier test cannot
        // match.
        String token = "fcm-" + System.nanoTime();
        Robolectric.setupService(FCMMessagingService.class).onNewToken(token);
        // the screen shows success once the IM server has taken the channel
        TestServers.waitFor(() -> screen.getString(R.string.success).equals(screen.mStvPushStatus.getRightString()));
        PushEntity reported = CommonEntity.getInstance().getPushEntity();
        assertEquals(token, reported.getClientId());
        assertEquals(token, Servers.startIm().pushChannels.get(CommonEntity.getInstance().getUserNo()).get("clientId"));
    }

    @Test
    public void anFcmDataMessageRunsItsWorker() throws Exception {
        // the host starts the manifest's providers with the application: androidx.startup's starts WorkManager
        Robolectric.setupContentProvider(InitializationProvider.class, "com.solsanix.chat.androidx-startup");
        Robolectric.setupService(FCMMessagingService.class).onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com").addData("msg", "hello").build());
        // A one-slot array lets the observer lambda pass the state out; it stays null while no
        // work with the tag exists.
        WorkInfo.State[] state = {null};
        // observeForever needs no lifecycle owner, and only the first work entry's state is kept.
        WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosByTagLiveData(MyWorker.class.getName())
                .observeForever(infos -> state[0] = infos.isEmpty() ? null : infos.get(0).getState());
        TestServers.waitFor(() -> state[0] == WorkInfo.State.SUCCEEDED);
    }
}
