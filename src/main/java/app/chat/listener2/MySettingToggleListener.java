/*
 * Lets one view act as an open/close switch for the mLlMySetting panel inside the fragment's
 * mDlContent drawer layout. The drawer's open state at the moment of the click decides which way
 * it goes.
 */
package app.chat.listener2;

import android.view.View;

import com.solsanix.chat.mvp.ui.fragment.MyFragment;

public class MySettingToggleListener implements View.OnClickListener {
    public final MyFragment fragment;

    public MySettingToggleListener(MyFragment myFragment) {
        fragment = myFragment;
    }

    @Override
    public void onClick(View v) {
        // Toggles the settings drawer
        if (fragment.mDlContent.isDrawerOpen(fragment.mLlMySetting)) {
            fragment.mDlContent.closeDrawer(fragment.mLlMySetting);
        } else {
            fragment.mDlContent.openDrawer(fragment.mLlMySetting);
        }
    }
}
