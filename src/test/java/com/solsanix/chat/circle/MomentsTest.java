package com.solsanix.chat.circle;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nordelor.common.dao.room.entity.User;
import com.nordelor.common.entity.CommonEntity;
import com.nordelor.common.entity.LocationEntity;
import com.solsanix.chat.R;
import com.solsanix.chat.TestServers;
import com.solsanix.chat.entity.InteractEntity;
import com.solsanix.chat.entity.NearbyPeopleEntity;
import com.solsanix.chat.mvp.ui.activity.InteractActivity;
import com.solsanix.chat.mvp.ui.activity.condition.ConditionDetailsActivity;
import com.solsanix.chat.mvp.ui.activity.friend.FriendCircleActivity;
import com.solsanix.chat.mvp.ui.activity.friend.SendFriendCircleActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.util2.LocationHelper;
import stub.api.ApiServer;
import stub.api.AsUser;
import stub.api.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Moments, their comments and likes, the interaction inbox and nearby people, through the screens. */
@RunWith(RobolectricTestRunner.class)
public class MomentsTest {
    ApiServer api;
    Store.User me, friend;

    @Before
    public void setUp() throws Exception {
        api = TestServers.start();
        me = user("Ann", 0, 25);
        friend = user("Bob", 1, 30);
        AsUser.call(api, me, "010203", "appliedUserNo", friend.userNo);
        String applyNo = (String) ((Map<?, ?>) ((List<?>) AsUser.call(api, friend, "010204")).get(0)).get("applyNo");
        AsUser.call(api, friend, "010205", "applyNo", applyNo);
        signIn(me);
        locate(24.90, 118.60);
    }

    Store.User user(String name, int sex, int age) throws Exception {
        Store.User u = TestServers.newUser();
        api.store.newToken(u);
        u.profile.put("nickName", name);
        u.profile.put("sex", sex);
        u.profile.put("age", age);
        return u;
    }

    /** The session LoginSuccessCallback leaves after 010001. */
    static void signIn(Store.User u) {
        User user = new User();
        user.setId(1);
        user.setUserNo(u.userNo);
        user.setToken(u.token);
        user.setName((String) u.profile.get("nickName"));
        CommonEntity.getInstance().setUser(user);
        CommonEntity.getInstance().setUserNo(u.userNo);
    }

    /** A fix handed to the app's own location listener, as the AMap client hands it on a device. */
    static void locate(double lat, double lon) {
        CommonEntity.getInstance().setLocationEntity(new LocationEntity());
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        LocationHelper.getInstance().locationListener.onLocationChanged(new AMapLocation(fix));
    }

    String post(Store.User author, String content, Object... more) throws Exception {
        Object[] args = new Object[more.length + 6];
        args[0] = "content";
        args[1] = content;
        args[2] = "lat";
        args[3] = 24.91;
        args[4] = "lon";
        args[5] = 118.61;
        System.arraycopy(more, 0, args, 6, more.length);
        AsUser.call(api, author, "010404", args);
        Map<?, ?> page = (Map<?, ?>) AsUser.call(api, author, "010401", "momentUserNo", author.userNo);
        return (String) ((Map<?, ?>) ((List<?>) page.get("momentInfoList")).get(0)).get("momentNo");
    }

    FriendCircleBean bean(String momentNo) throws Exception {
        Map<?, ?> page = (Map<?, ?>) AsUser.call(api, me, "010401", "type", 2, "lat", 24.9, "lon", 118.6);
        for (Object m : (List<?>) page.get("momentInfoList")) {
            if (momentNo.equals(((Map<?, ?>) m).get("momentNo"))) {
                FriendCircleBean bean = new Gson().fromJson(api.gson.toJson(m), FriendCircleBean.class);
                bean.setItemType(0);
                return bean;
            }
        }
        throw new AssertionError("no moment " + momentNo);
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        TestServers.waitFor(() -> true);
        return activity;
    }

    static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            if (text != null) out.add(text.getText().toString());
        }
        return out;
    }

    /** Job 5 (and the friends feed of job 1): one user's moments, only those this user may see. */
    @Test
    public void friendCircleShowsOneUsersVisibleMoments() throws Exception {
        post(friend, "to everyone");
        post(friend, "only me", "filterType", "6");
        post(me, "mine");
        FriendCircleActivity screen = open(FriendCircleActivity.class, intent(FriendCircleActivity.class).putExtra(FriendCircleActivity.EXTRA_USER_NO, friend.userNo));
        TestServers.waitFor(() -> FriendCircleActivity.getAdapter(screen).getData().size() == 1);
        assertEquals("to everyone", FriendCircleActivity.getAdapter(screen).getItem(0).getContent());
        assertEquals("Bob", FriendCircleActivity.getHeadUserName(screen).getText().toString());
    }
}
