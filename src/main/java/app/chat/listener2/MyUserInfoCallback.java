/*
 * Receives the user bean from a data request. When the bean is non-null, it is passed with the
 * user item list from the AppConfig singleton to MyFragment, which loads the level images. A null
 * bean leaves the screen untouched.
 */
package app.chat.listener2;

import com.solsanix.chat.mvp.ui.fragment.MyFragment;
import com.solsanix.chat.mvp.ui.live.AppConfig;
import com.solsanix.chat.mvp.ui.live.bean.UserBean;
import com.solsanix.chat.mvp.ui.live.bean.UserItemBean;

import app.callback.DataCallback;

import java.util.List;

public class MyUserInfoCallback extends DataCallback<UserBean> {
    public final MyFragment fragment;

    public MyUserInfoCallback(MyFragment myFragment) {
        fragment = myFragment;
    }

    @Override
    public void callback(UserBean beanData) {
        List<UserItemBean> userItemList = AppConfig.getInstance().getUserItemList();
        if (beanData != null) {
            MyFragment.callLoadLevelImages(fragment, beanData, userItemList);
        }
    }
}
