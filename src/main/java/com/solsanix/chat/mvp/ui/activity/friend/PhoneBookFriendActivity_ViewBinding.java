/*
 * Binds the four view fields of PhoneBookFriendActivity to their layout ids and clears them again
 * in unbind. The one-argument constructor searches the activity's decor view, and the two-argument
 * one searches a given root. Each lookup throws an exception that names the field if the id is
 * missing or the view has a different type.
 */
package com.solsanix.chat.mvp.ui.activity.friend;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsanix.chat.R;
import com.solsanix.chat.utils.view.IndexBar;

public class PhoneBookFriendActivity_ViewBinding implements Unbinder {
    public PhoneBookFriendActivity target;

    @UiThread
    public PhoneBookFriendActivity_ViewBinding(PhoneBookFriendActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhoneBookFriendActivity_ViewBinding(PhoneBookFriendActivity target, View source) {
        this.target = target;

        target.mEtSearchFriend = Utils.findRequiredViewAsType(source, R.id.et_search_friend, "field 'mEtSearchFriend'", EditText.class);
        target.mRvPhoneBookContent = Utils.findRequiredViewAsType(source, R.id.rv_phone_book_content, "field 'mRvPhoneBookContent'", RecyclerView.class);
        target.mIndexBar = Utils.findRequiredViewAsType(source, R.id.indexBar, "field 'mIndexBar'", IndexBar.class);
        target.mTvSideBarHint = Utils.findRequiredViewAsType(source, R.id.tvSideBarHint, "field 'mTvSideBarHint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhoneBookFriendActivity target = this.target;
        // Nulling target before clearing the fields makes unbind work only once; a second call
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtSearchFriend = null;
        target.mRvPhoneBookContent = null;
        target.mIndexBar = null;
        target.mTvSideBarHint = null;
    }
}
