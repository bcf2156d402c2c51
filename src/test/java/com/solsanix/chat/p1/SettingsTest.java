package com.solsanix.chat.p1;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.solsanix.chat.R;
import com.solsanix.chat.TestServers;
import com.solsanix.chat.mvp.ui.PushActivity;
import com.solsanix.chat.mvp.ui.activity.LanguagesActivity;
import com.solsanix.chat.mvp.ui.activity.NewInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import app.chat.sync.LocaleManager;
import i.o.a.b.push.PushNameSelectListener;
import stub.api.Part1;

import com.nordelor.common.entity.CommonEntity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 11 and 13: notification and sound settings with the push channel; the UI language. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void turnOffTheMessageSoundAndChooseThePushChannel() throws Exception {
        String userNo = TestServers.signIn().getUserNo();
        NewInfoActivity a = Robolectric.buildActivity(NewInfoActivity.class).setup().get();
        TestServers.waitFor(() -> a.mStvVoiceAble.getSwitchIsChecked());   // the server's settings arrived
        TestServers.click(a.mStvVoiceAble);
        Map<String, Object> settings = Part1.settings.get(userNo);
        TestServers.waitFor(() -> Boolean.FALSE.equals(settings.get("newsNotifyVoice")) && !a.mStvVoiceAble.getSwitchIsChecked());

        TestServers.click(a.findViewById(R.id.stv_push));
        PushActivity push = Robolectric.buildActivity(PushActivity.class).setup().get();
        TestServers.click(push.mStvPushName);
        String google = push.getString(R.string.google_push);
        new PushNameSelectListener(push).onClick((QMUIBottomSheet) ShadowDialog.getLatestDialog(), null, 0, google);
        assertEquals("google", CommonEntity.getInstance().getPushEntity().getPushName());
        assertFalse(CommonEntity.getInstance().getPushEntity().isStatus());
    }

    @Test
    public void changeTheUiLanguage() throws Exception {
        TestServers.signIn();
        LanguagesActivity a = Robolectric.buildActivity(LanguagesActivity.class).setup().get();
        a.itemClickListener.onItemClick(a.adapter, null, 1);
        TestServers.click(a.mCustomToolBar.getTvRight());
        TestServers.waitFor(a::isFinishing);
        assertEquals("EN", LocaleManager.getLanguage(RuntimeEnvironment.getApplication()));
        assertTrue(TestServers.start().store.byNo.get(CommonEntity.getInstance().getUserNo()).profile.containsValue("EN"));
    }
}
