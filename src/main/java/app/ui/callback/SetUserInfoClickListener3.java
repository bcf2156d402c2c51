/*
 * ButterKnife-style debounced listener tied to SetUserInfoActivity and its view binding. Its
 * doClick hands the tapped view straight to the activity's onViewClicked, so that method sees
 * which view fired.
 */
package app.ui.callback;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.solsanix.chat.mvp.ui.activity.SetUserInfoActivity;
import com.solsanix.chat.mvp.ui.activity.SetUserInfoActivity_ViewBinding;

public class SetUserInfoClickListener3 extends DebouncingOnClickListener {
	public final SetUserInfoActivity_ViewBinding binding;
	public final SetUserInfoActivity activity;

	public SetUserInfoClickListener3(SetUserInfoActivity_ViewBinding binding, SetUserInfoActivity activity) {
		this.binding = binding;
		this.activity = activity;
	}

	@Override
	public void doClick(View view) {
		this.activity.onViewClicked(view);
	}
}
